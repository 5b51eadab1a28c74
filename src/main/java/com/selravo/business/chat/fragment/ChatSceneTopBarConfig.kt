/*
 * Fills the chat top bar with three parts. The left image pops the scene, the given layout goes in
 * the center, and a report icon tinted black_1 on the right opens ChatSceneReportMenu.
 */
package com.selravo.business.chat.fragment

import android.widget.LinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selravo.R
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.rightImage

class ChatSceneTopBarConfig(private val centerView: LinearLayout, private val scene: ChatScene) :
    (QMUITopBarLayout) -> Unit {
    override operator fun invoke(topBar: QMUITopBarLayout) {
        // A new ChatSceneBackAction is built and invoked on each tap, rather than being held as
        // one instance.
        topBar.leftImage { ChatSceneBackAction(scene)() };
        topBar.setCenterView(centerView)
        topBar.rightImage(R.drawable.icon_report, R.color.black_1, ChatSceneReportMenu(scene));
    }
}

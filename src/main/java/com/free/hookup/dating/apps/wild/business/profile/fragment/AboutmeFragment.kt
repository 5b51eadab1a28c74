/*
 * Lets the user edit their about-me text. The top bar's right button trims the input and checks it
 * with checkAboutme. If it passes, a map keyed "about_me" goes to the hosting MainActivity's
 * modifyUserProfile and the screen closes. If it fails, a toast appears and the screen stays open.
 * The field starts with the stored profile text.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.view.WindowManager
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.extension.checkAboutme
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.fragment_aboutme.*

class AboutmeFragment : KFragment() {
    
    override fun getLayoutId() = R.layout.fragment_aboutme

    // Resize mode shrinks the window for the soft keyboard instead of letting the keyboard cover
    // the text field.
    override fun editMode()= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun init(savedInstanceState: Bundle?) {

        val topBar = initTopbar(R.string.about_me)!!
        topBar.addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId())
                .setOnClickListener {
                    val aboutme = edit_aboutme.text.toString().trim()
                    if (checkAboutme(aboutme)) {
                        val bundle = mutableMapOf<String, Any>("about_me" to aboutme)
                        (mActivity as MainActivity).modifyUserProfile(bundle)
                        finish()
                    } else toast(R.string.about_me_is_required)
                }

        edit_aboutme?.setText(userDataManager.userStore.aboutMe)
    }
}

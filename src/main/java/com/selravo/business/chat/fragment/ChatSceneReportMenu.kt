/*
 * Shows a bottom menu with report and block entries for the chat partner. Picking report pushes
 * ReportScene with the slide-from-top options from ChatSceneReportPush. Picking block opens a
 * confirmation dialog, and the view model's blockUser is called only from its OK button.
 */
package com.selravo.business.chat.fragment

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.R
import com.selravo.business.match.fragment.ReportScene
import com.selravo.common.base.scene.push

class ChatSceneReportMenu(private val scene: ChatScene) : () -> Unit {
    override operator fun invoke() {
        BottomMenu.build().setMenuList(
            arrayOf(
                scene.getString(R.string.button_report),
                scene.getString(R.string.button_block)
            )
        )
            .setOnMenuItemClickListener { _, _, index ->
                when (index) {
                    // Index 0 matches the first array entry, report. The arguments are the
                    // partner's id, username and the literal true.
                    0 -> scene.push(
                        ReportScene::class,
                        ReportScene.createArguments(
                            scene.chatUser.userId,
                            scene.chatUser.username,
                            true
                        ),
                        ChatSceneReportPush(scene)
                    )
                    // Index 1 is block. The description string is the first argument and the
                    // second is empty. No action is attached to the cancel button.
                    1 -> MessageDialog.show(
                        scene.getString(R.string.user_block_desc),
                        ""
                    )
                        .setCancelButton(R.string.button_no)
                        .setOkButton(R.string.user_block_now) { _, _ ->
                            scene.viewModel.blockUser(scene.chatUser)
                            // The listener returns false after requesting the block, the same
                            // value the menu listener returns below.
                            false
                        }
                }
                // Returned for every index, including ones the when does not match.
                false
            }
            .setCancelButton(R.string.button_cancel)
            .show()
    }
}

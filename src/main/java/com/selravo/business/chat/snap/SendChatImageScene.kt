/*
 * Previews a photo before sending and lets the user pick a timer in seconds: off, 5 or 10. The
 * photo Uri arrives through createArguments. A bottom wheel dialog writes the chosen value into
 * selectedSec and the timer label. The send button returns both as a ChatImageResult via setResult
 * and then pops the scene, while the close button pops without setting a result.
 */
package com.selravo.business.chat.snap

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.business.chat.model.ChatImageResult
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.view.wheelview.adapter.ArrayWheelAdapter
import com.selravo.common.view.wheelview.lib.WheelView
import com.selravo.common.view.wheelview.model.IPickerViewData
import com.selravo.databinding.BusiChatSendSnapImageFragmentBinding
import com.selravo.databinding.BusiSnapImageTimerLayoutBinding
import com.selravo.res.FontUtil

class SendChatImageScene :
    BaseScene<BusiChatSendSnapImageFragmentBinding>(R.layout.busi_chat_send_snap_image_fragment) {
    companion object {
        private const val KEY_SEND_CHAT_PHOTO_URI = "key_send_chat_photo_uri"
        /**
         * Callers build the scene's arguments with this so the Uri is stored under the key that
         * photo reads.
         */
        fun createArguments(photo: Uri): Bundle = bundleOf(KEY_SEND_CHAT_PHOTO_URI to photo)
    }

    /**
     * Uri.EMPTY is given as the default when the argument is missing.
     */
    private val photo: Uri by smartArgument(KEY_SEND_CHAT_PHOTO_URI, Uri.EMPTY)
    /**
     * 0 means the timer is off; only the dialog's select button changes it, and it is sent as-is
     * on send.
     */
    private var selectedSec: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.busiCloseImage.onClick { pop() }
        binding.busiSnapSendText.onClick {
            setResult(ChatImageResult(photo, selectedSec))
            pop()
        }
        binding.busiSnapTimerText.onClick {
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.busi_snap_image_timer_layout) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val bind = BusiSnapImageTimerLayoutBinding.bind(v)
                    val options = listOf(
                        TimerData(0, getString(R.string.message_timer_off)),
                        TimerData(5, getString(R.string.message_timer_sec_format, 5)),
                        TimerData(10, getString(R.string.message_timer_sec_format, 10)),
                    )
                    bind.wheelView.setLineSpacingMultiplier(2.2f)
                    bind.wheelView.setDividerColor(Color.parseColor("#1A61B9E7"))
                    bind.wheelView.setDividerType(WheelView.DividerType.ROUND)
                    bind.wheelView.setCyclic(false)
                    bind.wheelView.setTextSize(20f)
                    bind.wheelView.setItemsVisibleCount(5)
                    bind.wheelView.setOutTypeface(FontUtil.semibold)
                    bind.wheelView.setCenterTypeface(FontUtil.medium)
                    bind.wheelView.setAdapter(ArrayWheelAdapter(options))
                    // Preselects the option that matches the current choice, e.g. selectedSec 5
                    // gives index 1; selectedSec only ever holds values from options, so a match
                    // is found.
                    val currentPos = options.indexOfFirst { it.sec == selectedSec }
                    bind.wheelView.setCurrentItem(currentPos)
                    bind.btnCancel.onClick {
                        dialog.dismiss()
                    }
                    bind.btnSelect.onClick {
                        // Reads the wheel position at tap time, which indexes the same options
                        // list given to the adapter.
                        val pos = bind.wheelView.currentItem
                        val sel = options[pos]
                        selectedSec = sel.sec
                        // Updates the scene's own label rather than the dialog, so the chosen text
                        // stays after dismiss.
                        binding.busiSnapTimerText.text = sel.text
                        dialog.dismiss()
                    }
                }
            })
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setCancelable(false)
                .show()
        }
        binding.busiTouchImage.showImage(photo)
    }

    /**
     * Wheel item that pairs a seconds value with its label; the wheel shows the label via
     * getPickerViewText.
     */
    private class TimerData(
        val sec: Int,
        val text: String,
    ) : IPickerViewData {
        override fun getPickerViewText(): String = text
    }

}

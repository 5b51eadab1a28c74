/*
 * Shows a custom dialog about a removed photo, with a message built from four string resources
 * separated by blank lines. Two parts of the message hold blue touchable spans: one opens an FAQ
 * web page on the top activity and the other starts feedback. The lifecycle callback sets the
 * shared `isShow` flag in `onShow` and clears it in `onDismiss`, and `show` returns early while
 * the flag is set. The cancel button dismisses the dialog and posts a `RefreshUserInfoEvent`.
 */
package com.selravo.business.main.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.postEvent
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.api.event.RefreshUserInfoEvent
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.feedback

object PhotoDestroyedDialog {
    fun show() {
        // `isShow` only turns true once `onShow` fires below, so this check blocks calls made
        // after the dialog has appeared.
        if (isShow) return
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.busi_photo_destoryed_dialog_fragmnet){
            override fun onBind(dialog: CustomDialog?, v: View) {
                // ARGB string with alpha 0x66, so the mask behind the dialog is partly transparent
                // black.
                dialog?.maskColor =  Color.parseColor("#66000000")
                val textView = v.findViewById<QMUISpanTouchFixTextView>(R.id.message_text)
                // Lets the touchable spans added below respond to taps on this text view.
                textView.setMovementMethodDefault()
                val builder  =  SpannableStringBuilder()
                // The first lambda colors the whole first paragraph `black_1` and sets the medium
                // font from index 0 to its length; the second lambda supplies the touchable blue
                // span.
                builder.append(getStringEx(R.string.photo_removed_desc1)
                    .applySpanV2({ it.run {
                        setSpan(
                            ForegroundColorSpan(getColorEx(R.color.black_1)),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            TypefaceSpanCompat(FontUtil.medium),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } }
                     , { _, _ ->
                    arrayOf(TouchableSpan(getColorEx(R.color.blue)) {
                        // Uses the top activity from the dialog library, not the dialog's view
                        // context, as the launch context.
                        WebActivity.openWeb(
                            ActivityLifecycleImpl.getTopActivity(),
                            getStringEx(R.string.user_faq_title),
                            "https://www.faqsite.example/faq.html?app_type=6&is_text_page=1"
                        )
                    })
                }
                ))

                builder.append("\n\n")
                builder.append(getStringEx(R.string.photo_removed_desc2))
                builder.append("\n\n")
                // The third paragraph gets the same color and medium font as the first, through
                // nested spans rather than `applySpanV2`.
                builder.append(buildSpannedString {
                    color(getColorEx(R.color.black_1)) {
                        inSpans(TypefaceSpanCompat(FontUtil.medium)) {
                            append(getStringEx(R.string.photo_removed_desc3))
                        }
                    }
                })
                builder.append("\n\n")
                // Only the span lambda is passed here; it returns the medium font plus a touchable
                // span that starts feedback from the text view's context.
                builder.append(getStringEx(R.string.photo_removed_desc4).applySpanV2 { _, _ ->
                    arrayOf(TypefaceSpanCompat(FontUtil.medium),TouchableSpan(getColorEx(R.color.blue)) {
                        textView.context.feedback()
                    })
                })
              // The text is assigned once, after all four paragraphs are appended.
              textView.text= builder


               v.findViewById<View>(R.id.photo_cancel_btn).onClick {
                  dialog?.dismiss()
                  // Posted after dismissing, so listeners refresh user info once the dialog is
                  // closing.
                  postEvent(RefreshUserInfoEvent())
              }

            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>(){
            override fun onDismiss(dialog: CustomDialog) {
                super.onDismiss(dialog)
                // Clearing the flag here lets the next `show` call display the dialog again.
                isShow = false
            }

            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
                isShow = true
            }
        })
    }

    /**
     * Lives on the singleton object, so every `show` call reads and writes the same flag.
     */
    var isShow = false
}

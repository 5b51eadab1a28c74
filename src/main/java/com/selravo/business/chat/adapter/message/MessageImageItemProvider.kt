/*
 * Renders image messages after the base row setup. It sizes the image view from the dp width and
 * height in argsJson, then picks one of three displays by message type. GIFs load the message
 * value directly and show the GIF tag; expired snaps show a grey fill and the expired label; other
 * images load a blurred copy of the resolved url, and snaps also show their seconds and a view
 * label. Rows without argsJson stop after the base setup.
 */
package com.selravo.business.chat.adapter.message

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.R
import com.selravo.common.Constant
import com.selravo.common.getColorEx
import com.selravo.common.imageloader.loadImage
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.table.Message
import kotlin.math.max

class MessageImageItemProvider(viewType: Int) : MessageBaseItemProvider(viewType) {

    override fun convert(helper: BaseViewHolder, item: Message) {
        super.convert(helper, item)

        // Used for any side that argsJson leaves out; both sizes are then raised to at least 20dp.
        val defaultSize = QMUIDisplayHelper.dp2px(context, 205)
        // min size 20
        val minSize = QMUIDisplayHelper.dp2px(context, 20)

        val photoUrlOrLocalPath = item.message
        var realUrl = photoUrlOrLocalPath

        val argsJson = item.argsJson ?: return

        var width = defaultSize
        var height = defaultSize

        if (argsJson.has("width")) {
            width = QMUIDisplayHelper.dp2px(context, argsJson.getInt("width"))
        }
        if (argsJson.has("height")) {
            height = QMUIDisplayHelper.dp2px(context, argsJson.getInt("height"))
        }

        // A message value that is not an http url is replaced by max_photo_url when present, and a
        // relative value there gets Constant.photoBaseUrl in front. An http message value is used
        // as is.
        if (!realUrl.startsWith("http") && argsJson.has("max_photo_url")) {
            realUrl = argsJson.optString("max_photo_url")

            if (!realUrl.startsWith("http")) {
                realUrl = Constant.photoBaseUrl + realUrl
            }
        }

        // A width of 10 in argsJson becomes 10dp, then 20dp after this clamp.
        val finalWidth = max(width ,minSize)
        val finalHeight = max(height, minSize)

        val sec = argsJson.optString("sec")

        helper.getView<View>(R.id.chat_image).updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = finalWidth
            this.height = finalHeight
        }

        if (item.messageType == MessageType.Gif.value) {
            // Loads item.message rather than realUrl, so the max_photo_url fallback does not apply
            // to GIFs.
            helper.getView<ImageView>(R.id.chat_image).loadImage(item.message) {
                showLoading()
                showLoadingColor(getColorEx(R.color.main))
                error(R.color.gray_4)
            }

            helper.setVisible(R.id.chat_gif_tag_image, true)
            helper.setGone(R.id.chat_image_state, true)
            helper.setGone(R.id.chat_image_sec_text, true)
            helper.setGone(R.id.chat_image_state_text, true)
        } else {
            if (item.messageType == MessageType.ExpiresSnapImage.value) {
                helper.getView<ImageView>(R.id.chat_image_state).setSelected(true)
                helper.setText(R.id.chat_image_state_text, R.string.message_snap_image_expired)
                // No image is loaded here; the view shows a colour resource, and the state icon is
                // in its selected form.
                helper.getView<ImageView>(R.id.chat_image).setImageResource(R.color.gray_6)

                helper.setVisible(R.id.chat_image_state, true)
                helper.setGone(R.id.chat_image_sec_text, true)
                helper.setVisible(R.id.chat_image_state_text, true)
            } else {
                // Plain images and live snaps both load blurred.
                helper.getView<ImageView>(R.id.chat_image).loadImage(realUrl) {
                    blur(25, 5)
                }

                if (item.messageType == MessageType.SnapImage.value) {
                    helper.setVisible(R.id.chat_image_state, true)
                    helper.setVisible(R.id.chat_image_sec_text, true)
                    helper.setVisible(R.id.chat_image_state_text, true)

                    helper.getView<ImageView>(R.id.chat_image_state).setSelected(false)
                    // sec comes from optString, so a missing key shows just "s", and "10" shows
                    // "10s".
                    helper.setText(R.id.chat_image_sec_text, "${sec}s")
                    helper.setText(R.id.chat_image_state_text, R.string.message_snap_image_view)
                } else {
                    helper.setGone(R.id.chat_image_state, true)
                    helper.setGone(R.id.chat_image_sec_text, true)
                    helper.setGone(R.id.chat_image_state_text, true)
                }
            }

            // Every non-GIF branch hides the tag, since a recycled view may have shown it.
            helper.setGone(R.id.chat_gif_tag_image, true)
        }
    }

    override fun getItemViewLayoutId(isSend: Boolean): Int {
        return if (isSend) R.layout.busi_chat_message_image_send_item else R.layout.busi_chat_message_image_from_item
    }
}

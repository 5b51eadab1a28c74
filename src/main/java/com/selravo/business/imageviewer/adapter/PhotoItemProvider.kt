/*
 * Binds one photo page: it loads the image into a BigImageView and, for a snap photo received from
 * someone else, runs a SnapImageManager countdown shown in the progress text. imageExpired is
 * called when that countdown finishes, or when loading fails with an ImageException code 403,
 * which also marks the stored message as an expired snap image in Realm.
 */
package com.selravo.business.imageviewer.adapter

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.piasy.biv.view.BigImageView
import com.selravo.R
import com.selravo.business.chat.snap.SnapImageManager
import com.selravo.business.imageviewer.ImageException
import com.selravo.business.imageviewer.MediaModel
import com.selravo.business.imageviewer.SimpleImageLoader
import com.selravo.common.ext.setGone
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.RealmManager
import java.io.File

abstract class PhotoItemProvider(private val viewType: Int) :
    BaseItemProvider<MediaModel>() {

    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return R.layout.busi_imageviewer_photo_layout
    }

    abstract fun imageExpired()

    override fun convert(helper: BaseViewHolder, item: MediaModel) {
        // A missing or non-numeric "sec" gives 0, meaning no countdown; fromMe is false unless
        // "from_me" is "true" in any letter case.
        val sec = (item.args?.get("sec"))?.toIntOrNull() ?: 0
        val messageId = item.args?.get("message_id") ?: ""
        val fromMe = item.args?.get("from_me").toBoolean()

        val progressTextView = helper.getView<TextView>(R.id.image_progress_text)
        val imageView = helper.getView<BigImageView>(R.id.image_view)

        imageView.setImageLoaderCallback(object : SimpleImageLoader() {
            override fun onSuccess(image: File) {
                imageView.ssiv?.let {
                    it.setDoubleTapZoomDuration(200)
                    // The timer starts only after the image has loaded, so a slow download does
                    // not use up the snap's seconds; senders viewing their own snap get no timer.
                    if (sec > 0 && !fromMe) {
                        SnapImageManager.startTimer(messageId, sec)
                        SnapImageManager.registerCallback(
                            messageId,
                            object : SnapImageManager.SnapImageCallback {
                                override fun onTick(seconds: Int) {
                                    progressTextView?.text = "${seconds}s"
                                }

                                override fun onFinish() {
                                    // 表示已经到期了
                                    imageExpired()
                                }
                            })
                    }
                }
            }

            override fun onFail(error: Exception) {
                if (error is ImageException && error.errorCode == 403) {
                    // 表示文件已经过期
                    RealmManager.updateMessage(messageId) {
                        it.messageType = MessageType.ExpiresSnapImage.value
                    }
                    imageExpired()
                }
            }
        })

        imageView.showImage(item.mediaUri)
        // The label shows only for a timed photo from someone else and starts at the full count;
        // for example, sec 10 shows "10s" until the first tick.
        progressTextView.setGone(sec == 0 || fromMe)
        if (sec > 0) {
            progressTextView.text = "${sec}s"
        }
    }
}

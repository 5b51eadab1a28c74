/*
 * Binds one video entry of the media viewer list: it points the player at the item's video, shows
 * the item's thumbnail, shows a progress view only while the player buffers, and wires a mute
 * button. The mute flag belongs to the provider rather than to the item, so every row this
 * provider binds shares it.
 */
package com.selravo.business.imageviewer.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.business.imageviewer.MediaModel
import com.selravo.common.imageloader.loadImage
import com.selravo.media.videoplayer.ExoPlayerHelper
import com.selravo.media.videoplayer.MasterExoPlayer

class VideoItemProvider(
    private val viewType: Int
) : BaseItemProvider<MediaModel>() {
    /**
     * Starts muted; a toggle on any row changes the state that later-bound rows start with.
     */
    private var videoIsMute = true

    override val itemViewType: Int
        get() = viewType
    override val layoutId = R.layout.busi_imageviewer_video_layout

    override fun convert(helper: BaseViewHolder, item: MediaModel) {
        val videoUrl = item.videoUri.toString()
        val videoPlayer = helper.getView<MasterExoPlayer>(R.id.video_player)
        videoPlayer.setUrl(videoUrl)
        val firstImageView = helper.getView<ImageView>(R.id.video_thumb_iv)
        firstImageView.loadImage(item.mediaUri)
        videoPlayer.setImageView(firstImageView)
        videoPlayer.setListener(object : ExoPlayerHelper.Listener {
            override fun onBuffering(isBuffering: Boolean) {
                // Progress is gone when isBuffering is false and visible when true.
                helper.setGone(R.id.video_progress, isBuffering.not())
            }
        })
        // Starts hidden until the listener set above reports buffering.
        helper.setGone(R.id.video_progress, true)
        val videoMuteBtn = helper.getView<ImageView>(R.id.video_mute_btn)
        // Reapplies the shared flag so a reused view matches the current mute state, not the state
        // from its previous binding.
        videoPlayer.setMute(videoIsMute)
        if (videoIsMute) {
            videoMuteBtn.setImageResource(R.drawable.icon_mute_voice)
        } else {
            videoMuteBtn.setImageResource(R.drawable.icon_activate_voice)
        }
        videoMuteBtn.onClick {
            // Only this row's player and icon are updated now; rows already on screen keep theirs
            // until they are bound again.
            videoIsMute = videoIsMute.not()
            videoPlayer.setMute(videoIsMute)
            if (videoIsMute) {
                videoMuteBtn.setImageResource(R.drawable.icon_mute_voice)
            } else {
                videoMuteBtn.setImageResource(R.drawable.icon_activate_voice)
            }
        }
    }
}

/*
 * Binds a PhotoModel's video to a MasterExoPlayer and lays the controller layout (thumbnail,
 * buffering progress and mute button) over it. setPhotoModel must run first, because playerView
 * stays null until then and the mute button and ready callback do nothing before it. Once bound,
 * the player reports back through this view as its listener: buffering shows or hides the progress
 * view, and readiness resyncs the mute icon. The mute flag lives on the player and is copied into
 * the model on each click, so binding the same model again restores the user's choice.
 */
package com.selravo.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.api.databinding.CommonShortVideoControllerBinding
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.PhotoModel
import com.selravo.media.R
import com.selravo.media.videoplayer.ExoPlayerHelper
import com.selravo.media.videoplayer.MasterExoPlayer

class VideoViewController @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int =0
) : FrameLayout(context,attributeSet,defStyleAttr), ExoPlayerHelper.Listener {

    /**
     * Inflating with this as the parent attaches the controller layout directly into this
     * FrameLayout.
     */
    private val mBinding = CommonShortVideoControllerBinding.inflate(LayoutInflater.from(context), this)

    private var photoModel: PhotoModel? = null

    private var playerView: MasterExoPlayer? = null

    fun setPhotoModel(
        view: MasterExoPlayer,
        model: PhotoModel
    ){
        this.playerView = view
        this.photoModel = model
        // The player gets the URL, the thumbnail view and this listener together, so a rebind to
        // another model replaces all three at once.
        view.url = model.videoUrl
        view.imageView = mBinding.videoThumbIv
        view.listener = this
        mBinding.videoThumbIv.loadImage(model.icon)
        // The progress view starts hidden and is only shown when onBuffering(true) arrives.
        mBinding.videoProgress.gone()
        // The player's mute flag and the button icon both start from the model, so a model muted
        // earlier comes back muted.
        view.isMute = model.isMute
        if(model.isMute){
            mBinding.videoMuteBtn.setImageResource(R.drawable.icon_mute_voice)
        }else{
            mBinding.videoMuteBtn.setImageResource(R.drawable.icon_activate_voice)
        }
    }

    override fun onBuffering(isBuffering: Boolean) {
        super.onBuffering(isBuffering)
        if(isBuffering){
            mBinding.videoProgress.visible()
        }else{
            mBinding.videoProgress.gone()
        }
    }

    override fun onPlayerReady() {
        super.onPlayerReady()
        // Reads the player's flag rather than the model's, so the icon matches what the player
        // actually applied.
        playerView?.let {
            if(it.isMute){
                mBinding.videoMuteBtn.setImageResource(R.drawable.icon_mute_voice)
            }else{
                mBinding.videoMuteBtn.setImageResource(R.drawable.icon_activate_voice)
            }
        }
    }

    init {
        // Toggles the player's mute flag and swaps the icon to match, e.g. muted becomes unmuted
        // with the active-voice icon.
        mBinding.videoMuteBtn.onClick {
            playerView?.also {
                if(it.isMute){
                    it.isMute = false
                    mBinding.videoMuteBtn.setImageResource(R.drawable.icon_activate_voice)
                }else{
                    it.isMute = true
                    mBinding.videoMuteBtn.setImageResource(R.drawable.icon_mute_voice)
                }
                // Writes the new state back into the model so a later setPhotoModel with this
                // model keeps it.
                photoModel?.let { model ->
                    model.isMute = it.isMute
                }
            }
        }
    }

}

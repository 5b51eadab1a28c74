/*
 * Shows a recorded video from the path passed in the arguments, plays it, and lets the user either
 * discard it or accept it. Accepting trims the video with VideoTrimmerUtil into new cache files
 * for a video and an image. Then, on the UI thread, it returns both paths to the host activity as
 * an OK result and finishes the activity. If trimming fails, an error dialog appears, and its OK
 * button also finishes the activity. The back press and the cancel button both go through a
 * confirmation that deletes the source file and pops the scene.
 */
package com.selravo.media.fragment

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.runMain
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.deleteIfExists
import com.selravo.common.ext.gone
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.common.ext.visible
import com.selravo.media.R
import com.selravo.media.databinding.MediaVideoPreviewFragmentBinding
import com.selravo.media.model.Image
import com.selravo.media.utils.ImagePickerUtils
import com.selravo.media.utils.MediaCacheFiles
import com.selravo.media.utils.VideoTrimmerUtil
import com.selravo.media.videoplayer.ExoPlayerHelper
import com.selravo.media.videoplayer.MasterExoPlayerHelper
import java.io.File

class VideoPreviewScene : MediaBaseScene<MediaVideoPreviewFragmentBinding>(R.layout.media_video_preview_fragment) {

    /**
     * Falls back to an empty string when the argument is missing; newInstance is what stores the
     * path.
     */
    private val localVideoPath by smartArgument(FRAGMENT_ARG_VIDEO_INPUT_PATH, "")
    private val masterExoPlayerHelper by lazy {
        MasterExoPlayerHelper(requireSceneContext(), 0, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Returning true consumes the back press, so leaving waits for the confirmation dialog in
        // back().
        requireNavigationScene().addOnBackPressedListener(this) {
            back()
            true
        }

        binding.previewCancelBtn.onClick { back() }
        binding.useVideoButton.onClick {
            showLoadingDialog()
            // Both output paths are created before trimming so the callback can return them, since
            // the callback only receives an error or null.
            val newImageFile = MediaCacheFiles.newImageFile().absolutePath
            val newVideoFile = MediaCacheFiles.newVideoFile().absolutePath
            VideoTrimmerUtil.trim(
                requireSceneContext(),
                localVideoPath, newVideoFile, newImageFile
            ) { e ->
                activity?.runOnUiThread {
                    cancelLoadingDialog()
                    if (e == null) {
                        activity?.apply {
                            setResult(
                                Activity.RESULT_OK,
                                ImagePickerUtils.createResultIntent(listOf(Image.EMPTY.apply {
                                    compressionPath = newImageFile
                                    // Inside apply this assigns the Image's localVideoPath, not
                                    // the scene's argument, because Image is the nearer receiver.
                                    localVideoPath = newVideoFile
                                }))
                            )
                            finish()
                            runTransitionExitAnim()
                        }
                    } else {
                        MessageDialog(R.string.oops, R.string.oops_something_went_wrong)
                            .setOkButton(R.string.button_ok) { baseDialog, v ->
                                activity?.apply {
                                    finish()
                                    runTransitionExitAnim()
                                }
                                return@setOkButton false
                            }
                            .show()
                    }
                }
            }
        }

        binding.videoPlayer.setOnClickListener {
            // A tap toggles playback based on the player's current isPlaying state.
            if (masterExoPlayerHelper.exoPlayerHelper.isPlaying) pauseVideo() else playVideo()
        }
        binding.videoPlayer.listener = object : ExoPlayerHelper.Listener {
            override fun onStart() {
                super.onStart()
                // Wrapped in runMain so the play button's visibility changes on the main thread
                // whichever thread reports the event.
                runMain { binding.videoPlayButton.gone() }
            }

            override fun onStop() {
                super.onStop()
                runMain { binding.videoPlayButton.visible() }
            }
        }
        binding.videoPlayer.setUrl(localVideoPath)
        // Ties the player helper to this scene's lifecycle before playback starts.
        masterExoPlayerHelper.makeLifeCycleAware(this)
        masterExoPlayerHelper.play(binding.videoPlayer)
    }

    private fun back() {
        MessageDialog(getString(R.string.delete_the_shot), "")
            .setCancelButton(R.string.button_cancel)
            .setOkButton(R.string.button_confirm) { _, _ ->
                File(localVideoPath).deleteIfExists()
                pop()
                return@setOkButton false
            }
            .show()
    }

    private fun playVideo() {
        masterExoPlayerHelper.exoPlayerHelper.play()
    }

    private fun pauseVideo() {
        if (masterExoPlayerHelper.exoPlayerHelper.isPlaying) {
            masterExoPlayerHelper.exoPlayerHelper.pause()
        }
    }

    companion object {
        private const val FRAGMENT_ARG_VIDEO_INPUT_PATH = "video_input_path"

        fun newInstance(path: String) = VideoPreviewScene().apply {
            // Stores the path under the same key that localVideoPath reads.
            arguments = bundleOf(FRAGMENT_ARG_VIDEO_INPUT_PATH to path)
        }

    }
}

/*
 * Lets the user trim a video and returns the result to the hosting activity. The video Uri from
 * the Image argument is given to the crop view. Tapping done shows a loading dialog, asks the crop
 * view to trim into new cache image and video paths, and waits for its callback. A null callback
 * value returns both paths as one Image with RESULT_OK. Anything else shows a message dialog, and
 * tapping OK finishes the activity.
 */
package com.selravo.media.fragment

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.rightText
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.common.ext.title
import com.selravo.media.R
import com.selravo.media.databinding.MediaVideoCropFragmentBinding
import com.selravo.media.model.Image
import com.selravo.media.utils.ImagePickerUtils
import com.selravo.media.utils.MediaCacheFiles

class VideoCropScene :
    MediaBaseScene<MediaVideoCropFragmentBinding>(R.layout.media_video_crop_fragment) {

    companion object {
        private const val FRAGMENT_ARG_PHOTO_INPUT_IMAGE = "photo_input_image"

        /**
         * The Image is kept in the arguments bundle and read back by image, which falls back to
         * Image.EMPTY when it is absent.
         */
        fun newInstance(input: Image): VideoCropScene {
            val sceneArgs = bundleOf(FRAGMENT_ARG_PHOTO_INPUT_IMAGE to input)
            val sceneInstance = VideoCropScene()
            sceneInstance.arguments = sceneArgs
            return sceneInstance
        }
    }

    private val image: Image by smartArgument(FRAGMENT_ARG_PHOTO_INPUT_IMAGE, Image.EMPTY)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            title(R.string.edit)
            rightText(R.string.button_done) {
                showLoadingDialog()
                // Both destination paths are fixed before trimming, so the callback can hand back
                // exactly the paths the trim wrote to.
                val destImagePath = MediaCacheFiles.newImageFile().absolutePath
                val destVideoPath = MediaCacheFiles.newVideoFile().absolutePath
                binding.videoCropView.trim(destImagePath, destVideoPath) {
                    // The dialog and activity work is posted to the UI thread, so it runs there
                    // whichever thread delivers the trim callback.
                    activity?.runOnUiThread {
                        cancelLoadingDialog()
                        if (it == null) {
                            activity?.apply {
                                // 创建需要返回的数据
                                val resultImage = Image.EMPTY.apply {
                                    compressionPath = destImagePath
                                    localVideoPath = destVideoPath
                                }
                                // The result intent carries a one-item list holding only the two
                                // output paths.
                                setResult(
                                    Activity.RESULT_OK,
                                    ImagePickerUtils.createResultIntent(listOf(resultImage))
                                )
                                finish()
                                @Suppress("DEPRECATION")
                                runTransitionExitAnim()
                            }
                        } else {
                            MessageDialog(
                                R.string.oops,
                                R.string.oops_something_went_wrong
                            ).setOkButton(R.string.button_ok) { _, _ ->
                                activity?.apply {
                                    finish()
                                    @Suppress("DEPRECATION")
                                    runTransitionExitAnim()
                                }
                                false
                            }.show()
                        }
                    }
                }

            }
        }

        binding.videoCropView.setVideoUri(image.uri, this)
    }

}

/*
 * Shows a picture in a crop view and, when done is tapped, passes either the cropped image or the
 * untouched input to compressionImage. initView wires back handling and buttons, then waits
 * briefly, pads the crop view by the bar heights and gives it the bitmap from BitmapUtils.resize.
 * isCropMode links back and save: back leaves crop mode before it would pop, and save crops only
 * while crop mode is set. When config.freeCrop is false, the scene starts in crop mode and stays
 * there.
 */
package com.selravo.media.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.drake.net.utils.withIO
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.visible
import com.selravo.media.R
import com.selravo.media.crop.model.AspectRatio
import com.selravo.media.crop.util.BitmapUtils
import com.selravo.media.databinding.MediaPhotoCropV2FragmentBinding
import com.selravo.media.utils.MediaCacheFiles
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoCropV2Scene :
    MediaBaseScene<MediaPhotoCropV2FragmentBinding>(R.layout.media_photo_crop_v2_fragment) {

    companion object {

        private const val FRAGMENT_ARG_PHOTO_INPUT_URI = "photo_input_uri"

        /**
         * The Uri is stored in the arguments bundle, which is where imageUri reads it from. A
         * scene built without it falls back to Uri.EMPTY.
         */
        fun newInstance(inputUri: Uri): PhotoCropV2Scene {
            val sceneArgs = bundleOf(FRAGMENT_ARG_PHOTO_INPUT_URI to inputUri)
            val sceneInstance = PhotoCropV2Scene()
            sceneInstance.arguments = sceneArgs
            return sceneInstance
        }
    }

    private val imageUri: Uri by smartArgument(FRAGMENT_ARG_PHOTO_INPUT_URI, Uri.EMPTY)

    /**
     * This decides whether back leaves cropping or pops the scene, and whether save crops or
     * passes the original Uri on.
     */
    private var isCropMode = false

    var loadBitmap: Bitmap? = null


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                back()
            }
        }
        // Sending the system back key through back keeps it in step with the top bar arrow.
        // Returning true consumes the event.
        val backPressedListener = object : OnBackPressedListener {
            override fun onBackPressed(): Boolean {
                back()
                return true
            }
        }
        requireNavigationScene().addOnBackPressedListener(this, backPressedListener)

        // freeCrop = false 就直接隐藏裁剪按钮
        if (!config.freeCrop) {
            // In fixed-ratio mode, crop mode is on from the start, so back always pops and save
            // always crops.
            binding.photoCropBtn.gone()
            isCropMode = true
            binding.photoFooterActionLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.photoCropBtn.gone()
        }

        binding.photoDoneBtn.onClick {
            save()
        }

        // The empty handler swallows taps, so the progress overlay blocks touches on the views
        // beneath it while saving.
        binding.photoProgressBarContainer.onClick {
            // no thing
        }

        binding.photoCropBtn.onClick {
            isCropMode = true
            binding.photoFooterActionLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.photoCropView.setCropEnable(true)
            binding.photoCropBtn.gone()
        }


        lifecycleScope.launch {
            // 等待布局完成后再读取顶部栏和底部栏的高度
            delay(200)
            binding.photoCropView.setTopPadding(binding.commonTopBar.height)
            binding.photoCropView.setBottomPadding(binding.photoFooterActionLayout.height)
            BitmapUtils.resize(imageUri, requireSceneContext()).collect { result ->
                loadBitmap = result.bitmap
                // A fixed-ratio crop gets 200f of spacing and the third argument set, and is then
                // switched to ASPECT_CUSTOM. A free crop gets no spacing.
                val spacing = if (config.freeCrop) 0f else 200f
                binding.photoCropView.setBitmap(
                    result.bitmap,
                    spacing,
                    !config.freeCrop
                )
                if (!config.freeCrop) {
                    binding.photoCropView.setAspectRatio(AspectRatio.ASPECT_CUSTOM)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadBitmap?.recycle()
    }


    /**
     * Only free-crop mode can return from cropping to preview. That path restores the translucent
     * footer, turns cropping off and shows the crop button again. Any other case pops the scene.
     */
    private fun back() {
        if (isCropMode && config.freeCrop) {
            isCropMode = false
            binding.photoFooterActionLayout.setBackgroundColor(Color.parseColor("#7f000000"))
            binding.photoCropView.setCropEnable(false)
            binding.photoCropBtn.visible()
        } else {
            pop()
        }
    }


    private fun save() {
        binding.photoProgressBarContainer.visible()
        if (isCropMode) {
            lifecycleScope.launch {
                // Reading the cropped data and writing it to a fresh cache file run on the IO
                // dispatcher. That file's Uri then replaces the input Uri for compression.
                val resultFile = withIO {
                    BitmapUtils.saveBitmap(
                        binding.photoCropView.getCroppedData(),
                        MediaCacheFiles.newImageFile()
                    )
                }

                val uri = Uri.fromFile(resultFile)

                compressionImage(uri)
            }
        } else {
            compressionImage(imageUri)
        }
    }
}

/*
 * Runs a full-screen capture screen on CameraView. It requests camera permission, and microphone
 * permission too when video is included, and opens the camera once they are granted. The user can
 * take a photo snapshot or a video snapshot capped at three seconds. CameraxListener turns results
 * into the next step: a photo is written to a cache file on the IO dispatcher, its Uri is kept in
 * savedUri and shown with use and cancel buttons, while a video is pushed to a preview scene.
 * onPause closes the camera, and onResume reopens it when permissions are held.
 */
package com.selravo.media.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.animation.animatorexecutor.NoAnimationExecutor
import com.bytedance.scene.ktx.requestPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.common.base.scene.checkPermissionGranted
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.ext.deleteIfExists
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.gone
import com.selravo.common.ext.invisible
import com.selravo.common.ext.setVisible
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.media.R
import com.selravo.media.databinding.MediaCameraFragmentBinding
import com.selravo.media.utils.MediaCacheFiles
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 调用相机拍照页面
 */
class CameraScene : MediaBaseScene<MediaCameraFragmentBinding>(R.layout.media_camera_fragment) {

    companion object {
        /**
         * Used both as the progress animator's duration in milliseconds and as the duration limit
         * passed to takeVideoSnapshot, so the on-screen timer and the recording share the same
         * cap.
         */
        private const val VIDEO_MAX_DURATION = 3000L//拍摄最长3s
    }

    /**
     * Kept so a later successful camera open, in onResume or the permission callback, can hide the
     * dialog.
     */
    private var permissionDeniedDialog: MessageDialog? = null
    /**
     * Acts as the recording timer: when it ends or is cancelled, the video is stopped and the
     * capture controls are restored.
     */
    private var videoRecordingAnimator: ObjectAnimator? = null
    /**
     * Uri of the last photo written to cache. The cancel and use handlers act only while it is
     * non-null, which is while the photo preview is showing.
     */
    var savedUri: Uri? = null

    override fun initView(savedInstanceState: Bundle?) {
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        binding.photoCameraView.setLifecycleOwner(this)
        binding.photoCameraView.addCameraListener(CameraxListener())
        // Starts in picture mode with audio off, matching the photo tab that is checked below.
        binding.photoCameraView.set(Audio.OFF)
        binding.photoCameraView.mode = Mode.PICTURE
        binding.photoCameraSwitchBtn.onClick {
            val cameraView = binding.photoCameraView
            // Switching lenses is ignored while a picture or video is being captured.
            if (!cameraView.isTakingPicture && !cameraView.isTakingVideo) {
                cameraView.toggleFacing()
            }
        }
        binding.photoCameraCloseBtn.onClick { pop() }
        binding.photoTakeCancelBtn.onClick {
            // Deletes the cached photo, clears savedUri and reopens the camera closed in
            // onPictureTaken. It then restores the controls onPictureTaken hid.
            savedUri?.let {
                File(it.path ?: "").deleteIfExists()
                savedUri = null
                if (!binding.photoCameraView.isOpened) {
                    binding.photoCameraView.open()
                }
                binding.photoTabGroup.visible()
                binding.photoCameraView.visible()
                binding.photoCameraCloseBtn.visible()
                binding.photoPreviewImage.gone()
                binding.photoTakeCancelBtn.gone()
                binding.photoTakeBtn.visible().alpha = 1f
                binding.photoCameraUseBtn.gone()
                binding.photoCameraSwitchBtn.visible().fadeIn()
            }
        }
        binding.photoCameraUseBtn.onClick {
            savedUri?.let { uri ->
                if (config.cropPhoto) {
                    push(PhotoCropV2Scene.newInstance(uri)) {
                        setAnimation(NoAnimationExecutor())
                    }
                } else {
                    compressionImage(uri)
                }
            }
        }
        binding.photoTakeBtn.onClick {
            // The checked tab decides whether a tap takes a photo or starts or stops a video.
            if (binding.photoTabGroup.checkedRadioButtonId == R.id.photo_tab_photo_btn) {
                takePhoto()
            } else {
                takeVideo()
            }
        }
        // Without video, the tab group stays hidden and the photo tab stays checked, so every tap
        // takes a photo.
        binding.photoTabGroup.setVisible(config.isIncludeVideo)
        // Video mode turns audio on, which is why RECORD_AUDIO is requested whenever video is
        // included.
        binding.photoTabGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.photo_tab_photo_btn -> {
                    binding.photoCameraView.set(Audio.OFF)
                    binding.photoCameraView.mode = Mode.PICTURE
                }
                R.id.photo_tab_video_btn -> {
                    binding.photoCameraView.set(Audio.ON)
                    binding.photoCameraView.mode = Mode.VIDEO
                }
            }
        }
        // Checked after the listener is attached, so mode and audio follow the selected tab.
        binding.photoTabGroup.check(R.id.photo_tab_photo_btn)
        requestPermissions()
    }

    override fun onResume() {
        super.onResume()
        QMUIDisplayHelper.setFullScreen(requireActivity())
        // Covers returning from the settings page after granting permissions: the camera opens
        // without a new request.
        if (checkPermissions()) {
            if (!binding.photoCameraView.isOpened) {
                permissionDeniedDialog?.hide()
                binding.photoCameraView.open()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the scene leaves the foreground; onResume reopens it.
        binding.photoCameraView.close()
        QMUIDisplayHelper.cancelFullScreen(requireActivity())
    }

    private fun checkPermissions(): Boolean {
        // When video is included, both permissions must be held; missing either keeps the camera
        // closed.
        return if (config.isIncludeVideo) {
            checkPermissionGranted(android.Manifest.permission.CAMERA) && checkPermissionGranted(
                android.Manifest.permission.RECORD_AUDIO
            )
        } else {
            checkPermissionGranted(android.Manifest.permission.CAMERA)
        }
    }

    private fun requestPermissions() {
        val callback: (IntArray?) -> Unit = invoke@{ grantResults ->
            val cameraPermission = grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED
            val recordPermission = !config.isIncludeVideo ||
                grantResults?.getOrNull(1) == PackageManager.PERMISSION_GRANTED

            // Camera denial is checked first, so only one rationale dialog appears per request.
            if (!cameraPermission) {
                showPermissionDeniedTips(R.string.permission_camera_rationale)
                return@invoke
            }
            if (!recordPermission) {
                showPermissionDeniedTips(R.string.permission_video_rationale)
                return@invoke
            }

            if (!binding.photoCameraView.isOpened) {
                permissionDeniedDialog?.hide()
                binding.photoCameraView.open()
            }
        }
        if (config.isIncludeVideo) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO
                ),
                0,
                callback
            )
        } else {
            requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA),
                0,
                callback
            )
        }
    }

    private fun takePhoto() {
        if (binding.photoCameraView.isTakingPicture) {
            return
        }
        // The snapshot arrives later in CameraxListener.onPictureTaken.
        binding.photoCameraView.takePictureSnapshot()
    }

    private fun takeVideo() {
        // A tap during recording cancels the animator, and its cancel callback stops the video
        // early.
        if (videoRecordingAnimator?.isRunning == true) {
            videoRecordingAnimator?.cancel()
            return
        }
        if (binding.photoCameraView.isTakingVideo) {
            return
        }
        // Disabled so recording cannot be stopped immediately; the update listener re-enables it
        // after progress passes 10.
        binding.photoTakeBtn.isEnabled = false
        // Drives the progress bar linearly from 0 to 100 over VIDEO_MAX_DURATION.
        videoRecordingAnimator = ObjectAnimator.ofInt(binding.progress, "progress", 0, 100)
        videoRecordingAnimator?.let {
            it.interpolator = LinearInterpolator()
            it.duration = VIDEO_MAX_DURATION
            it.addListener(object : Animator.AnimatorListener {
                // Reaching 100 means the time limit was hit; the video is stopped and the tabs and
                // switch button return.
                override fun onAnimationEnd(animation: Animator) {
                    binding.photoTakeBtn.isEnabled = false
                    binding.photoCameraView.stopVideo()
                    binding.progress.setProgress(0, false)
                    binding.photoTimeText.gone()
                    binding.photoTabGroup.visible()
                    binding.photoTabGroup.fadeIn()
                    binding.photoCameraSwitchBtn.visible()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Same teardown as onAnimationEnd, for a recording stopped early by the user.
                override fun onAnimationCancel(animation: Animator) {
                    binding.photoTakeBtn.isEnabled = false
                    binding.photoCameraView.stopVideo()
                    binding.progress.setProgress(0, false)
                    binding.photoTimeText.gone()
                    binding.photoTabGroup.visible()
                    binding.photoTabGroup.fadeIn()
                    binding.photoCameraSwitchBtn.visible()
                }

                // Hides lens switching and tabs so neither mode nor camera changes mid-recording,
                // and resets the timer text.
                override fun onAnimationStart(animation: Animator) {
                    binding.photoTakeBtn.isEnabled = false
                    binding.photoCameraSwitchBtn.gone()
                    binding.photoTabGroup.invisible()
                    binding.photoTimeText.visible()
                    binding.photoTimeText.text = "00:00"
                }
            })
            // For example, progress 50 gives 0.03 × 50 = 1.5, shown as "00:01", and 100 gives
            // "00:03". The format only holds while the seconds stay below 10.
            it.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue.toString().toFloat()
                // progress 0..100 maps to the elapsed seconds shown
                binding.photoTimeText.text = "00:0${(0.03f * value).toInt()}"
                // Progress 10 of 100 is about 300 ms into the 3000 ms run, the earliest point the
                // user can stop.
                if (value > 10) {
                    binding.photoTakeBtn.isEnabled = true
                }
            }
            // Animator and recording start together and share the same maximum, so the timer
            // tracks the recording.
            it.start()
            // Each recording gets a new cache file; the finished result arrives in onVideoTaken.
            val file = MediaCacheFiles.newVideoFile()
            binding.photoCameraView.takeVideoSnapshot(file, VIDEO_MAX_DURATION.toInt())
        }
    }

    /**
     * Replaces any earlier dialog reference, so later hide calls affect only the latest dialog.
     */
    private fun showPermissionDeniedTips(messageRes: Int) {
        permissionDeniedDialog = MessageDialog(
            R.string.oops, messageRes
        )
            .setCancelable(false)
            .setOkButton(
                R.string.button_open_settings
            ) { baseDialog, v ->
                PermissionPageUtils.jumpPermissionPage(requireSceneContext())
                false
            }
            .setCancelButton(R.string.button_ok)
        permissionDeniedDialog?.show()
    }

    /**
     * Keeps the capture button enabled only while the camera is open.
     */
    inner class CameraxListener : CameraListener() {
        override fun onCameraClosed() {
            super.onCameraClosed()
            // Closing, for example on pause or after a photo, blocks further capture taps.
            binding.photoTakeBtn.isEnabled = false
        }

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            Timber.d("onCameraOpened $options")
            binding.photoTakeBtn.isEnabled = true
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            Timber.d("onPictureTaken $result")
            // The JPEG bytes are written off the main thread. The UI updates back in
            // lifecycleScope, so the work is dropped if the scene's lifecycle ends.
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    val newFile = MediaCacheFiles.newImageFile()
                    CameraUtils.writeToFile(result.data, newFile)
                }
                // If writing fails and returns null, the screen stays in capture mode and savedUri
                // is unchanged.
                if (file != null) {
                    savedUri = Uri.fromFile(file)
                    binding.photoPreviewImage.loadImage(savedUri) {
                        // The cache is skipped because the file may be new content for an
                        // image-loader cache entry.
                        skipCache()
                    }
                    binding.photoTabGroup.gone()
                    binding.photoPreviewImage.visible()
                    // The camera is closed while previewing; the cancel handler reopens it.
                    binding.photoCameraView.close()
                    binding.photoCameraView.gone()
                    binding.photoCameraCloseBtn.gone()
                    binding.photoTakeBtn.invisible()
                    binding.photoCameraSwitchBtn.gone()
                    binding.photoCameraUseBtn.visible().fadeIn()
                    binding.photoTakeCancelBtn.visible().fadeIn()
                }
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            Timber.d("onVideoTaken ${result.file}")
            // A preview is pushed only when the recorded file exists on disk.
            if (result.file.exists()) {
                push(VideoPreviewScene.newInstance(result.file.absolutePath)) {
                    setAnimation(NoAnimationExecutor())
                }
            }
        }
    }
}

/*
 * Captures a verification selfie. The camera preview runs ML Kit face detection on each frame.
 * When no face has both eyes and both mouth corners inside the frame, a warning is shown and the
 * shutter shakes the warning instead of capturing. A snapshot is written to a cache file, and its
 * Uri in takePhotoUri switches the screen from preview to review, where frames and late detection
 * results are ignored. Cancel in review deletes the file and reopens the camera, while confirm
 * compresses the file and returns it as the scene result.
 */
package com.selravo.business.account.fragment.verification

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.ktx.isDestroyed
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.common.WindowInsetsRect
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.base.scene.setResult
import com.selravo.common.dp
import com.selravo.common.ext.deleteIfExists
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.gone
import com.selravo.common.ext.invisible
import com.selravo.common.ext.setVisible
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.databinding.BusiAccountVerificationTakePhotoFragmentBinding
import com.selravo.media.compressor.compress
import com.selravo.media.utils.MediaCacheFiles
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// 拍摄认证自拍
class TakeVerificationPhotoScene : BaseScene<BusiAccountVerificationTakePhotoFragmentBinding>(R.layout.busi_account_verification_take_photo_fragment) {

    /**
     * Registered in initView and launched in onResume, so initView must run first or the lateinit
     * access throws.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    // 手势图片显示的宽高比
    private var gestureImageWHRadio = 0f

    /**
     * Kept so onResume can skip a new permission request while this dialog is showing, and so a
     * later grant can dismiss it.
     */
    private var requestPermissionDialog: MessageDialog? = null

    /**
     * Both animators are kept so a repeated tap cancels the running animation before starting a
     * new one.
     */
    private var rotationAnim: ObjectAnimator? = null
    private var scaleAnim: ValueAnimator? = null

    /**
     * Non-null only while a captured photo is under review; the frame processor, the detection
     * listener, cancel and confirm all branch on it.
     */
    internal var takePhotoUri: Uri? = null

    // 定义广播接收器
    private val volumeDownReceiver = object : BroadcastReceiver() {
        // Only a KEYCODE_VOLUME_DOWN extra acts, and performClick goes through the shutter's own
        // checks, so the face warning still blocks capture.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra(KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
                // 监听到音量下键按下
                binding.photoTakeBtn.performClick()
            }
        }
    }

    /**
     * Recreated on every camera switch and closed in onDestroyView.
     */
    private var detector: FaceDetector? = null
    /**
     * Landmark mode is what supplies the eye and mouth-corner positions checked in the frame
     * processor.
     */
    private val options = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .build()

    /**
     * Wires the buttons, camera listener, frame processor, volume-key receiver and permission
     * launcher; the launcher must exist before onResume runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 拍照按钮底部留出系统栏内边距
        val insets = WindowInsetsRect.get(false)
        binding.photoTakeBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.bottom + dp(20)
        }
        detector = FaceDetection.getClient(options)

        // Toggles the gesture image between 200dp and 140dp wide; the tag starts unset, so the
        // first tap expands, and it changes only when the animation ends.
        binding.photoGestureImage.onClick {
            if (binding.photoGestureImage.tag != 1) {
                scaleView(dp(200), tag = 1)
            } else {
                scaleView(dp(140), tag = 0)
            }
        }
        // Posted so the image has been measured; e.g. a 300x450 px image gives a ratio of 1.5, so
        // the 140dp width gets a 210dp height.
        binding.photoGestureImage.post {
            if (isDestroyed) return@post
            gestureImageWHRadio = binding.photoGestureImage.height.toFloat() / binding.photoGestureImage.width

            updateGestureImageSize(dp(140))
        }
        // In review mode this discards the photo and returns to the live preview; otherwise it
        // leaves the scene.
        binding.photoCancelBtn.onClick {
            if (takePhotoUri != null) {
                File(takePhotoUri!!.path ?: "").deleteIfExists()
                takePhotoUri = null

                binding.photoCameraView.visible()
                binding.photoTakeBtn.visible()
                binding.photoTakeTipsText.visible()
                binding.photoTakeFaceDetected.invisible()
                binding.photoCameraSwitchBtn.fadeIn()

                binding.photoConfirmBtn.gone()
                binding.photoTakePreviewImage.gone()

                // The camera was closed when the picture was taken, so it must be reopened here.
                if (!binding.photoCameraView.isOpened) {
                    binding.photoCameraView.open()
                }
            } else {
                pop()
            }
        }
        // Compression runs in the scene's lifecycle scope; the scene pops either way, but sets a
        // result only when compression returned a file.
        binding.photoConfirmBtn.onClick {
            if (takePhotoUri != null) {
                lifecycleScope.launch {
                    val compressedFile: File? = requireSceneContext().compress(takePhotoUri!!)
                    if (compressedFile != null) {
                        setResult(compressedFile)
                    } else {
                        PopTip.show(R.string.oops_something_went_wrong)
                    }
                    pop()
                }
            }
        }
        // Ignored during a capture; the old detector client is closed and a new one created before
        // the facing flips.
        binding.photoCameraSwitchBtn.onClick {
            if (!binding.photoCameraView.isTakingPicture && !binding.photoCameraView.isTakingVideo) {
                detector?.close()
                detector = FaceDetection.getClient(options)

                binding.photoCameraView.toggleFacing()
                rotationView()
            }
        }
        // While the no-face warning is visible the shutter only shakes it; a second snapshot is
        // not requested while one is in progress.
        binding.photoTakeBtn.onClick {
            if (binding.photoTakeFaceDetected.visibility == View.VISIBLE) {
                startShakeAnimation()
            } else if (!binding.photoCameraView.isTakingPicture) {
                binding.photoCameraView.takePictureSnapshot()
            }
        }
        // Stays disabled until CameraxListener.onCameraOpened enables it.
        binding.photoTakeBtn.isEnabled = false

        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        // Ties the camera's opening and closing to this scene's lifecycle.
        binding.photoCameraView.setLifecycleOwner(this)
        binding.photoCameraView.addCameraListener(CameraxListener())

        // Frames are skipped once the scene is destroyed, while a photo is under review, or when
        // the camera view is hidden.
        binding.photoCameraView.addFrameProcessor { originFrame ->
            if (isDestroyed || takePhotoUri != null || !binding.photoCameraView.isVisible) return@addFrameProcessor

            runCatching {
                val frame = originFrame
                val size = frame.size
                var width = size.width
                var height = size.height
                val rotationToUser = frame.rotationToUser
                // A 90 or 270 degree rotation swaps the bounds so they match the upright image;
                // e.g. a 640x480 frame at 90 is checked as x in 0..480 and y in 0..640.
                if (rotationToUser == 90 || rotationToUser == 270) {
                    width = size.height
                    height = size.width
                }
                // Detection results are delivered asynchronously on the main thread. The scene may
                // have been destroyed or a photo taken since then, so the result is dropped in
                // that case.
                val resultListener: OnSuccessListener<MutableList<Face>> = OnSuccessListener { faces ->
                    if (isDestroyed || takePhotoUri != null) return@OnSuccessListener

                    // 眼睛 + 嘴角 的关键点都要在画面范围内
                    val defaultFace = faces.firstOrNull { face ->
                        Timber.d(face.toString())
                        // Each landmark counts only if detected and inside the bounds, edges
                        // included; a missing landmark makes the face fail.
                        val leftEye = face.getLandmark(FaceLandmark.LEFT_EYE)?.run { position.x <= width && position.x >= 0 && position.y >= 0 && position.y <= height } ?: false
                        val rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE)?.run { position.x <= width && position.x >= 0 && position.y >= 0 && position.y <= height } ?: false
                        val leftMouth = face.getLandmark(FaceLandmark.MOUTH_LEFT)?.run { position.x <= width && position.x >= 0 && position.y >= 0 && position.y <= height } ?: false
                        val rightMouth = face.getLandmark(FaceLandmark.MOUTH_RIGHT)?.run { position.x <= width && position.x >= 0 && position.y >= 0 && position.y <= height } ?: false
                        leftEye && rightEye && leftMouth && rightMouth
                    }
                    // With an empty list or no qualifying face the warning shows, the center turns
                    // translucent and the tips hide; a qualifying face reverses all three.
                    binding.photoTakeFaceDetected.setVisible(defaultFace == null)
                    binding.photoCenter.setBackgroundColor(if (defaultFace != null) Color.WHITE else Color.parseColor("#7FFFFFFF"))
                    binding.photoTakeTipsText.setVisible(defaultFace != null)
                }
                // Byte frames are passed with their unrotated size plus the rotation, media Images
                // are wrapped directly, and any other data class is skipped.
                when (frame.dataClass) {
                    ByteArray::class.java -> {
                        InputImage.fromByteArray(
                            frame.getData<ByteArray>(),
                            /* image width */size.width,
                            /* image height */size.height,
                            rotationToUser,
                            frame.format
                        ).also {
                            // Tasks.await blocks this processor thread until detection finishes,
                            // so frames are analysed one at a time; a failure is logged and
                            // swallowed by runCatching.
                            detector?.process(it)?.addOnFailureListener { e -> Timber.e(e) }?.addOnSuccessListener(resultListener)?.let { task -> Tasks.await(task) }
                        }
                    }

                    Image::class.java -> {
                        frame.getData<Image>().also { image ->
                            detector?.process(InputImage.fromMediaImage(image, rotationToUser))?.addOnFailureListener { e -> Timber.e(e) }?.addOnSuccessListener(resultListener)?.let { task -> Tasks.await(task) }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        // 注册监听实体音量键广播
        val broadcastFilter = IntentFilter()
        // Only broadcasts with this action reach the receiver; from Android 13 it is registered
        // not exported, and it is unregistered in onDestroyView.
        broadcastFilter.addAction(KEY_EVENT_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(volumeDownReceiver, broadcastFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(volumeDownReceiver, broadcastFilter)
        }

        // A grant dismisses any denial dialog and opens the camera if it is closed; a denial shows
        // the settings dialog.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestPermissionDialog?.dismiss()
                if (!binding.photoCameraView.isOpened) {
                    binding.photoCameraView.open()
                }
            } else {
                showPermissionDeniedTips(R.string.permission_camera_rationale)
            }
        }

    }

    /**
     * Moves the warning 12 px sideways and back in three cycles over 300 ms.
     */
    private fun startShakeAnimation() {
        val shakeAnim = TranslateAnimation(0f, 12f, 0f, 0f).apply {
            interpolator = CycleInterpolator(3f)
            duration = 300
        }
        binding.photoTakeFaceDetected.startAnimation(shakeAnim)
    }

    /**
     * Requests the camera permission on every resume, so returning from the settings page
     * re-checks it; an already granted permission goes straight to the grant branch.
     */
    override fun onResume() {
        super.onResume()
        if (requestPermissionDialog?.isShow == true) return

        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detector?.close()
        activity?.unregisterReceiver(volumeDownReceiver)
    }

    /**
     * Does nothing after the scene is destroyed; the dialog cannot be dismissed by back or outside
     * taps.
     */
    private fun showPermissionDeniedTips(messageRes: Int) {
        if (isDestroyed) return

        // Each call creates and stores a new dialog, replacing the reference used by onResume and
        // the grant callback.
        requestPermissionDialog = MessageDialog(R.string.oops, messageRes)
        requestPermissionDialog
            ?.setCancelable(false)
            ?.setOkButton(R.string.button_open_settings) { d, _ ->
                PermissionPageUtils.jumpPermissionPage(requireActivity())
                false
            }?.setCancelButton(R.string.button_ok) { d, v ->
                pop()
                false
            }?.show()

    }

    /**
     * Animates the width from the current measured width to the target over 200 ms; a cancelled
     * animation leaves the tag unchanged.
     */
    private fun scaleView(width: Int, tag: Int) {
        val start = binding.photoGestureImage.width
        scaleAnim?.cancel()
        scaleAnim = ValueAnimator.ofInt(start, width)
        scaleAnim?.duration = 200
        scaleAnim?.addUpdateListener {
            updateGestureImageSize(it.animatedValue.toString().toInt())
        }
        scaleAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.photoGestureImage.tag = tag
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scaleAnim?.start()
    }

    private fun rotationView() {
        // Alternates the icon between 0 and 180 degrees; the tag starts unset, so the first switch
        // targets 180, and it updates only when the rotation ends.
        val end = if (binding.photoCameraSwitchBtn.tag == 180f) 0f else 180f
        rotationAnim?.cancel()
        rotationAnim = ObjectAnimator.ofFloat(binding.photoCameraSwitchBtn, View.ROTATION, end)
        rotationAnim?.duration = 200
        rotationAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.photoCameraSwitchBtn.tag = end
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        rotationAnim?.start()
    }

    /**
     * The height follows the ratio measured in initView; before that post runs the ratio is 0.
     */
    private fun updateGestureImageSize(width: Int) {
        binding.photoGestureImage.updateLayoutParams {
            this.width = width
            height = (width * gestureImageWHRadio).toInt()
        }
    }

    // 相机监听
    inner class CameraxListener : CameraListener() {

        /**
         * The shutter is enabled only between camera open and close.
         */
        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            Timber.d("onCameraOpened $options")
            binding.photoTakeBtn.isEnabled = true
        }

        override fun onCameraClosed() {
            super.onCameraClosed()
            binding.photoTakeBtn.isEnabled = false
        }

        /**
         * The picture bytes are written to a new cache file off the main thread; if writing
         * returns null the screen stays in preview mode.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            Timber.d("onPictureTaken $result")

            lifecycleScope.launch {
                val imageFile = withContext(Dispatchers.IO) {
                    CameraUtils.writeToFile(result.data, MediaCacheFiles.newImageFile())
                }
                if (imageFile != null) {
                    takePhotoUri = Uri.fromFile(imageFile)

                    // Skipping the cache ensures the preview shows this file's current contents.
                    binding.photoTakePreviewImage.loadImage(takePhotoUri) {
                        skipCache()
                    }
                    // Closing the camera stops frame delivery while the photo is reviewed; cancel
                    // reopens it.
                    binding.photoCameraView.close()

                    binding.photoTakePreviewImage.visible()
                    binding.photoConfirmBtn.fadeIn()
                    binding.photoCameraSwitchBtn.gone()

                    binding.photoCameraView.gone()
                    binding.photoTakeTipsText.gone()
                    binding.photoTakeFaceDetected.gone()

                    binding.photoTakeBtn.invisible()
                }
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            Timber.d("onVideoTaken ${result.file}")
        }

    }

    companion object {
        /**
         * Action and extra key the volume-key broadcast must carry to reach volumeDownReceiver.
         */
        private const val KEY_EVENT_ACTION = "key_event_action"
        private const val KEY_EVENT_EXTRA = "key_event_extra"
    }
}

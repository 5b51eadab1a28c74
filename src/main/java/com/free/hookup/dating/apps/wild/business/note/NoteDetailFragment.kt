/*
 * Shows one user's like note on a detail screen. The profile passed through newInstance is read
 * back in onCreate. Then init fills in the avatar and background images, the name, an
 * age-and-distance line, the note text and the date it was sent. If the current user has not yet
 * liked this profile, like and dislike buttons slide in; each one reports the choice through
 * MainActivity, posts a MatchSkipUserEvent and closes the screen. Otherwise the buttons are hidden
 * and tapping the avatar opens the full profile.
 */
package com.free.hookup.dating.apps.wild.business.note

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.MatchSkipUserEvent
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.business.profile.fragment.UserProfileFragment
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.free.hookup.dating.apps.wild.extension.getAge
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.free.hookup.dating.apps.wild.extension.getTimestamp
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.bus.EventBusManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBar

import java.text.DecimalFormat
import java.text.SimpleDateFormat

import kotlin.math.roundToInt

import me.relex.photodraweeview.PhotoDraweeView

class NoteDetailFragment : KFragment() {

    /**
     * Profile shown by this screen, set only from the fragment arguments in onCreate. Every use in
     * init dereferences it with !!, so the fragment must be built through newInstance.
     */
    private var userBean: UserProfile? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_note_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            userBean = getParcelable(KEY_USERPROFILE)
        }
    }


    /**
     * Runs with the view already created, since every lookup goes through requireView(); the steps
     * fill the screen from top to bottom and then wire up the buttons.
     */
    override fun init(savedInstanceState: Bundle?) {
        // 返回
        val leftImageButton = requireView().findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton()
        leftImageButton.setColorFilter(Color.WHITE)
        leftImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (AndroidUtils.checkFastClick()) {
                    finish()
                }
            }
        })

        requireView().findViewById<QMUITopBar>(R.id.topbar).setBackgroundColor(Color.TRANSPARENT)

        // load image
        requireView().findViewById<SimpleDraweeView>(R.id.sdv_avatar).run {
            val avatar = userBean!!.userAvatar()
            // The placeholder is picked by gender and serves as both the placeholder and the
            // failure image, so a missing or broken avatar still shows it; if the drawable
            // resolves to null, neither is set.
            val placeHolderIcon = ContextCompat.getDrawable(mActivity, getColorDefaultAvatar(userBean!!.gender))
            if (placeHolderIcon != null) {
                hierarchy.setPlaceholderImage(placeHolderIcon, ScalingUtils.ScaleType.CENTER_CROP)
                hierarchy.setFailureImage(placeHolderIcon, ScalingUtils.ScaleType.CENTER_CROP)
            }
            // This may run before layout; with a zero width or height, loadNetworkImg skips
            // resizing and does a plain URI load.
            loadNetworkImg(avatar)
        }

        requireView().findViewById<SimpleDraweeView>(R.id.sdv_bg).run {
            // The background loads the same avatar URL but has no placeholder or failure image.
            val avatar = userBean!!.userAvatar()
            loadNetworkImg(avatar)
        }

        requireView().findViewById<TextView>(R.id.tv_nickname).text = userBean!!.username

        // age and distance, e.g. "25, 3 mi"
        val profile = userBean!!
        val stringBuffer = StringBuffer()
        // An age of 0 means unknown, which is what allows the birthday fallback.
        var userAge = profile.age
        if (userAge == 0 && profile.birthday.isNotEmpty()) {
            try {
                // The birthday must match yyyy-MM-dd; if parsing fails, userAge stays 0 and no age
                // is shown.
                userAge = SimpleDateFormat("yyyy-MM-dd").parse(profile.birthday).getAge()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Age 25 gives "25"; age 0 appends nothing, so the distance below then starts without a
        // leading ", ".
        stringBuffer.append(if (userAge == 0) "" else userAge.toString())
        // Distance is added only when settings is non-null and showDistance is exactly 1.
        if (profile.settings?.showDistance == 1) {
            if (stringBuffer.isNotEmpty()) {
                stringBuffer.append(", ")
            }
            // The computed branch is taken when the server distance is 0 or negative and the
            // profile has a latitude; otherwise the server value is used directly.
            val distanceText = if (!(profile.distance > 0) && !profile.latitude.isNullOrEmpty()) {
                // no distance from the server, compute it from both locations
                val myLatitude = CacheStore.latitude
                val myLongitude = CacheStore.longitude
                // If either side lacks a coordinate, the distance text is empty, so the line can
                // end up as "25, ".
                if (profile.latitude.isNullOrEmpty() || myLatitude.isNullOrEmpty()
                    || profile.longitude.isNullOrEmpty() || myLongitude.isNullOrEmpty()
                ) {
                    ""
                } else {
                    // results[0] receives the distance in meters; if a coordinate fails to parse
                    // or distanceBetween throws, it stays 0.
                    val results = FloatArray(1)
                    try {
                        Location.distanceBetween(
                            profile.latitude!!.toDouble(),
                            profile.longitude!!.toDouble(),
                            myLatitude!!.toDouble(),
                            myLongitude!!.toDouble(),
                            results
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // meters to miles
                    val miles = (results[0] * 0.0006214).toInt()
                    // For example, 5000 m × 0.0006214 = 3.107, which truncates to 3 and gives "3
                    // mi". Anything under one mile, including the 0 left by a failure, shows as "1
                    // mi", and 20000 shows as "20,000 mi".
                    DecimalFormat(",###").format(if (miles < 1) 1 else miles) + " mi"
                }
            } else {
                // The server distance is treated as miles and rounded: 0.4 gives "1 mi", 2.6 gives
                // "3 mi" and 1234.5 gives "1,235 mi".
                if (profile.distance < 1) "1 mi"
                else DecimalFormat(",###").format(profile.distance.roundToInt()) + " mi"
            }
            stringBuffer.append(distanceText)
        }
        requireView().findViewById<TextView>(R.id.tv_distance).text = stringBuffer.toString()

        requireView().findViewById<TextView>(R.id.tv_notes).text = userBean!!.likeNote

        // The send date must match yyyy-MM-dd HH:mm:ss and is shown with the pattern MMM d, yyyy;
        // if parsing fails, tv_time keeps its layout text.
        userBean!!.likeNoteDt!!.let {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val like2Format = simpleDateFormat.parse(it)
                requireView().findViewById<TextView>(R.id.tv_time).text =
                    "— Sent on ${like2Format.getTimestamp("MMM d, yyyy")} —"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // check dislike/like status
        if (userBean!!.iLiked != 0) {// 已经 like 过了 直接跳用户资料
            // Both decision buttons are removed from layout, and the avatar becomes the only
            // action left.
            requireView().findViewById<ImageView>(R.id.btn_dislike).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.btn_like).visibility = View.GONE
            requireView().findViewById<SimpleDraweeView>(R.id.sdv_avatar).setOnClickListener {
                if (AndroidUtils.checkFastClick()) {
                    mActivity.start(UserProfileFragment.newInstance(userBean!!.usrId))
                }
            }
        } else {
            val sdvAvatar = requireView().findViewById<SimpleDraweeView>(R.id.sdv_avatar)

            // Waits for layout so that the button width used for the offset is known.
            sdvAvatar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 出来动画
                    val padding40 = QMUIDisplayHelper.dp2px(mActivity, 40).toFloat()
                    // The offset is 40dp plus the dislike button's width, and the like button uses
                    // the same value. For example, at 3× density, 120px + 150px = 270px.
                    val distance = padding40 + requireView().findViewById<ImageView>(R.id.btn_dislike).width

                    // Both buttons start pushed outward off their resting spots, then slide back
                    // to 0 together after 500 ms with an overshoot.
                    requireView().findViewById<ImageView>(R.id.btn_dislike).translationX = -distance
                    requireView().findViewById<ImageView>(R.id.btn_like).translationX = distance

                    requireView().findViewById<ImageView>(R.id.btn_dislike).animate().translationX(0f).setDuration(300)
                        .setInterpolator(OvershootInterpolator()).setStartDelay(500).start()
                    requireView().findViewById<ImageView>(R.id.btn_like).animate().translationX(0f).setDuration(300)
                        .setInterpolator(OvershootInterpolator()).setStartDelay(500).start()

                    // Removing the listener makes the entrance animation run once; without this,
                    // every later layout pass would reset and replay it.
                    sdvAvatar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            requireView().findViewById<ImageView>(R.id.btn_dislike).setOnClickListener {
                if (AndroidUtils.checkFastClick()) {
                    (mActivity as MainActivity).dislikeUser(userBean!!.usrId) {
                        EventBusManager.getInstance().post(
                            MatchSkipUserEvent(
                                userBean!!.usrId,
                                false
                            )
                        )
                        finish()
                    }
                }
            }
            requireView().findViewById<ImageView>(R.id.btn_like).setOnClickListener {
                if (AndroidUtils.checkFastClick()) {
                    (mActivity as MainActivity).likeUser(userBean!!.usrId, userBean!!.username) { isMatched ->
                        EventBusManager.getInstance().post(
                            MatchSkipUserEvent(
                                userBean!!.usrId,
                                isMatched
                            )
                        )
                        // On a match, the profile screen is started before this one finishes;
                        // either way the event carries isMatched.
                        if (isMatched) {
                            mActivity.start(UserProfileFragment.newInstance(userBean!!.usrId))
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Loads [url] resized to the view's current size; falls back to a plain URI load
     * when the view is not measured yet or the URI has no path.
     */
    private fun SimpleDraweeView.loadNetworkImg(url: String?) {
        // Both are 0 until the view has been measured, and a zero value selects the unsized
        // fallback below.
        val viewWidth = width
        val viewHeight = height
        val uri = if (url.isNullOrEmpty()) null else Uri.parse(url)
        // A null or empty url gives a null uri, which counts as an empty path; a URL with a host
        // but no path also takes the fallback.
        val emptyPath = uri?.path.isNullOrEmpty()
        if (viewWidth > 0 && viewHeight > 0 && !emptyPath) {
            // Only a PhotoDraweeView gets a listener, which keeps its zoom matrix in step with the
            // loaded image.
            val listener: BaseControllerListener<ImageInfo>? = if (this is PhotoDraweeView) {
                val photoView: PhotoDraweeView = this
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        // On failure the matrix is turned off, so no zoom is applied to the
                        // failure image.
                        photoView.setEnableDraweeMatrix(false)
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        // The matrix is enabled and given the decoded size so that zoom bounds
                        // match the real image; the intermediate callbacks below do the same for
                        // progressive images.
                        photoView.setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            photoView.update(imageInfo.width, imageInfo.height)
                        }
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        super.onIntermediateImageFailed(id, throwable)
                        photoView.setEnableDraweeMatrix(false)
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        photoView.setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            photoView.update(imageInfo.width, imageInfo.height)
                        }
                    }
                }
            } else null
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            // Decoding is scaled down toward the view's size instead of the full image resolution.
            requestBuilder.setResizeOptions(ResizeOptions(viewWidth, viewHeight))
            val request = requestBuilder.build()
            // Passing the old controller lets Fresco reuse it rather than create a fresh one for
            // each load.
            controller = Fresco.newDraweeControllerBuilder()
                .setOldController(controller)
                .setCallerContext(null)
                .setControllerListener(listener)
                .setImageRequest(request)
                .build()
        } else if (this is PhotoDraweeView) {
            // The fallback applies no resize or listener; a null uri clears the image.
            setPhotoUri(uri, null)
        } else {
            setImageURI(uri, null)
        }
    }


    companion object {

        /**
         * Shared by newInstance, which writes it, and onCreate, which reads it back.
         */
        private const val KEY_USERPROFILE = "UserProfile"

        fun newInstance(bean: UserProfile): NoteDetailFragment {
            val fragment = NoteDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_USERPROFILE, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}

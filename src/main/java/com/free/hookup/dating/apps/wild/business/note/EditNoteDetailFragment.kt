/*
 * Shows one user's saved note on a detail screen, and lets the viewer open that user's profile or
 * edit the note. The UserProfile passed to newInstance is read back from the arguments in onCreate
 * into userBean. init then reads from userBean to fill the avatar, background, name, note, sent
 * time and an "age, distance" line, and wires the click handlers. Editing starts SendNoteFragment
 * for a result, and onFragmentResult writes the returned text back into both userBean and the note
 * TextView.
 */
package com.free.hookup.dating.apps.wild.business.note

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import com.free.hookup.dating.apps.wild.business.profile.fragment.UserProfileFragment
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.free.hookup.dating.apps.wild.extension.getAge
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.free.hookup.dating.apps.wild.extension.getTimestamp
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.quavimex.android.utils.AndroidUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.widget.QMUITopBar
import me.relex.photodraweeview.PhotoDraweeView
import me.yokeyword.fragmentation.ISupportFragment
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

class EditNoteDetailFragment : KFragment() {

    /**
     * Filled only from the arguments in onCreate; init and both click handlers dereference it with
     * !!, so the fragment has to be built through newInstance with a UserProfile.
     */
    private var userBean: UserProfile? = null

    companion object {

        private const val KEY_USERPROFILE = "UserProfile"
        /**
         * Request code passed to startForResult for the edit screen and matched again in
         * onFragmentResult, so both sides must keep using this constant.
         */
        const val EDIT_NOTES_DETAIL = 10

        /**
         * Stores the profile as a Parcelable under KEY_USERPROFILE, the same key onCreate reads
         * back.
         */
        fun newInstance(bean: UserProfile): EditNoteDetailFragment {
            val fragment = EditNoteDetailFragment()
            val args = Bundle()
            args.putParcelable(KEY_USERPROFILE, bean)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * With no arguments bundle, userBean stays null and the later !! uses in init throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            userBean = bundle.getParcelable<UserProfile>(KEY_USERPROFILE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_note_detail
    }

    /**
     * Every lookup goes through requireView(), which throws unless the fragment's view already
     * exists, so this runs only after the layout is inflated.
     */
    override fun init(savedInstanceState: Bundle?) {

        var topbar = requireView().findViewById<QMUITopBar>(R.id.topbar)
        var button = topbar.addLeftBackImageButton()
        button.setColorFilter(Color.WHITE)
        button.setOnClickListener(View.OnClickListener {
            if (AndroidUtils.checkFastClick()) {
                finish()
            }
        })

        // Transparent top bar so the background image behind it stays visible; the back icon is
        // tinted white to stay readable on it.
        topbar.setBackgroundColor(Color.TRANSPARENT)


        // 初始化顶部信息
        var sdv_avatar = requireView().findViewById<SimpleDraweeView>(R.id.sdv_avatar)
        var avatar = userBean!!.userAvatar()
        // The default avatar picked from the gender is both the placeholder while loading and the
        // image kept on failure; when it resolves to null, neither is set.
        val drawable = ContextCompat.getDrawable(mActivity, getColorDefaultAvatar(userBean!!.gender))

        val width = sdv_avatar.width
        val height = sdv_avatar.height

        val uri = if (avatar.isNullOrEmpty()) null else Uri.parse(avatar)
        val isValidDraweeUrl = uri != null && !uri.getPath().isNullOrEmpty()

        if (drawable != null){
            sdv_avatar.hierarchy.setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP)
            sdv_avatar.hierarchy.setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP)
        }

        // Without a measured view size there is nothing to resize to, and without a usable URI
        // there is nothing to request, so the URI is set directly; a null URI leaves only the
        // placeholder shown.
        if (width <= 0 || height <= 0 || uri == null || !isValidDraweeUrl){
            if (sdv_avatar is PhotoDraweeView)
                sdv_avatar.setPhotoUri(uri, null)
            else
                sdv_avatar.setImageURI(uri, null)
        }
        else {
            // Stays null for an ordinary SimpleDraweeView; only the zoomable PhotoDraweeView needs
            // to learn the real image size.
            var controllerListener: BaseControllerListener<ImageInfo?>? = null
            if (sdv_avatar is PhotoDraweeView) {
                // Each callback switches the photo view's drawee matrix on with the image's pixel
                // size when a final or intermediate image arrives, and off when either one fails,
                // so zooming works only while a real image is shown.
                controllerListener = object : BaseControllerListener<ImageInfo?>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        (sdv_avatar as PhotoDraweeView).setEnableDraweeMatrix(false)
                    }

                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        anim: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        (sdv_avatar as PhotoDraweeView).setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            (sdv_avatar as PhotoDraweeView).update(imageInfo.getWidth(), imageInfo.getHeight())
                        }
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        super.onIntermediateImageFailed(id, throwable)
                        (sdv_avatar as PhotoDraweeView).setEnableDraweeMatrix(false)
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        (sdv_avatar as PhotoDraweeView).setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            (sdv_avatar as PhotoDraweeView).update(imageInfo.getWidth(), imageInfo.getHeight())
                        }
                    }
                }
            }

            val request = ImageRequestBuilder.newBuilderWithSource(uri)
            // Decodes the image at about the view's measured size instead of its full resolution.
            request.resizeOptions = ResizeOptions(width, height)
            // Passing the old controller lets Fresco reuse it instead of building a new one for
            // this view.
            sdv_avatar.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(sdv_avatar.controller)
                .setCallerContext(null)
                .setControllerListener(controllerListener)
                .setImageRequest(request.build())
                .build()
        }


        // The background runs the same loading steps as the avatar and also uses userAvatar() as
        // its source, but sets no placeholder or failure image.
        var sdv_bg = requireView().findViewById<SimpleDraweeView>(R.id.sdv_bg)
        var cover = userBean!!.userAvatar()
        var width0 = sdv_bg.width
        var height0 = sdv_bg.height

        var uri0 = if (cover.isNullOrEmpty()) null else Uri.parse(cover)
        var isValidDraweeUrl0 = uri0 != null && !uri0.getPath().isNullOrEmpty()

        if (width0 <= 0 || height0 <= 0 || uri0 == null || !isValidDraweeUrl0){
            if (sdv_bg is PhotoDraweeView)
                sdv_bg.setPhotoUri(uri0, null)
            else
                sdv_bg.setImageURI(uri0, null)
        }
        else {
            var controllerListener0: BaseControllerListener<ImageInfo?>? = null
            if (sdv_bg is PhotoDraweeView) {
                controllerListener0 = object : BaseControllerListener<ImageInfo?>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        (sdv_bg as PhotoDraweeView).setEnableDraweeMatrix(false)
                    }

                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        anim: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, anim)
                        (sdv_bg as PhotoDraweeView).setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            (sdv_bg as PhotoDraweeView).update(imageInfo.getWidth(), imageInfo.getHeight())
                        }
                    }

                    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                        super.onIntermediateImageFailed(id, throwable)
                        (sdv_bg as PhotoDraweeView).setEnableDraweeMatrix(false)
                    }

                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        super.onIntermediateImageSet(id, imageInfo)
                        (sdv_bg as PhotoDraweeView).setEnableDraweeMatrix(true)
                        if (imageInfo != null) {
                            (sdv_bg as PhotoDraweeView).update(imageInfo.getWidth(), imageInfo.getHeight())
                        }
                    }
                }
            }

            val request0 = ImageRequestBuilder.newBuilderWithSource(uri0)
            request0.resizeOptions = ResizeOptions(width0, height0)
            sdv_bg.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(sdv_bg.controller)
                .setCallerContext(null)
                .setControllerListener(controllerListener0)
                .setImageRequest(request0.build())
                .build()
        }

        var tv_nickname = requireView().findViewById<TextView>(R.id.tv_nickname)
        tv_nickname.text = userBean!!.username

        var tv_notes = requireView().findViewById<TextView>(R.id.tv_notes)
        tv_notes.text = userBean!!.likeNote

        // likeNoteDt must be non-null or this throws; it is parsed as "yyyy-MM-dd HH:mm:ss" and
        // then shown through getTimestamp with "MMM d, yyyy" between dashes and "Sent on".
        var likeNoteStr = userBean!!.likeNoteDt!!
        var flag = "yyyy-MM-dd HH:mm:ss".isNotEmpty()
        if (flag){

            try{
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = sdf.parse(likeNoteStr)
                var tv_time = requireView().findViewById<TextView>(R.id.tv_time)
                tv_time.text = "— "+"Sent on "+ getTimestamp(date, "MMM d, yyyy") +" —"
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Collects the age and then the distance into the single line shown in tv_distance.
        var buffer = StringBuffer()
        var age: Int = userBean!!.age
        // An age of 0 is treated as unknown, and only then is it worked out from a "yyyy-MM-dd"
        // birthday through getAge; if that still gives 0, nothing is appended for age.
        if (age == 0 && userBean!!.birthday.isNotEmpty()){
            val birthday = userBean!!.birthday
            val pattern = "yyyy-MM-dd"
            var flag = pattern.isNotEmpty()
            if (flag){
                try{
                    val sdf = SimpleDateFormat(pattern)
                    val date = sdf.parse(birthday)
                    age = getAge(date)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        buffer.append(if (age == 0) "" else age.toString())

        var privateInfo = userBean!!.settings
        // Distance is shown only when settings exist and showDistance is 1; otherwise the line
        // holds just the age, or is empty.
        if (privateInfo != null && privateInfo.showDistance == 1) {
            var strDistance = ""
            // The local distance is worked out only when the profile has no positive distance but
            // does have a latitude; the profile's own distance is used in every other case.
            if (!(userBean!!.distance > 0) && !userBean!!.latitude.isNullOrEmpty()) {
                val latStr = CacheStore.latitude
                val lngStr = CacheStore.longitude
                // All four coordinates (the user's latitude and longitude and the cached ones)
                // must be non-empty, or strDistance stays empty and no distance is shown.
                if (!(latStr.isNullOrEmpty() || userBean!!.longitude.isNullOrEmpty() || lngStr.isNullOrEmpty())) {
                    // distanceBetween writes the distance in meters into results[0].
                    val results = FloatArray(1)
                    try {
                        val userLat = userBean!!.latitude!!.toDouble()
                        val userLng = userBean!!.longitude!!.toDouble()
                        val lat = latStr!!.toDouble()
                        val lng = lngStr!!.toDouble()
                        Location.distanceBetween(userLat, userLng, lat, lng, results)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // For example, 5000 m gives 3.107, which becomes 3 and shows as "3 mi";
                    // 2,000,000 m gives 1242 and shows as "1,242 mi".
                    var distance = (results[0] * 0.0006214).toInt() // convert meters to miles, dropping the fraction
                    // Anything under one mile, including zero, is shown as 1.
                    if (distance < 1) distance = 1
                    strDistance = DecimalFormat(",###").format(distance) + " mi"
                }
            } else {
                // A stored distance of 12.6 rounds to 13 and shows as "13 mi"; a profile with
                // distance 0 and no latitude also ends up here and shows "1 mi".
                strDistance =
                    if (userBean!!.distance < 1) "1 mi" else DecimalFormat(",###").format(userBean!!.distance.roundToInt()) + " mi"
            }

            // The separator appears only when an age was appended and distance text exists, giving text like "27, 3 mi".
            if (buffer.isNotEmpty() && strDistance.isNotEmpty()) buffer.append(", ")
            buffer.append(strDistance)
        }

        var tvDistance = requireView().findViewById<TextView>(R.id.tv_distance)
        tvDistance.text = buffer.toString()

        // Tapping the avatar opens the profile of this note's user by usrId.
        sdv_avatar.setOnClickListener(View.OnClickListener {
            if (AndroidUtils.checkFastClick()) {
                mActivity.start(UserProfileFragment.newInstance(userBean!!.usrId) as ISupportFragment)
            }
        })

        // Starts the note editor for a result with the full profile, so onFragmentResult can
        // refresh the note text.
        requireView().findViewById<QMUIAlphaButton>(R.id.btnEdit).setOnClickListener(View.OnClickListener {
            if (AndroidUtils.checkFastClick()) {
                startForResult(SendNoteFragment.newInstance(userBean!!) as ISupportFragment, EDIT_NOTES_DETAIL)
            }
        })

    }

    /**
     * Only a RESULT_OK answer to EDIT_NOTES_DETAIL is handled; a missing bundle or missing "note"
     * key stores and shows an empty string.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == EDIT_NOTES_DETAIL && resultCode == Activity.RESULT_OK) {
            userBean?.likeNote = data?.getString("note", "") ?: ""

            requireView().findViewById<TextView>(R.id.tv_notes).text = userBean!!.likeNote
        }
    }


}

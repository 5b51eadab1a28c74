/*
 * Runs a photo picking flow configured by the shared SelectionSpec singleton. onCreate applies the
 * spec's theme. init then does one of two things: it finishes with RESULT_CANCELED if the spec was
 * never set up, or it waits for write storage permission and then opens the camera
 * (singleTakePhoto) or loads PhotoFragment into the container. Tapping a grid item opens a crop
 * fragment when crop is on, and otherwise a preview fragment fed by the selected-item collection.
 * A camera result for request code 2 either goes to crop or is compressed to JPEG and returned as
 * a PhotoResult extra before finishing; any non-OK result finishes the activity.
 */
package com.quavimex.base.photo.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle

import com.quavimex.android.R
import com.quavimex.base.ext.showPermissionDeniedDialog
import com.quavimex.base.photo.internal.compressor.Compress
import com.quavimex.base.photo.internal.compressor.strategy.Luban
import com.quavimex.base.photo.internal.entity.Album
import com.quavimex.base.photo.internal.entity.Item
import com.quavimex.base.photo.internal.entity.PhotoResult
import com.quavimex.base.photo.internal.entity.SelectionSpec
import com.quavimex.base.photo.internal.model.SelectedItemCollection
import com.quavimex.base.photo.internal.ui.AlbumPreviewFragment
import com.quavimex.base.photo.internal.ui.PhotoCropFragment
import com.quavimex.base.photo.internal.ui.adapter.AlbumMediaAdapter
import com.quavimex.base.photo.utils.MediaStoreCompat
import com.quavimex.base.photo.utils.PathUtils
import com.quavimex.base.ui.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Receives grid clicks, selection state changes and capture requests from AlbumMediaAdapter.
 */
class PhotoActivity : BaseActivity(), AlbumMediaAdapter.CheckStateListener,
    AlbumMediaAdapter.OnMediaClickListener, AlbumMediaAdapter.OnPhotoCapture {

    companion object {
        /**
         * Intent extra key under which compression returns the PhotoResult to the caller.
         */
        const val FRAGMENT_RESULT_PHOTO = "RESULT_PHOTO"
        const val CHECK_STATE = "checkState"
        /**
         * File name given to PathUtils.getOutFile as the crop output target, both for grid taps
         * and for camera results.
         */
        const val CROP_JPG = "crop_temp.jpg"
        const val COMPRES_JPG = "compress_temp.jpg"
    }

    override fun onUpdate() {

    }

    /**
     * Created in init only when capture or singleTakePhoto is set. It holds the URI and path of
     * the photo being taken, which onActivityResult reads back.
     */
    private var mMediaStoreCompat: MediaStoreCompat? = null
    /**
     * Assigned in onCreate before super.onCreate runs, so everything after that can read it.
     */
    private lateinit var mSpec: SelectionSpec
    private val mRxPermissions by lazy { RxPermissions(this) }
    /**
     * Created only after permission is granted in the gallery branch, which is why
     * onSaveInstanceState reaches it through a safe call.
     */
    private var mSelectedCollection: SelectedItemCollection? = null

    /**
     * Both branches start the new fragment with a Fade enter transition and share the tapped view
     * under the name "Image". Crop writes into CROP_JPG, while preview receives the current
     * selection bundle.
     */
    override fun onMediaClick(album: Album?, item: Item, adapterPosition: Int, view: View) {
        if (mSpec.crop) {
            val fragment = PhotoCropFragment.newInstance(
                item.uri!!,
                PathUtils.getOutFile(this, fileName = CROP_JPG)
            )
            fragment.enterTransition = Fade()
            extraTransaction().addSharedElement(
                view,
                "Image"
            ).start(fragment)
        } else {
            val albumPreviewFragment =
                AlbumPreviewFragment.newInstance(album, item, mSelectedCollection!!.dataWithBundle, true)
            albumPreviewFragment.enterTransition = Fade()
            extraTransaction().addSharedElement(
                view,
                "Image"
            ).start(albumPreviewFragment)
        }
    }

    /**
     * The same code, 2, is used in init and checked in onActivityResult. If mMediaStoreCompat was
     * never created, the safe call does nothing.
     */
    override fun capture() {
        // 2 is the camera capture request code
        mMediaStoreCompat?.dispatchCaptureIntent(this, 2)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo
    }

    /**
     * The theme must be set before super.onCreate. In singleTakePhoto mode the entry animation is
     * turned off, matching finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mSpec = SelectionSpec.instance
        setTheme(mSpec.themeId)
        if (mSpec.singleTakePhoto) overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    override fun init(savedInstanceState: Bundle?) {
        // hasInited false means SelectionSpec was never configured, so the activity returns
        // RESULT_CANCELED at once.
        if (!mSpec.hasInited) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        if (mSpec.needOrientationRestriction()) {
            requestedOrientation = mSpec.orientation
        }
        // Either camera mode needs a capture strategy; without one, init throws instead of
        // continuing.
        if (mSpec.capture || mSpec.singleTakePhoto) {
            mMediaStoreCompat = MediaStoreCompat(this)
            if (mSpec.captureStrategy == null)
                throw RuntimeException(
                    "Don't forget to set CaptureStrategy."
                )
            mMediaStoreCompat!!.setCaptureStrategy(
                mSpec.captureStrategy!!
            )
        }
        // The subscription is disposed at ON_DESTROY. A denied permission shows the denial dialog
        // instead of any content.
        mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { permission ->
                if (permission.granted) {
                    if (mSpec.singleTakePhoto) {
                        // After recreation the camera is already open, so it is not launched again.
                        if (savedInstanceState == null) mMediaStoreCompat!!.dispatchCaptureIntent(
                            this,
                            2
                        )
                    } else {
                        mSelectedCollection = SelectedItemCollection(this)
                        mSelectedCollection!!.onCreate(savedInstanceState)
                        // After recreation the restored PhotoFragment is kept, so a second one is
                        // not stacked on top.
                        if (findFragment(PhotoFragment::class.java) == null)
                            loadRootFragment(
                                R.id.container,
                                PhotoFragment()
                            )
                    }
                } else
                    showPermissionDeniedDialog(permission, true)
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for example a cancelled camera, ends the activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (mSpec.crop) {
                    val uri = mMediaStoreCompat!!.currentPhotoUri
                    // Keeps a restored crop fragment instead of adding another one.
                    if (findFragment(PhotoCropFragment::class.java) == null)
                        loadRootFragment(
                            R.id.container,
                            PhotoCropFragment.newInstance(
                                uri!!,
                                PathUtils.getOutFile(this, fileName = CROP_JPG)
                            )
                        )
                } else {
                    val path = mMediaStoreCompat!!.currentPhotoPath
                    // The loading dialog stays up until compression ends, because both the success
                    // and the error path finish the activity.
                    showLoadingDialog()
                    compression(File(path))
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Compresses the file as JPEG at quality 80 with the Luban strategy. Work runs on the io
     * scheduler, results arrive on the main thread, and the stream is bound to this activity's
     * lifecycle.
     */
    fun compression(file: File) {
        Compress.with(this, file)
            .setFormat(Bitmap.CompressFormat.JPEG)
            .setQuality(80)
            .strategy(Luban())
            .setIgnoreSize(200, false)
            .asFlowable()
            .bindToLifecycle(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val i = Intent()
                // The compressed file is wrapped as a file URI, with false as the first
                // PhotoResult argument.
                i.putExtra(FRAGMENT_RESULT_PHOTO, PhotoResult(false, Uri.fromFile(it)))
                setResult(Activity.RESULT_OK, i)
                finish()
            }, {
                // On failure no result is set, so the caller gets RESULT_CANCELED unless a result
                // was set earlier.
                finish()
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mSelectedCollection?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callbacks held by the singleton spec so it does not keep them after this
        // activity is destroyed.
        mSpec.onCheckedListener = null
        mSpec.onSelectedListener = null
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation is suppressed in singleTakePhoto mode,
        // mirroring onCreate.
        if (mSpec.singleTakePhoto) overridePendingTransition(0, 0)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        setResult(Activity.RESULT_CANCELED)
    }

}

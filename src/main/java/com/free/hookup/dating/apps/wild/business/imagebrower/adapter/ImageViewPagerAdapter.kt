/*
 * Builds the pages of a swipeable photo browser for a ViewPager. The constructor flattens a
 * profile's public photos, its private photos (either as real pages or as one locked count), and
 * an extra photo list into mDatas, which getCount and instantiateItem then read. Each photo page
 * is a zoomable view whose taps and scale changes go to the listener set through
 * setOnViewTapListene. A locked page forwards only its click. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt after a data change.
 */
package com.free.hookup.dating.apps.wild.business.imagebrower.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.selravo.core.account.PhotoModel

import me.relex.photodraweeview.OnScaleChangeListener
import me.relex.photodraweeview.OnViewTapListener
import me.relex.photodraweeview.PhotoDraweeView

class ImageViewPagerAdapter constructor(
    mContext: Context,
    mUserProfileBean: UserProfile? = null,
    photos: List<PhotoModel>? = null
) : PagerAdapter() {
    /**
     * This stays null until setOnViewTapListene is called, and every callback uses ?., so taps and
     * zooms before then are silently dropped.
     */
    private var mListener: OnImageBrowserViewListener? = null
    // Holds PhotoModel pages, or an Int count standing for locked private photos
    private val mDatas = arrayListOf<Any>()
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    fun setOnViewTapListene(onImageBrowserViewListener: OnImageBrowserViewListener) {
        mListener = onImageBrowserViewListener
    }

    /**
     * The order is public photos, then private photos or their count, then the photos argument.
     * For example, 3 public photos plus 2 private photos with a desc set gives [p1, p2, p3, 2], so
     * getCount returns 4.
     */
    init {
        mUserProfileBean?.let { user ->
            user.publicPhotos?.let {
                mDatas.addAll(it)
            }
            user.privatePhotos?.let {
                if (it.isNotEmpty()) {
                    // Only the first private photo's desc decides how all of them are shown: when
                    // it is null or empty they become normal pages, otherwise one Int placeholder
                    // page holds their count.
                    if (it[0].desc.isNullOrEmpty()) {
                        mDatas.addAll(it)
                    } else {
                        mDatas.add(it.size)
                    }
                }
            }
        }
        if (!photos.isNullOrEmpty()) {
            mDatas.addAll(photos!!)
        }
    }

    override fun getCount(): Int {
        return mDatas.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val item = mDatas[position]
        val view: View
        if (item is PhotoModel) {
            view = inflater.inflate(R.layout.item_image_browser, null)
            val photoView = view.findViewById<PhotoDraweeView>(R.id.photo_zoom_view)
            photoView.setPhotoUri(item.photo.run { if (startsWith("http") || startsWith("file://")) Uri.parse(this) else Uri.parse("file://$this") })
            photoView.attacher.setOnViewTapListener(object : OnViewTapListener {
                override fun onViewTap(tappedView: View, x: Float, y: Float) {
                    mListener?.onTapClick(tappedView, position, item)
                }

            })
            photoView.attacher.setOnScaleChangeListener(object : OnScaleChangeListener {
                override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
                    mListener?.onScaleChange(focusX, focusY)
                }
            })
        } else {
            // Init only ever adds PhotoModel items or an Int, so any item that is not a photo is
            // taken to be the private photo count.
            val privateNum = item as Int
            view = inflater.inflate(R.layout.item_matches_private_photos, null) as View
            view.findViewById<TextView>(R.id.tv_title).text =
                "$privateNum private photo${if (privateNum > 1) "s" else ""}"
            view.findViewById<TextView>(R.id.tv_message).setText(R.string.when_match_you_can_see_private_photo)
            view.setOnClickListener {
                // Passing a null photo lets the listener tell a tap on the locked page from a tap
                // on a real photo.
                mListener?.onTapClick(it, position, null)
            }
        }
        // The page view itself is returned as the key object, which is what the identity check in
        // isViewFromObject and the cast in destroyItem rely on.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // Every page is reported as gone, so notifyDataSetChanged destroys and recreates all
        // visible pages.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    interface OnImageBrowserViewListener {
        fun onTapClick(v: View, position: Int, photoBean: PhotoModel?)
        fun onScaleChange(focusX: Float, focusY: Float)
    }
}

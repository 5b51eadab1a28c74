/*
 * Multi-type ViewPager2 adapter that sends each MediaModel to one of three providers based on its
 * URIs. What happens when a photo expires is left to the subclass, and only the photo provider
 * reports expiry, through expired().
 */
package com.selravo.business.imageviewer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.selravo.business.imageviewer.MediaModel

abstract class MediaAdapter : BaseProviderMultiAdapter<MediaModel>() {

    companion object {
        private const val MEDIA_VIEW_TYPE_IMAGE = 1
        private const val MEDIA_VIEW_TYPE_VIDEO = 2
        private const val MEDIA_VIEW_TYPE_PRIVATE = 3
    }

    init {
        addItemProvider(PrivatePhotoItemProvider(MEDIA_VIEW_TYPE_PRIVATE))
        addItemProvider(VideoItemProvider(MEDIA_VIEW_TYPE_VIDEO))
        addItemProvider(object : PhotoItemProvider(MEDIA_VIEW_TYPE_IMAGE) {
            override fun imageExpired() {
                expired()
            }
        })
    }

    abstract fun expired()

    /**
     * A null mediaUri is checked first, so an item without a mediaUri is a private placeholder
     * even if it has a videoUri; otherwise a videoUri makes it a video, and anything else is a
     * plain image.
     */
    override fun getItemType(data: List<MediaModel>, position: Int): Int {
        // 返回对应的布局
        val item = data[position]
        return if (item.mediaUri == null) {
            return MEDIA_VIEW_TYPE_PRIVATE
        } else if (item.videoUri != null) {
            MEDIA_VIEW_TYPE_VIDEO
        } else {
            MEDIA_VIEW_TYPE_IMAGE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Turning off over-scroll removes the edge glow at the first and last page.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.parent.apply {
            this as ViewPager2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }
    }
}

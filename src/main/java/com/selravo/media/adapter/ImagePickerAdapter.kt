/*
 * Shows media thumbnails in a grid and feeds Glide's RecyclerView preloader. On attachment it
 * fixes the thumbnail size at 150 dp, builds a high-priority preload request and sizes the view
 * pool from the span count and the number of rows visible. convert and the preload callbacks both
 * load each item by its uri at that size. Video duration labels are worked out once per item id
 * and cached in a map kept for the adapter's lifetime.
 */
package com.selravo.media.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.common.dp
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.clear
import com.selravo.common.imageloader.glide.GlideApp
import com.selravo.common.imageloader.glide.GlideRequest
import com.selravo.common.imageloader.loadImage
import com.selravo.media.R
import com.selravo.media.model.Image
import com.selravo.media.utils.ImagePickerUtils

class ImagePickerAdapter :
    BaseQuickAdapter<Image, BaseViewHolder>(R.layout.media_picker_list_item),
    ListPreloader.PreloadModelProvider<Image> {

    /**
     * Zero until onAttachedToRecyclerView runs; it serves as both the bind override size and the
     * preload size.
     */
    private var photoSize: Int = 0
    private var preloadRequest: GlideRequest<Drawable>? = null
    private val videoDurationHolder = HashMap<Long, String>()

    override fun convert(holder: BaseViewHolder, item: Image) {
        holder.setVisible(R.id.photo_gif_image, item.isGif)
        val videoDurationText = holder.getView<TextView>(R.id.video_duration_text)
        if (item.isVideo) {
            videoDurationText.visible().text = getVideoDurationLabel(item)
        } else {
            videoDurationText.gone()
        }

        holder.getView<ImageView>(R.id.photo_thumbnail_image)
            .loadImage(item.uri) {
                placeholder(R.color.gray_4)
                override(photoSize, photoSize)
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        photoSize = recyclerView.dp(150)

        preloadRequest = GlideApp.with(recyclerView)
            .asDrawable()
            .priority(Priority.HIGH)

        var spanCount = 1
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            spanCount = it.spanCount
        }
        // Counts the rows that fit on screen, falling back to 5 when the list has no height yet;
        // for example, a 1200 px list with 450 px thumbnails gives 2 by integer division.
        var maxPreload = 5
        if (recyclerView.height > 0) {
            maxPreload = recyclerView.height / photoSize
        }

        val sizeProvider = FixedPreloadSizeProvider<Image>(photoSize, photoSize)
        // The preloader looks ten items ahead in the scroll direction.
        val preloader = RecyclerViewPreloader<Image>(
            GlideApp.with(recyclerView), this, sizeProvider, 10
        )
        // Keeps two screens of holders for view type 0; for example, 3 spans times 2 rows times 2
        // gives 12.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, (spanCount * maxPreload) * 2)
        recyclerView.setItemViewCacheSize(0)
        recyclerView.addOnScrollListener(preloader)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getView<ImageView>(R.id.photo_thumbnail_image).clear()
    }

    private fun getVideoDurationLabel(item: Image): String {
        // Builds a MediaStore content uri from the item id and resolves the label only on the
        // first request, so later binds of the same id reuse the cached text.
        if (!videoDurationHolder.containsKey(item.id)) {
            val path: Uri = Uri.withAppendedPath(
                MediaStore.Files.getContentUri("external"),
                "" + item.id
            )
            videoDurationHolder[item.id] = ImagePickerUtils.getVideoDurationLabel(context, path)
        }
        return videoDurationHolder[item.id] ?: ""
    }

    override fun getPreloadItems(position: Int): MutableList<Image> {
        // Each adapter position maps to just its own item.
        return data.subList(position, position + 1)
    }

    override fun getPreloadRequestBuilder(item: Image): RequestBuilder<*>? {
        // Null until the adapter is attached.
        return preloadRequest?.load(item.uri)
    }

}

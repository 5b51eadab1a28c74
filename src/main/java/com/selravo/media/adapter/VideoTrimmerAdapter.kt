/*
 * Fills a trimmer strip with frames decoded from one video uri. Each whole second of the duration
 * gives one item, and each item is drawn at 62 dp.
 */
package com.selravo.media.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.common.dp
import com.selravo.common.imageloader.glide.GlideApp
import com.selravo.media.R

internal class VideoTrimmerAdapter(private val source: Uri) : BaseQuickAdapter<Long, BaseViewHolder>(
    R.layout.media_picker_video_trim_item,
    mutableListOf()
) {

    private val resize: Int = 62.dp

    init {
        animationEnable = true
    }

    override fun convert(holder: BaseViewHolder, item: Long) {
        // The item layout's root must be an ImageView, or this cast throws.
        val imageView = holder.itemView as ImageView

        GlideApp.with(imageView)
            .asBitmap()
            .load(source)
            .placeholder(R.color.gray_4)
            .apply(
                RequestOptions()
                    .frame(item)
            )
            .override(resize)
            .into(imageView)
    }

    fun setTotalDuration(duration: Long) {
        // Partial seconds are dropped: 4500 ms gives frames at 0, 1, 2 and 3 s, and anything under
        // 1000 ms gives an empty list.
        val d = duration / 1000

        // One frame per second, frame times in microseconds
        val list = mutableListOf<Long>()
        for (i in 0 until d) {
            list.add(i * 1000000)
        }

        setNewInstance(list)
    }

}

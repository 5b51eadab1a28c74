/*
 * Binds GifModel items to image cells whose width follows each item's aspect ratio, and loads each
 * url with a main-coloured loading indicator. When first attached to a RecyclerView that has no
 * empty view, it installs a centred text view that shows when the list is empty.
 */
package com.selravo.business.chat.adapter

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.chat.model.GifModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.imageloader.loadImage

class ChatGifAdapter :
    BaseQuickAdapter<GifModel, BaseViewHolder>(R.layout.busi_chat_gif_item) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Skipped when an empty view is already set, so a later attach keeps it instead of
        // building another.
        if (!hasEmptyView()) {
            val emptyText = TextView(context)
            emptyText.gravity = Gravity.CENTER
            emptyText.setText(R.string.chat_gif_not_found)
            emptyText.setTextColor(getColorEx(R.color.black_1))
            emptyText.textSize = 16f
            this.setEmptyView(emptyText)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GifModel) {
        val image = holder.getView<ImageView>(R.id.chat_gif_image)

        val params = image.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Width is 100dp scaled by width/height; a 320x160 item gets a 200dp-wide cell, and height
        // stays as the layout sets it.
        params.width = (image.dp(100) * (item.width.toFloat() / item.height)).toInt()
        image.layoutParams = params

        image.loadImage(item.url) {
            showLoading()
            showLoadingColor(getColorEx(R.color.main))
        }
    }
}

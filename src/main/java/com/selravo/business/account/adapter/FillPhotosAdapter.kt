/*
 * Shows four small photo slots, filling them from the data list and leaving later slots empty.
 * Photos that carry a video get a marker. The fixed slot count, a single view type and a direct
 * bind bypass the base adapter's handling of header, footer and empty views.
 */
package com.selravo.business.account.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.getColorEx
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.PhotoModel

class FillPhotosAdapter : BaseQuickAdapter<PhotoModel?, BaseViewHolder>(R.layout.busi_account_fill_edit_photo_item) {

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null
    }

    // Binds every slot, including empty ones beyond the data size
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, getItemOrNull(position))
    }

    override fun convert(holder: BaseViewHolder, item: PhotoModel?) {
        holder.getView<ImageView>(
            R.id.user_fill_photo_image,
        ).loadImage(item?.smallPicture) {
            if (item != null) {
                showLoading()
                showLoadingColor(getColorEx(R.color.main))
            }
        }
        // The video marker shows only when the photo has a non-empty videoUrl; empty slots have no
        // item, so the marker stays hidden there.
        holder.setVisible(R.id.user_fill_video_flag_image, !item?.videoUrl.isNullOrEmpty())
    }

    override fun getDefItemCount(): Int {
        return 4
    }
}

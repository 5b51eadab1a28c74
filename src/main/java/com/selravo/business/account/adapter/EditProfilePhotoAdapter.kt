/*
 * Shows four photo slots for profile editing. Slots fill from the front of data, and the rest show
 * an upload placeholder. Each slot view gets its click handlers once, when it is created, and
 * reads its current position on every tap. A filled slot goes to deleteFunc, and any slot goes to
 * itemClickFunc, with null for an empty one. Callers change photos only through setList, removeAt,
 * removeIf and addData, and each of these redraws every slot.
 */
package com.selravo.business.account.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.PhotoModel
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class EditProfilePhotoAdapter constructor(
    private val publicPhoto: Boolean = true,
    data: List<PhotoModel>? = null,
    private val deleteFunc: (index: Int, data: PhotoModel) -> Unit,
    private val itemClickFunc: (index: Int, data: PhotoModel?) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Backing list. getItemCount ignores its size, so indexes 0 to 3 map to slots and anything
     * past index 3 is never shown.
     */
    var data: MutableList<PhotoModel> = mutableListOf()


    init {
        setHasStableIds(true)
        if (data != null) {
            this.data.addAll(data)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The 18dp transparent spacing is added only when the list has no decoration yet, so
        // attaching the adapter again does not stack gaps.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                VerticalDividerItemDecoration.Builder(recyclerView.context)
                    .size(recyclerView.dp(18))
                    .color(Color.TRANSPARENT)
                    .build(),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateDefViewHolder(parent, viewType)
    }

    private fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(
            parent.getItemView(
                R.layout.busi_account_edit_photo_item,
            ),
        )
        holder.getView<View>(R.id.edit_photo_remove_btn).onClick {
            val bindingAdapterPosition = holder.bindingAdapterPosition
            // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being removed or
            // rebound; taps at that moment are dropped.
            if (bindingAdapterPosition != -1) {
                // Empty slots have no item, so the remove button calls deleteFunc only for a
                // filled slot.
                getItem(bindingAdapterPosition)?.let { item ->
                    deleteFunc(bindingAdapterPosition, item)
                }
            }
        }
        holder.itemView.onClick {
            val bindingAdapterPosition = holder.bindingAdapterPosition
            if (bindingAdapterPosition != -1) {
                itemClickFunc(bindingAdapterPosition, getItem(bindingAdapterPosition))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.getView<ImageView>(
            R.id.edit_photo_image,
        ).loadImage(item?.bigPicture) {
            if (item != null) {
                showLoading()
                showLoadingColor(getColorEx(R.color.main))
            }
        }
        holder.setGone(
            R.id.edit_photo_remove_btn,
            item == null || (publicPhoto && data.size == 1),
        )
        holder.setGone(
            R.id.edit_photo_upload_image,
            item != null,
        )
        if (publicPhoto) {
            holder.setImageResource(R.id.edit_photo_upload_image, R.drawable.photo_public_default_upload_icon)
        } else {
            holder.setImageResource(R.id.edit_photo_upload_image, R.drawable.photo_private_default_upload_icon)
        }
    }


    fun getItem(position: Int): PhotoModel? {
        return data.getOrNull(position)
    }

    override fun getItemCount(): Int {
        // Always four slots. With two photos, positions 2 and 3 bind a null item and show the
        // upload icon.
        return 4
    }

    override fun getItemId(position: Int): Long {
        // Filled slots use photoId as their id, and empty slots fall back to their position.
        return getItem(position)?.photoId?.toLong() ?: position.toLong()
    }

    fun setList(list: Collection<PhotoModel>?) {
        // Clearing is skipped when the adapter's own list is passed in, because clearing first
        // would empty that list before it is copied.
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        // Positions at or past the data size are empty slots with nothing to remove.
        if (position >= this.data.size) return
        data.removeAt(position)
        notifyDataSetChanged()
    }

    fun removeIf(block: (PhotoModel) -> Boolean) {
        // Removes only the first match, and the redraw happens even when nothing matched.
        val removeData = data.firstOrNull(block)
        if (removeData != null) {
            data.remove(removeData)
        }
        notifyDataSetChanged()
    }

    fun addData(data: PhotoModel) {
        this.data.add(data)
        notifyDataSetChanged()
    }
}

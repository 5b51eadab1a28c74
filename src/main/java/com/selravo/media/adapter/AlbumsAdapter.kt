/*
 * Binds album folders to rows that show the name, item count, a selection mark and a thumbnail of
 * the folder's first item. setFolders stores the video flag before replacing the data, so every
 * row bound after it uses the video count string or the picture count string to match. Change
 * animations are turned off on the attached list.
 */
package com.selravo.media.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.common.getStringEx
import com.selravo.common.imageloader.loadImage
import com.selravo.media.R
import com.selravo.media.model.Folder

internal class AlbumsAdapter : BaseQuickAdapter<Folder, BaseViewHolder>(R.layout.media_picker_albums_list_item) {

    private var video: Boolean = false

    fun setFolders(folders: MutableList<Folder>, video: Boolean) {
        this.video = video
        setNewInstance(folders)
    }

    override fun convert(holder: BaseViewHolder, item: Folder) {
        // An unselected folder's mark is gone, so it takes no layout space.
        holder.setGone(R.id.album_selected, !item.selected)
        holder.setText(R.id.album_name, item.folderName)
        if (video) {
            holder.setText(R.id.album_count, getStringEx(R.string.videos_count, item.images.size))
        } else {
            holder.setText(R.id.album_count, getStringEx(R.string.pictures_count, item.images.size))
        }

        val image = item.images.firstOrNull()
        // An empty folder passes a null uri, so only the grey placeholder shows.
        holder.getView<ImageView>(R.id.album_image).loadImage(image?.uri) {
            placeholder(R.color.gray_4)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

}

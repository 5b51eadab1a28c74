/*
 * Feeds a grid of photo slots from a list of PhotoModel, showing each photo's icon or an add-photo
 * default image. Both the constructor list and later setGridData calls are copied into an internal
 * list, and getView reads that list through getItem.
 */
package com.free.hookup.dating.apps.wild.business.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.selravo.core.account.PhotoModel
import com.free.hookup.dating.apps.wild.utils.CollectionUtil
import com.quavimex.android.extension.setImageUriAndDefImage

class PhotosViewAdapter(private val mContext: Context, private var mGridData: List<PhotoModel>) : BaseAdapter() {
    /**
     * Internal copy the views read from; later changes to the caller's list show only once it is
     * passed to setGridData again.
     */
    private var mData: MutableList<PhotoModel> = ArrayList()
    private val inflater:LayoutInflater = LayoutInflater.from(mContext)

    init {
        if (!CollectionUtil.isNullOrEmpty(mGridData)) {
            mData.addAll(mGridData)
        }
    }

    fun setGridData(mGridData: List<PhotoModel>) {
        mData.clear()
        mData.addAll(mGridData)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): PhotoModel? {
        // Positions past the data give null; for example, with two photos, slots 2 and 3 have no
        // item.
        return if (position <= mData.size - 1) {
            mData[position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        // Always four slots, whatever the list size; slots without a photo fall back to the
        // default image.
        return 4
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        var convertView:View? = view
        val item = this.getItem(position)
        var holder: ViewHolder?
        if (convertView == null) {
            // A new cell stores its ViewHolder as the tag, so recycled cells skip the findViewById
            // lookup.
            convertView = inflater.inflate(R.layout.item_photos, null)
            holder = ViewHolder()
            holder.imageView = convertView!!.findViewById(R.id.siv)
            convertView.tag = holder
        } else {
            holder = convertView!!.tag as ViewHolder
        }
        if (holder!!.imageView != null) {
            // A slot with no photo, or a photo with no icon, passes an empty URI together with
            // add_photo_s as the default drawable.
            holder!!.imageView!!.setImageUriAndDefImage(
                item?.icon?:"",
                R.drawable.add_photo_s,
                0,
                0,
                true);
        }
        return convertView
    }

    private inner class ViewHolder{
        var imageView: SimpleDraweeView? = null
    }
}

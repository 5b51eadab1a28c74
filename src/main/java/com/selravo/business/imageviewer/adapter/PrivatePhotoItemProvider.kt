/*
 * Binds the placeholder page for an item with no mediaUri, showing a private-photo count title in
 * singular or plural form.
 */
package com.selravo.business.imageviewer.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.imageviewer.MediaModel
import com.selravo.common.getStringExWithNumber

class PrivatePhotoItemProvider(private val viewType: Int) :
    BaseItemProvider<MediaModel>() {

    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return R.layout.busi_imageviewer_private_layout
    }

    override fun convert(helper: BaseViewHolder, item: MediaModel) {
        // The count is read from args as a string; a missing or non-numeric value shows as 0.
        val count = item.args?.get("count")?.toIntOrNull() ?: 0
        helper.setText(R.id.user_profile_private_title_text, getStringExWithNumber(count, R.string.user_private_photo_count, R.string.user_private_photos_count))
    }
}

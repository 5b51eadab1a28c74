package com.selravo.business.account.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.api.enums.DistanceType
import com.selravo.api.model.UserProfileModel
import com.selravo.common.ext.formatDistance
import com.selravo.common.imageloader.loadImage
import com.selravo.core.cache.AppCache
import com.selravo.res.getProfileSquarePlaceholder
import com.selravo.utils.getDateString

/**
 * Shows blocked user profiles as rows with avatar, name and age, gender and distance, and the
 * block date. LoadMoreModule lets the list load further pages. Taps on the unblock button and on
 * the row container reach the child click listener.
 */
class BlockedListAdapter : BaseQuickAdapter<UserProfileModel, BaseViewHolder>(R.layout.busi_account_blocked_list_item), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.contact_unblock_btn, R.id.contact_container)
    }

    override fun convert(holder: BaseViewHolder, item: UserProfileModel) {

        // The gender-based placeholder is used both while the image loads and when it fails.
        holder.getView<ImageView>(R.id.contact_avatar_iv)
            .loadImage(item.photo?.smallPicture){
                crossFade()
                placeholder(item.gender.getProfileSquarePlaceholder())
                error(item.gender.getProfileSquarePlaceholder())
            }

        holder.setText(R.id.contact_name_text, String.format("%s, %s", item.username, item.ageString))

        holder.setText(
            R.id.contact_info_text,
            String.format(
                "%s | %s", item.genderString, item.distance.formatDistance(
                    AppCache.distanceConverter == DistanceType.MI.type
                )
            )
        )

        // A null blockedDt leaves the time text empty.
        holder.setText(R.id.contact_time_text, item.blockedDt?.getDateString() ?: "")

    }
}

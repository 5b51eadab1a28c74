/*
 * Draws a paged grid of user profiles as contact tiles whose look depends on the list type.
 * convert first decides whether to blur the tile. A blurred tile gets a blurred icon image and
 * hides the badge, the comment, the name and the shadow. A normal tile loads the big picture and
 * sets the comment hint and the "new" badge. In a LIKED_ME list it also adds the user id to the
 * caller's viewedUser set. Every tile gets a name line with the age and, for verified users, an
 * icon.
 */
package com.selravo.business.main.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.selravo.R
import com.selravo.api.enums.GenderType
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.model.UserProfileModel
import com.selravo.business.main.model.ContactDetailsType
import com.selravo.common.dp
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.AccountStore
import com.selravo.res.getProfileSquarePlaceholder

/**
 * viewedUser is owned by the caller and filled during binding. Rows are bound again as they scroll
 * back into view, so the set keeps each id only once.
 */
class ContactDetailsAdapter(private val type: ContactDetailsType,private val viewedUser:HashSet<String>) :
    BaseQuickAdapter<UserProfileModel, BaseViewHolder>(R.layout.busi_main_contact_details_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserProfileModel) {

        val iv = holder.getView<ImageView>(R.id.contact_avatar_iv)
        // Blur applies only in LIKED_ME lists, for an account that is not VIP and whose gender
        // differs from Female. Any other gender value also gets the blur.
        val blur = type == ContactDetailsType.LIKED_ME && !AccountStore.isVIP && AccountStore.gender.compareTo(
            GenderType.Female.type) != 0

        if (blur) {
            iv.loadImage(item.photo?.icon) {
                crossFade()
                // The width is 0 before layout, so it has a floor of 320: width 0 loads at 320,
                // and width 540 loads at 540.
                override(holder.itemView.width.coerceAtLeast(320))
                placeholder(item.gender.getProfileSquarePlaceholder())
                error(item.gender.getProfileSquarePlaceholder())
                blur(25, 5)
            }
            // Views are recycled, so every branch must set each optional view again. Otherwise a
            // tile would keep the hint or badge from its last binding.
            holder.setGone(R.id.contact_new_tv,true)
            holder.setGone(R.id.contact_comment_text,true)
            holder.setGone(R.id.contact_comment_iv,true)
        } else {

            if (type == ContactDetailsType.LIKED_ME) {
                viewedUser.add(item.userId)

                if (item.canViewNote) {
                    // When canViewNote is true, likeNote must be non-null, or !! throws. Note type
                    // 1 means photo, 2 means bio, and any other value means profile.
                    when (item.likeNote!!.noteType) {
                        1 -> holder.setText(R.id.contact_comment_text, R.string.commented_on_your_photo)
                        2 -> holder.setText(R.id.contact_comment_text, R.string.commented_on_your_bio)
                        else -> holder.setText(R.id.contact_comment_text, R.string.commented_on_your_profile)
                    }
                    holder.setVisible(R.id.contact_comment_text,true)
                    holder.setVisible(R.id.contact_comment_iv,true)
                } else {
                    holder.setGone(R.id.contact_comment_text,true)
                    holder.setGone(R.id.contact_comment_iv,true)
                }

            } else {
                holder.setGone(R.id.contact_comment_text,true)
                holder.setGone(R.id.contact_comment_iv,true)
            }

            // The badge is hidden once hasViewed is 1, or in lists other than MATCHED and
            // LIKED_ME. For example, a LIKED_ME row with hasViewed 0 shows it.
            holder.setGone(
                R.id.contact_new_tv,
                item.hasViewed == 1 || (type != ContactDetailsType.MATCHED && type != ContactDetailsType.LIKED_ME)
            )

            iv.loadImage(item.photo?.bigPicture) {
                crossFade()
                override(holder.itemView.width.coerceAtLeast(320))
                placeholder(item.gender.getProfileSquarePlaceholder())
                error(item.gender.getProfileSquarePlaceholder())
            }
        }

       holder.setText(R.id.contact_name_text, buildSpannedString {
            append(item.username)
            append(", ")
            append(item.ageString)
            if (item.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {

                val drawable = ContextCompat.getDrawable(context, R.drawable.account_photo_verified_icon)!!.apply {
                    setBounds(0, 0, context.dp(18), context.dp(18))
                }
                val span = QMUIMarginImageSpan(drawable, -100, context.dp(5), 0, 0)

                inSpans(span) {
                    // The span draws the drawable in place of this text, so the icon follows the
                    // age.
                    append("[icon]")
                }

            }
        })

        // These use setVisible, not setGone, so the views keep their space while blurred.
        holder.setVisible(R.id.contact_view_shadow,!blur)
        holder.setVisible(R.id.contact_name_text,!blur)

    }

}

/*
 * Shows a list of Realm conversations as match cards, each with the matched user's avatar, name, a
 * photo-verified badge and an unviewed dot. A single item provider is registered under view type
 * 1, and getItemType returns 1 for every position, so every row is bound by that provider's
 * convert. Change animations are turned off when the list attaches.
 */
package com.selravo.business.main.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.common.dp
import com.selravo.common.imageloader.loadImage
import com.selravo.im.common.BaseProviderMultiRealmAdapter
import com.selravo.im.core.realm.table.Conversation
import com.selravo.res.getProfilePlaceholder
import io.realm.OrderedRealmCollection
import android.widget.ImageView
import android.widget.TextView

class NewMatchesAdapter(data: OrderedRealmCollection<Conversation>) :
    BaseProviderMultiRealmAdapter<Conversation>(data) {

    init {
        addItemProvider(object : BaseItemProvider<Conversation>(){
            override val layoutId: Int = R.layout.busi_main_new_matches_item
            override val itemViewType: Int = 1

            override fun convert(helper: BaseViewHolder, item: Conversation) {
                // Returns without binding any view when the conversation has no user.
                val user = item.user ?: return
                helper.getView<ImageView>(R.id.message_avatar_image).loadImage(
                    user.icon
                ) {
                    // The gender-based placeholder is shown while the avatar loads and also when
                    // loading fails.
                    placeholder(user.gender.getProfilePlaceholder())
                    error(user.gender.getProfilePlaceholder())
                }
                val nicknameText = helper.getView<TextView>(R.id.message_name_text)
                if (user.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {
                    val drawable = (ContextCompat.getDrawable(
                        nicknameText.context, R.drawable.ic_photo_verify
                    )!!)
                    // setCompoundDrawables needs explicit bounds, so the badge is sized to a 16dp
                    // square and placed after the name.
                    drawable.setBounds(0, 0, nicknameText.context.dp(16), nicknameText.context.dp(16))
                    nicknameText.setCompoundDrawables(null, null, drawable, null)
                } else {
                    // Cleared explicitly because rows are recycled and may still carry a badge
                    // from another user.
                    nicknameText.setCompoundDrawables(null, null, null, null)
                }
                nicknameText.text = user.username
                // The dot shows only while the conversation has not been viewed.
                helper.setVisible(R.id.message_dot_iv, !item.hasViewed)
            }
        })
    }

    /**
     * With change animations off, an updated row is rebound in place instead of cross-fading.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun getItemType(data: List<Conversation>, position: Int): Int = 1
}

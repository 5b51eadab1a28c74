/*
 * Shows conversations from a Realm collection as rows of one layout, through a single item
 * provider. That provider's view type 1 matches what getItemType returns for every position. The
 * provider's convert fills in the avatar, the name with an optional verified badge, the
 * last-message time and preview, and an unread badge capped at "99+". Taps on the row container
 * and the delete button go to the child click listener.
 */
package com.selravo.business.main.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.common.dp
import com.selravo.common.imageloader.loadImage
import com.selravo.im.common.BaseProviderMultiRealmAdapter
import com.selravo.im.core.realm.table.Conversation
import com.selravo.res.getAvatarColorPlaceholder
import com.selravo.utils.getDateString

import io.realm.OrderedRealmCollection

class MessageAdapter(data: OrderedRealmCollection<Conversation>) :
    BaseProviderMultiRealmAdapter<Conversation>(data) {

    init {
        addChildClickViewIds(
            R.id.message_container,
            R.id.message_delete_btn,
        )

        addItemProvider(object : BaseItemProvider<Conversation>() {
            override val layoutId: Int
                get() = R.layout.busi_main_message_item

            override fun convert(helper: BaseViewHolder, item: Conversation) {
                // A conversation with no user returns before any view in the row is set.
                val userModel = item.user ?: return
                helper.getView<ImageView>(R.id.message_avatar_image)
                    .loadImage(userModel.icon) {
                        placeholder(userModel.gender.getAvatarColorPlaceholder())
                        error(userModel.gender.getAvatarColorPlaceholder())
                    }
                helper.setText(
                    R.id.message_name_text,
                    buildSpannedString {
                        append(userModel.username)
                        if (userModel.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {
                            // The badge appears only for the verified status. The drawable is
                            // given a 16dp square bound, and the appended "[icon]" text is drawn
                            // as that image with a 10dp left margin.
                            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_photo_verify)!!.also {
                                it.setBounds(0, 0, context.dp(16), context.dp(16))
                            }
                            inSpans(
                                QMUIMarginImageSpan(drawable, -100, context.dp(10), 0, 0)
                            ) { append("[icon]") }
                        }
                    }
                )
                // If lastMessage or its sendDate is null, the time text is set to null.
                helper.setText(R.id.message_time_text, item.lastMessage?.sendDate?.let { it.getDateString(true) })
                helper.setText(R.id.message_content_text, item.lastMessage?.simpleMessage)
                // The badge is hidden when the unread count is zero or less. Its text is still set
                // below.
                helper.setGone(R.id.message_unread_text, item.unreadMessageCount <= 0)
                helper.setText(
                    R.id.message_unread_text,
                    if (item.unreadMessageCount > 99) "99+" else item.unreadMessageCount.toString()
                )
            }

            // This must equal the value getItemType returns, so that every row resolves to this
            // provider.
            override val itemViewType: Int
                get() = 1

        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Every position returns 1, so every conversation uses the single provider registered in init.
     */
    override fun getItemType(data: List<Conversation>, position: Int): Int {
        return 1
    }
}

/*
 * Shows a list of FeedModel items in a RecyclerView, using one of two row layouts per item
 * depending on whether its feedText is empty. The init block registers the clickable child views,
 * the type delegate and the two layouts. onAttachedToRecyclerView sets up the host list. convert
 * then fills each row: first the shared header, description, like and comment areas, then the body
 * for the row's type. The readOnly flag is applied last and hides the interaction controls.
 * Loading more items at the end of the list comes from the LoadMoreModule interface.
 */
package com.selravo.business.main.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.span.QMUITextSizeSpan
import com.selravo.R
import com.selravo.api.view.VideoViewController
import com.selravo.business.feed.model.FeedType
import com.selravo.business.main.model.FeedModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.sp
import com.selravo.common.ext.visible
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.AccountStore
import com.selravo.media.videoplayer.MasterExoPlayer
import com.selravo.res.FontUtil
import com.selravo.res.getAvatarColorPlaceholder
import com.selravo.res.getProfileSquarePlaceholder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * When readOnly is true, each row hides its more button and the whole comment area. The flag is
 * fixed for the adapter's lifetime.
 */
class FeedAdapter(private val readOnly: Boolean = false) :
    BaseDelegateMultiAdapter<FeedModel, BaseViewHolder>(), LoadMoreModule {

    companion object {
        /**
         * These values must follow the order of the layouts passed to addItemTypeAutoIncrease: 0
         * selects the media layout and 1 selects the text layout. Changing one without reordering
         * the other binds the wrong layout.
         */
        private const val FEED_VIEW_TYPE_PHOTO = 0
        private const val FEED_VIEW_TYPE_TEXT = 1
    }

    init {
        // Taps on these ids go to the child click listener instead of the row click listener. In
        // readOnly mode, all of them except the feed avatar and the like text are hidden.
        addChildClickViewIds(
            R.id.feed_comment_content_text,
            R.id.feed_comment_arrow_image,
            R.id.feed_comment_avatar_image,
            R.id.feed_avatar_image,
            R.id.feed_like_text ,
            R.id.feed_more_btn ,
        )

        // Feeds with text use the text layout, all others the media layout
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<FeedModel>() {
            override fun getItemType(data: List<FeedModel>, position: Int): Int {
                // For example, feedText "" gives 0 (photo/media layout), while "Hi" gives 1. The
                // check is isEmpty, not isBlank, so text made only of spaces still uses the text
                // layout.
                return if (data[position].feedText.isEmpty()) FEED_VIEW_TYPE_PHOTO else FEED_VIEW_TYPE_TEXT
            }
        })
        // Layouts are registered in view type order
        getMultiTypeDelegate()
            ?.addItemTypeAutoIncrease(
                R.layout.busi_main_feed_media_item,
                R.layout.busi_main_feed_text_item
            )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // This check stops a second divider being added when the adapter is attached again. It
        // also skips the divider if the list already has any other decoration.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(context.dp(10))
                    .color(getColorEx(R.color.gray_4))
                    .build()
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: FeedModel) {
        holder.getView<ImageView>(R.id.feed_avatar_image)
            .loadImage(item.photo?.smallPicture)
            {
                crossFade()
                placeholder(item.gender.getAvatarColorPlaceholder())
                error(item.gender.getAvatarColorPlaceholder())
            }
        holder.setText(R.id.feed_username_text, item.username)
        holder.setText(
            R.id.feed_info_text,
            buildSpannedString {
                // Builds text such as "5 min . 2 km". The " . " separator is added only when there
                // is a distance, and it is drawn at 15sp, shifted by -4dp, in the regular font.
                append(item.updateTimeFormat)
                val distanceAndUnit = item.distanceAndUnit
                if (distanceAndUnit.isNotBlank()) {
                    inSpans(
                        QMUITextSizeSpan(context.sp(15), -context.dp(4)),
                        FontUtil.regular
                    ) {
                        append(" . ")
                    }
                    append(distanceAndUnit)
                }
            }
        )
        holder.setText(
            R.id.feed_desc_text,
            when (item.feedType) {
                FeedType.PUBLIC_PHOTO.value -> {
                    val isVideo =
                        item.feedPhoto?.videoUrl?.let { it.isNotBlank() } ?: false
                    if (isVideo) {
                        getStringEx(R.string.feed_uploaded_public_video)
                    } else {
                        getStringEx(R.string.feed_uploaded_public_photo)
                    }
                }

                FeedType.PRIVATE_PHOTO.value -> {
                    getStringEx(R.string.feed_uploaded_private_photo)
                }

                FeedType.ABOUT_ME.value -> {
                    getStringEx(R.string.feed_updated_about_me)
                }

                else -> ""
            }
        )
        holder.getView<TextView>(R.id.feed_like_text).also {
            // Only iVoted == 1 shows the like as selected. Any other value shows it unselected.
            it.isSelected = item.iVoted == 1
            // A count of zero or less shows empty text instead of "0".
            if (item.voteCount > 0) it.text = item.voteCount.toString() else it.text = ""
        }
        // This avatar belongs to the current account, not the feed author, so it is the same on
        // every row.
        holder.getView<ImageView>(R.id.feed_comment_avatar_image)
            .loadImage(AccountStore.smallAvatarUri)
            {
                crossFade()
                placeholder(AccountStore.gender.getAvatarColorPlaceholder())
                error(AccountStore.gender.getAvatarColorPlaceholder())
            }

        // Both branches set the text, color, font, size, divider and arrow. Rows are recycled, so
        // each one must override the styling left by the previous item.
        if (item.comments.isEmpty()) {
            holder.getView<TextView>(R.id.feed_comment_content_text).also {
                it.text = getStringEx(R.string.chat_now) + "..."
                it.setTextColor(getColorEx(R.color.gray_3))
                it.typeface = FontUtil.regular
                it.textSize = 17f
            }
            holder.setVisible(R.id.feed_comment_divider_view, true)
            holder.setGone(R.id.feed_comment_arrow_image, true)
        } else {
            holder.getView<TextView>(R.id.feed_comment_content_text).also {
                it.text = item.comments
                it.setTextColor(getColorEx(R.color.main))
                it.typeface = FontUtil.medium
                it.textSize = 18f
            }
            holder.setGone(R.id.feed_comment_divider_view, true)
            holder.setVisible(R.id.feed_comment_arrow_image, true)
        }
        when (holder.itemViewType) {
            FEED_VIEW_TYPE_PHOTO -> {
                // When feedPhoto is null, the media views are not touched here.
                item.feedPhoto?.also {
                    // A non-blank videoUrl binds the controller to this row's player and hides the
                    // still image. Otherwise, the code loads bigPicture and hides both video
                    // views.
                    if (it.videoUrl.isNotBlank()) {
                        holder.getView<VideoViewController>(R.id.feed_video_view_controller).visible()
                            .setPhotoModel(
                                holder.getView<MasterExoPlayer>(R.id.feed_video_player), it
                            )
                        holder.setVisible(R.id.feed_video_player, true)
                        holder.setGone(R.id.feed_photo_image, true)
                    } else {
                        holder.getView<ImageView>(R.id.feed_photo_image)
                            .visible()
                            .loadImage(it.bigPicture) {
                                crossFade()
                                placeholder(item.gender.getProfileSquarePlaceholder())
                                error(item.gender.getProfileSquarePlaceholder())
                            }
                        holder.setGone(R.id.feed_video_view_controller, true)
                        holder.setGone(R.id.feed_video_player, true)
                    }
                }
            }
            FEED_VIEW_TYPE_TEXT -> {
                holder.setText(R.id.feed_content_text, item.feedText)
            }
        }

        // This runs last so it overrides the visibility set above for the divider and arrow.
        if (readOnly) {
            holder.setGone(R.id.feed_more_btn, true)
            holder.setGone(R.id.feed_comment_avatar_image, true)
            holder.setGone(R.id.feed_comment_content_text, true)
            holder.setGone(R.id.feed_comment_arrow_image, true)
            holder.setGone(R.id.feed_comment_divider_view, true)
        }

    }
}

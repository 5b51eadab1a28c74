/*
 * Binds feed notice rows in a load-more list, each showing the actor's avatar, name and vote time
 * plus at most one preview. convert hides every preview view first, then shows either the about-me
 * text or the feed photo with its video badge. Clicks on the avatar and content container are
 * registered at construction so the host's child-click listener receives them.
 */
package com.selravo.business.feed.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.feed.model.FeedNoticeModel
import com.selravo.business.feed.model.FeedType
import com.selravo.common.imageloader.loadImage
import com.selravo.res.getAvatarColorPlaceholder
import com.selravo.res.getProfileSquarePlaceholder

/**
 * 动态通知列表
 */
class FeedNoticeAdapter :
	BaseQuickAdapter<FeedNoticeModel, BaseViewHolder>(R.layout.busi_feed_notice_item),
	LoadMoreModule {

	init {
		// Only views registered here pass their clicks to the adapter's child-click listener.
		addChildClickViewIds(R.id.feed_avatar_image, R.id.feed_content_container)
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		(recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
	}

	override fun convert(holder: BaseViewHolder, item: FeedNoticeModel) {
		holder.getView<ImageView>(R.id.feed_avatar_image).loadImage(item.photo?.smallPicture) {
			crossFade()
			placeholder(item.gender.getAvatarColorPlaceholder())
			error(item.gender.getAvatarColorPlaceholder())
		}
		holder.setText(R.id.feed_username_text, item.username)
		holder.setText(R.id.feed_like_time_text, item.voteTimeString)
		// Rows are recycled, so all three preview views are hidden first, or a previous item's
		// preview could stay visible.
		holder.setGone(R.id.feed_text, true)
		holder.setGone(R.id.feed_video_flag, true)
		holder.setGone(R.id.feed_image, true)


		// 显示关于我信息(仅关于我类型)
		if (item.feedType == FeedType.ABOUT_ME.value) {
			if (!item.aboutMe.isNullOrBlank()) {
				holder.setVisible(R.id.feed_text, true)
				holder.setText(R.id.feed_text, item.aboutMe)
				// Returning here means an about-me row with text never shows a photo. A blank
				// about-me falls through to the photo block.
				return
			}
		}
		item.feedPhoto?.let { photo ->
			// 显示图片
			holder.setVisible(R.id.feed_image, true)
			holder.getView<ImageView>(R.id.feed_image).loadImage(photo.smallPicture) {
				crossFade()
				placeholder(item.gender.getProfileSquarePlaceholder())
				error(item.gender.getProfileSquarePlaceholder())
			}
			// The video badge shows only when the photo has a non-blank videoUrl.
			holder.setGone(R.id.feed_video_flag, photo.videoUrl.isBlank())
		}
	}

}

/*
 * Lists a profile's media in a RecyclerView. refreshProfile builds a mixed list of public photos
 * and then either private photos or a single Int holding a private-photo count.
 * UserMediaTypeDelegate maps PhotoModel items to type 0 and anything else to type 1, and convert
 * renders each by that type. refreshProfile must run before any binding, because user is lateinit.
 * firstImageLoadCallback reports the first image's load result, or reports false at once when no
 * photo exists.
 */
package com.selravo.api.ui.profile

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.api.R
import com.selravo.api.model.UserProfileModel
import com.selravo.api.view.VideoViewController
import com.selravo.common.getStringEx
import com.selravo.common.imageloader.ImageLoadCallback
import com.selravo.common.imageloader.loadImage
import com.selravo.core.account.PhotoModel
import com.selravo.media.videoplayer.MasterExoPlayer
import com.selravo.res.getProfilePlaceholder

class UserMediaAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {
    companion object {
        /**
         * These values must match the types returned by UserMediaTypeDelegate.
         */
        private const val USER_VIEW_TYPE_PHOTO = 0
        private const val USER_VIEW_TYPE_PRIVATE = 1
    }

    var firstImageLoadCallback: ((Boolean) -> Unit)? = null

    init {
        // Layouts are listed in the order that matches types 0 and 1.
        setMultiTypeDelegate(UserMediaTypeDelegate().apply {
            addItemTypeAutoIncrease(
                R.layout.common_user_profile_media_item,
                R.layout.common_user_profile_private_item
            )

        })
        // Registers the note button so its taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.profile_note_btn)
    }

    private lateinit var user: UserProfileModel
    private var fromSearch = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        with(recyclerView) {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dropping the callback on detach stops later image loads from reaching the detached
        // owner.
        firstImageLoadCallback = null
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (holder.itemViewType) {
            USER_VIEW_TYPE_PHOTO -> {
                val photo = item as PhotoModel
                // Only the item bound at position 0 attaches the load callback.
                holder.getView<ImageView>(R.id.profile_media_iv).loadImage(photo.bigPicture) {
                    placeholder(user.gender.getProfilePlaceholder())
                    error(user.gender.getProfilePlaceholder())
                    //第一张图片回调
                    if (holder.bindingAdapterPosition == 0) {
                        callback(object : ImageLoadCallback {
                            override fun onResult(success: Boolean) {
                                firstImageLoadCallback?.invoke(success)
                            }

                        })
                    }
                }
                // Items with a blank videoUrl hide both the player and its controller.
                if (photo.videoUrl.isBlank()) {
                    holder.setGone(R.id.profile_video_player, true)
                    holder.setGone(R.id.profile_video_view_controller, true)
                } else {
                    holder.setVisible(R.id.profile_video_player, true)
                    holder.setVisible(R.id.profile_video_view_controller, true)
                    holder.getView<VideoViewController>(R.id.profile_video_view_controller)
                        .setPhotoModel(
                            holder.getView<MasterExoPlayer>(R.id.profile_video_player),
                            photo
                        )

                }
                // Example: fromSearch false and canSendNote true with a blank videoUrl shows the
                // button, but any video hides it.
                holder.setGone(
                    R.id.profile_note_btn,
                    !(fromSearch || user.canSendNote) || photo.videoUrl.isNotBlank()
                )
            }
            USER_VIEW_TYPE_PRIVATE -> {
                // Type 1 items carry only the private photo count.
                val size = item as Int
                // A count of 1 uses the singular string, and 3 uses the plural one.
                holder.setText(
                    R.id.user_profile_private_title_text,
                    if (size > 1) getStringEx(R.string.user_private_photos_count, size)
                    else getStringEx(R.string.user_private_photo_count, size)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshProfile(user: UserProfileModel, fromSearch: Boolean) {
        this.user = user
        this.fromSearch = fromSearch
        data.clear()
        // Null or empty public photo lists add nothing.
        val publicPhotos = user.publicPhotos.takeUnless { it.isNullOrEmpty() }
        publicPhotos?.let(data::addAll)
        // When matched, the owner sees one count entry and others see the private photos
        // themselves. Example: not matched with privatePhotosCount 4 adds the single entry 4.
        if (!user.privatePhotos.isNullOrEmpty() && user.isMatched()) {
            if (user.isOwner()) {
                data.add(user.privatePhotos!!.size)
            } else {
                data.addAll(user.privatePhotos!!)
            }
        } else {
            if (user.privatePhotosCount > 0) {
                data.add(user.privatePhotosCount)
            }
        }
        // With no PhotoModel present no image load will run, so false is reported here instead.
        if (data.firstOrNull { it is PhotoModel } == null) {
            firstImageLoadCallback?.invoke(false)
        }
        // The whole list is rebuilt each time, so the refresh is a full one.
        notifyDataSetChanged()
    }
}

/*
 * Loads pages of feed items, likes them, blocks their authors and comments on them through the
 * repository, reporting outcomes to the view through single-fire live events. Each page request
 * becomes a Success or Failure page result that carries the requested start index. Likes change
 * the model and adapter first and reverse both on error. A successful comment also sends a chat
 * message to the item's user, then publishes the updated item.
 */
package com.selravo.business.main.viewmodel

import com.selravo.api.enums.ProfileActionType
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.business.feed.model.FeedType
import com.selravo.business.main.adapter.FeedAdapter
import com.selravo.business.main.model.FeedModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toJSONString
import com.selravo.common.http.ErrorCode
import com.selravo.common.imageloader.preloadImage
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.im.message.MessageCenter
import com.selravo.repository.RemoteRepository

class FeedViewModel constructor(private val repository: RemoteRepository) : BaseViewModel() {
    companion object {
        /**
         * Page size passed both to the repository and to the Success result, so each request asks
         * for 20 items starting at from.
         */
        private const val FEED_LIST_OFFSET = 20
    }

    val requestFeedSuccessResult = SingleLiveEvent<RefreshAgent.PageResult<FeedModel>>()
    val notifyFeedChanged = SingleLiveEvent<FeedModel>()
    val deleteFeed = SingleLiveEvent<FeedModel>()

    fun getFeedList(from: Int) {
        request(
            {
                repository.getFeedList(from, FEED_LIST_OFFSET)
            },
            {
                // The response's "list" field holds a JSON array string, which is parsed into
                // FeedModel items and copied into a mutable list for the page result.
                val list = it.getString("list").parseArray(FeedModel::class.java).toMutableList()
                requestFeedSuccessResult.value = RefreshAgent.PageResult.Success(
                    from,
                    FEED_LIST_OFFSET,
                    list
                )
            },
            {
                requestFeedSuccessResult.value = RefreshAgent.PageResult.Failure(
                    from,
                    it
                )
            }
        )
    }

    fun likeFeed(feedModel: FeedModel, position: Int, adapter: FeedAdapter) {
        // The UI shows the new like state at once; the error handler toggles again, so two toggles
        // return the model to its prior state.
        feedModel.toggleLike()
        adapter.notifyItemChanged(position)
        request({ repository.likeFeed(feedModel) }, onError = {
            showToast(ErrorCode.getErrorMessage(it.code))
            feedModel.toggleLike()
            adapter.notifyItemChanged(position)
        })
    }

    fun blockUser(model: FeedModel) {
        dialogRequest(
            {
                repository.blockUser(model.userId, false)
            },
            {
                postEvent(UserProfileActionEvent(ProfileActionType.Block, null, model.userId))
            },
            {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }


    fun commentFeed(comment: String, item: FeedModel) {
        dialogRequest(
            {
                repository.commentFeed(comment, item.feedPhoto?.photoId, item.userId)
            },
            {
                // ABOUT_ME items send the item's text as the message payload; other types send the
                // response's picture URL, preloaded before the chat message goes out.
                val text = if (item.feedType == FeedType.ABOUT_ME.value) {
                    mutableMapOf("about_me" to item.feedText)
                } else {
                    val logo = it.getJSONObject("picture").optString("picture")
                    preloadImage(logo)
                    mutableMapOf("photo" to logo)
                }
                MessageCenter.instance.sendMessage(
                    item.userId,
                    comment,
                    0,
                    text.toJSONString()
                )
                item.comments = comment;
                notifyFeedChanged.value = item
            },
            {
                // Code 145 also publishes the item on deleteFeed; every error code still shows a
                // toast.
                if (it.code == 145) {
                    deleteFeed.value = item
                }
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }
}

package com.selravo.business.feed

import com.selravo.BadgeLiveDataManager
import com.selravo.business.feed.model.FeedNoticeModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseArray
import com.selravo.common.http.ApiError
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

/**
 * One page of feed notifications (likes on my photos and About me), split into the ones not read
 * yet and the ones already seen.
 */
sealed class FeedPageResult {
    data class Success(
        val from: Int,
        val offset: Int,
        val unreadList: List<FeedNoticeModel>,
        val historyList: List<FeedNoticeModel>
    ) : FeedPageResult()

    data class Failure(val from: Int, val error: ApiError) : FeedPageResult()
}

class FeedNotificationViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    companion object {
        /**
         * Page size: each request asks for this many notifications starting at `from`.
         */
        private const val FEED_NOTICE_OFFSET = 20
    }

    val requestFeedSuccessResult = SingleLiveEvent<FeedPageResult>()

    fun getFeedList(from: Int) {
        request(
            {
                repository.getFeedNoticeList(from, FEED_NOTICE_OFFSET)
            },
            {
                val list = it.optString("list").parseArray(FeedNoticeModel::class.java)
                val (unread, history) = list.partition { notice -> notice.isRead == 0 }
                requestFeedSuccessResult.value = FeedPageResult.Success(
                    from,
                    FEED_NOTICE_OFFSET,
                    unread,
                    history
                )
                // Unread notices have now been shown: the server marks them read and the feed
                // badge drops them.
                if (unread.isNotEmpty()) {
                    resetFeedNotify()
                }
            },
            {
                requestFeedSuccessResult.value = FeedPageResult.Failure(from, it)
            }
        )
    }

    private fun resetFeedNotify() {
        request({
            repository.resetFeedNotify()
        }, {
            AccountStore.updateBadge { unreadVoteCnt = 0 }
            BadgeLiveDataManager.unreadVoteCount.value = 0
        })
    }
}

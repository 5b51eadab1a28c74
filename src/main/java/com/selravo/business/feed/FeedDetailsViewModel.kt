/*
 * Loads one feed entry for the details scene through the base request helper, passing the current
 * account's user id as owner. Success and failure are posted to separate SingleLiveEvents that the
 * scene observes.
 */
package com.selravo.business.feed

import com.selravo.business.main.model.FeedModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseObject
import com.selravo.common.http.ApiError
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class FeedDetailsViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val requestFeedDetails = SingleLiveEvent<FeedModel>()
    val requestFeedDetailsError = SingleLiveEvent<ApiError>()

    fun getFeedDetails(photoId: String?, feedType: Int) {
        request(
            {
                repository.getFeedDetails(
                    photoId = photoId,
                    ownerId = AccountStore.userId,
                    feedType = feedType
                )
            },
            {
                // The raw result is turned into its string form and parsed as a FeedModel.
                requestFeedDetails.value =
                    it.toString().parseObject(FeedModel::class.java)

            },
            {
                requestFeedDetailsError.value = it
            }
        )
    }
}

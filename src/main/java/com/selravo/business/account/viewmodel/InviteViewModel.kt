/*
 * Loads the user's referral progress and a share link for the invite screen. requestInviteCount
 * fetches the referral data and updates the stored coin total. It then turns the referred count
 * into a progress text of 0 to 2 and two step tint colors. getShareUrl requests the share URL only
 * while shareApp holds no non-blank value, and after that it re-emits the cached one. Both
 * requests go through dialogRequest and show an error toast on failure.
 */
package com.selravo.business.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.common.base.BaseViewModel
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class InviteViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val inviteDesc = MutableLiveData<CharSequence>()

    val inviteCount = StringLiveData()

    val step1TintColor = IntLiveData()

    val step2TintColor = IntLiveData()

    val shareApp = SingleLiveEvent<String>()

    /**
     * The tint colors are resolved once, when the view model is created, and reused for every
     * update of the step indicators.
     */
    private val normalColor = getColorEx(R.color.gray_4)

    private val selectedColor = getColorEx(R.color.main)

    fun requestInviteCount() {
        dialogRequest(
            block = { repository.myReferringCode() },
            onSuccess = {
                AccountStore.updateCoins { allCoins = it.optInt("all_coins") }
                val referCount = it.optInt("all_referred_cnt")
                // Progress within the current cycle of two invites
                val tempCount = referCount % 2
                inviteCount.setValue(
                    getStringEx(R.string.user_invite_count_format, if (referCount > 0 && tempCount == 0) 2 else tempCount)
                )
                when {
                    // A remainder of 0 means either no invites yet or a completed pair. The text
                    // shows 2 for a completed pair, so 4 referrals show 2 and 3 show 1. Both steps
                    // light up only when referCount is above zero.
                    tempCount == 0 -> {
                        if (referCount == 0) {
                            step1TintColor.setValue(normalColor)
                            step2TintColor.setValue(normalColor)
                        } else {
                            step1TintColor.setValue(selectedColor)
                            step2TintColor.setValue(selectedColor)
                        }
                    }
                    // One invite into the current pair highlights only the first step.
                    tempCount == 1 -> {
                        step1TintColor.setValue(selectedColor)
                        step2TintColor.setValue(normalColor)
                    }
                }
            },
            onError = { showToast(ErrorCode.getErrorMessage(it.code)) }
        )
    }

    fun getShareUrl() {
        // A null or blank value means no URL has been stored yet, so one is requested from the
        // server.
        if (shareApp.value.isNullOrBlank()) {
            dialogRequest(
                block = { repository.getShareUrl() },
                onSuccess = { shareApp.setValue(it.optString("url")) },
                onError = { showToast(ErrorCode.getErrorMessage(it.code)) }
            )
        } else {
            // Setting the cached URL again re-emits the event, so observers repeat the share
            // action without another network request.
            shareApp.setValue(shareApp.value)
        }
    }

}

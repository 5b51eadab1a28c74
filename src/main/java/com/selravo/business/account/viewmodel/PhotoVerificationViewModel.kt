/*
 * Drives a photo verification screen: it uploads a verification photo and, for accounts whose
 * active status is suspicious, polls the user profile until that status changes. The upload path
 * and the polling path both end by clearing forceVerification and calling finish. Polling runs
 * only while the screen is resumed: onResume starts a timer and onPause stops it. The timerIsStart
 * flag, set from AccountStore at construction, decides whether either of them acts.
 */
package com.selravo.business.account.viewmodel

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.selravo.BadgeLiveDataManager
import com.selravo.api.enums.AccountActiveStatus
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.common.base.BaseViewModel
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository
import com.selravo.utils.getRefreshKey
import java.util.Timer
import java.util.TimerTask

class PhotoVerificationViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val forceVerification = BooleanLiveData()

    val loadingGif = MutableLiveData(Uri.parse("file:///android_asset/wild.gif"))

    //验证失败
    val verificationFailed = BooleanLiveData()
    val changeUIByStatus = IntLiveData()

    /**
     * Set in init and cleared only by cancelTimer, so once polling stops on success, a later
     * resume does not restart it.
     */
    private var timerIsStart = false
    private var refreshUserTimer: Timer? = null

    init {
        timerIsStart = AccountStore.active == AccountActiveStatus.ActiveStatusSuspicious.type
    }


    /**
     * ai defaults to 0; a nonzero value is also saved as the account's verify method and triggers
     * a badge refresh.
     */
    fun uploadVerificationImage(photo: String, ai: Int = 0) {
        dialogRequest({ repository.updateVerificationPhoto(photo, ai) }, {
            //上传成功 获取到验证的photoVerifiedStatus
            if (it.has("photo_verified_status")) {
                // The stored status is only overwritten when the response carries this key;
                // otherwise the old value stays.
                AccountStore.photoVerifiedStatus = it.optInt("photo_verified_status")
            }
            if (ai != 0) {
                AccountStore.updateSetting { verifyMethod = ai }
                BadgeLiveDataManager.refresh()
            }
            forceVerification.value = false
            finish()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (timerIsStart)
            startTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (timerIsStart) {
            // This cancels without clearing timerIsStart, so the next onResume builds a fresh
            // timer.
            refreshUserTimer?.cancel()
            refreshUserTimer = null
        }
    }

    private fun startTimer() {
        timerIsStart = true
        // The null check stops repeated onResume calls from stacking several timers.
        if (refreshUserTimer == null) {
            refreshUserTimer = Timer("", false)
                .apply {
                    // The first refresh runs after 5000 ms and then every 10000 ms, on the Timer's
                    // own background thread.
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            refreshUser()
                        }
                    }, 5000, 10 * 1000)
                }
        }
    }

    private fun refreshUser() {
        request({ repository.refreshUser(getRefreshKey()) }, {
            // Mapping the response updates AccountStore, which the checks below read.
            AccountMapper().transform(it)

            // Any active status other than suspicious counts as verification passed.
            if (AccountStore.active != AccountActiveStatus.ActiveStatusSuspicious.type) {
                //证明验证通过
                cancelTimer()
                forceVerification.value = false
                finish()
            } else {
                //审核失败
                if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerifyFailed.type) {
                    //审核失败 修改UI
                    changeUIByStatus.value = AccountStore.photoVerifiedStatus
                    verificationFailed.value = true
                }
            }

        })
    }

    private fun cancelTimer() {
        refreshUserTimer?.cancel()
        refreshUserTimer = null
        timerIsStart = false
    }

    /**
     * Stops the timer so it does not keep polling after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }
}

/*
 * Loads a profile into userProfile and runs like, dislike, block, unblock and share actions
 * against the remote repository. Each action goes through request or dialogRequest with a success
 * and a failure callback. On success the passed model is changed in place, often republished
 * through userProfile, and announced with a UserProfileActionEvent. getUserProfile stores the
 * source screen and dislike flag that likeUser later reuses, so it should run before likeUser.
 * Load failures go to requestError; action failures show a toast.
 */
package com.selravo.business.match.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseObject
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ErrorCode
import com.selravo.common.http.ApiError
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.im.core.realm.RealmManager
import com.selravo.repository.RemoteRepository
import com.selravo.utils.getRefreshKey
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserProfileViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val userProfile = MutableLiveData<UserProfileModel>()
    val requestError = SingleLiveEvent<ApiError>()
    val shareProfileUrl = SingleLiveEvent<Pair<UserProfileModel, String>>()
    val payVip = SingleLiveEvent<UserProfileModel>()

    /**
     * Set by getUserProfile and sent with every like request; empty until then.
     */
    private var sourceScreen: String = ""
    /**
     * Saved so the refetch after a new match uses the same dislike handling as the first load.
     */
    private var fromDislike: Boolean = false

    fun getUserProfile(profId: String, fromDislike: Boolean, source: String) {
        this.sourceScreen = source
        this.fromDislike = fromDislike

        // The signed-in user's own profile is taken from local data and refreshed, not fetched by
        // id.
        if (profId == AccountStore.userId) {
            refreshUser()
        } else {
            request({
                repository.getProfile(profId)
            }, {
                val userModel = it.toString().parseObject(UserProfileModel::class.java)
                // A profile opened from the dislike flow that the server reports as not liked (0)
                // is shown as -1 locally.
                if (fromDislike && userModel.iLiked == 0) {
                    userModel.iLiked = -1
                }
                // The user record is written to Realm before observers receive the model.
                RealmManager.updateUser(userModel.toUserJSONObject(), false)
                if (userModel.hasViewed == 1) {
                    RealmManager.viewedConversationByUserId(userModel.userId)
                }
                userProfile.value = userModel
            }, {
                requestError.value = it
            })
        }
    }

    fun shareProfile(user: UserProfileModel) {
        // A cached URL is reused; only a model with an empty URL triggers a request, whose result
        // is then cached on the model.
        if (user.shareProfileUrl.isNotEmpty()) {
            shareProfileUrl.value = Pair(user, user.shareProfileUrl)
        } else {
            dialogRequest({
                repository.getShareProfileUrl(user.userId)
            }, {
                user.shareProfileUrl = it.optString("url")
                shareProfileUrl.value = Pair(user, user.shareProfileUrl)
            }, {
                showToast(ErrorCode.getErrorMessage(it.code))
            })
        }
    }

    fun likeUser(user: UserProfileModel) {
        dialogRequest({
            // The last argument is true only when likedMe is 0.
            repository.likeUser(user.gender, user.userId, "Profile", sourceScreen, user.showDistance, user.likedMe == 0)
        }, {
            LoginCache.startMatchCount += 1
            val canSlideNextTime = it.optInt("can_slide_next_time")
            // Any positive can_slide_next_time sends the user to payVip, and the like state is
            // left unchanged.
            if (canSlideNextTime > 0) {
                //弹出充值弹窗
                payVip.value = user
            } else {
                user.iLiked = TrueOrFalse.True.type
                user.likeDate = Date()
                userProfile.value = user
                val isNewMatch = it.optInt("matched")
                postEvent(UserProfileActionEvent(ProfileActionType.Like, user, user.userId))
                if (isNewMatch == TrueOrFalse.True.type) {
                    // A new match refetches the profile, so userProfile is published twice: first
                    // locally, then from the server.
                    getUserProfile(user.userId, fromDislike, sourceScreen)
                    RealmManager.addNewMatch(user.toUserJSONObject())
                    postEvent(NewMatchedEvent(MatchedFromPage.UserProfile, user))
                }
            }
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun dislikeUser(user: UserProfileModel) {
        dialogRequest({
            repository.dislikeUser(user.userId, false)
        }, {
            // Only the event carries this change; userProfile is not reassigned here.
            user.iLiked = TrueOrFalse.False.type
            user.dislikedDt = Date()
            postEvent(UserProfileActionEvent(ProfileActionType.DisLike, user, user.userId))
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun blockUser(user: UserProfileModel) {
        dialogRequest({
            repository.blockUser(user.userId, false)
        }, {
            // Blocking also clears the like flag.
            user.iLiked = TrueOrFalse.False.type
            user.blockedByMe = TrueOrFalse.True.type
            userProfile.value = user
            postEvent(UserProfileActionEvent(ProfileActionType.Block, user, user.userId))
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun unblockUser(user: UserProfileModel) {
        dialogRequest({
            repository.unblockUser(user.userId)
        }, {
            user.blockedByMe = TrueOrFalse.False.type
            userProfile.value = user
            postEvent(UserProfileActionEvent(ProfileActionType.Unblock, user, user.userId))
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    private fun refreshUser() {
        viewModelScope.launch {
            // Waits 300 ms, then publishes the locally held own profile. The remote refresh result
            // goes to AccountMapper, not to userProfile.
            delay(300)
            userProfile.value = UserProfileModel.myProfile()
            request({
                repository.refreshUser(getRefreshKey())
            }, {
                AccountMapper().transform(it)
            }, {
                requestError.value = it
            })
        }
    }

}

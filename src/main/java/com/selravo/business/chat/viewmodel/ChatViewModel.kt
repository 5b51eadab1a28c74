/*
 * Runs the profile actions offered from a chat screen through the remote repository: checking
 * whether the user may chat with a profile, blocking, liking, disliking, and reporting flagged
 * messages. Each action passes a repository call plus success and error callbacks to the base
 * class's request or dialogRequest helpers. Results reach the screen through single-shot live
 * events, posted app events or toasts. On success the passed UserProfileModel is changed in place
 * before the event carrying it is posted, so listeners see the updated flags. Call setSource
 * before likeUser, because each like sends the stored source screen.
 */
package com.selravo.business.chat.viewmodel

import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.chat.model.CanChatWithModel
import com.selravo.business.chat.model.MuteStatus
import com.selravo.business.chat.utils.CheckChatSafeUtil
import com.selravo.common.Constant
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseObject
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ApiError
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.RealmManager
import com.selravo.repository.RemoteRepository
import com.selravo.utils.format
import java.util.Date

class ChatViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    /**
     * Gets the parsed check result, while failures go to canChatWithError, so observers handle the
     * two outcomes separately.
     */
    val canChatWith: SingleLiveEvent<CanChatWithModel> = SingleLiveEvent()
    val canChatWithError: SingleLiveEvent<ApiError> = SingleLiveEvent()

    /**
     * Stays empty until setSource is called, and likeUser sends it with every like request.
     */
    private var sourceScreen: String = ""

    fun setSource(source: String) {
        this.sourceScreen = source
    }

    fun canChatWith(profId: String, hasViewed: Boolean) {
        // The response is turned into a string and parsed again into CanChatWithModel rather than
        // read field by field.
        request(
            block = { repository.canChatWith(profId, hasViewed) },
            onSuccess = { canChatWith.setValue(it.toString().parseObject(CanChatWithModel::class.java)) },
            onError = { canChatWithError.setValue(it) }
        )
    }

    fun blockUser(user: UserProfileModel) {
        // On success, iLiked is cleared as well as blockedByMe being set, so a blocked profile is
        // not left marked as liked.
        dialogRequest(
            block = { repository.blockUser(user.userId, false) },
            onSuccess = {
                user.iLiked = TrueOrFalse.False.type
                user.blockedByMe = TrueOrFalse.True.type
                postEvent(UserProfileActionEvent(
                    ProfileActionType.Block,
                    user,
                    user.userId
                ))
            },
            onError = {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }

    fun likeUser(user: UserProfileModel, priorityLike: Boolean) {
        dialogRequest(
            block = {
                repository.likeUser(
                    user.gender,
                    user.userId,
                    "Chat",
                    sourceScreen,
                    user.showDistance,
                    false,
                    priorityLike
                )
            },
            onSuccess = {
                val matched = it.optInt("matched")
                user.iLiked = TrueOrFalse.True.type
                user.likeDate = Date()
                postEvent(UserProfileActionEvent(
                    ProfileActionType.Like,
                    user,
                    user.userId
                ))
                if (matched == 1) {
                    // This runs only when the server reports matched as 1. optInt gives 0 when the
                    // key is missing, so that case skips it. The user is stored locally as a new
                    // match before the match event is posted, so handlers of the event can find
                    // it.
                    RealmManager.addNewMatch(user.toUserJSONObject())
                    postEvent(NewMatchedEvent(MatchedFromPage.Chat, user))
                }
            },
            onError = {
                if (it.code == 310) {
                    // Error code 310 posts a re-search event and shows no toast. Every other code
                    // shows the message ErrorCode maps it to.
                    postEvent(ReSearchEvent())
                } else {
                    showToast(ErrorCode.getErrorMessage(it.code))
                }
            }
        )
    }

    fun disLikeUser(user: UserProfileModel) {
        dialogRequest(
            block = { repository.dislikeUser(user.userId, false) },
            onSuccess = {
                user.iLiked = TrueOrFalse.False.type
                user.dislikedDt = Date()
                postEvent(UserProfileActionEvent(
                    ProfileActionType.DisLike,
                    user,
                    user.userId
                ))
            },
            onError = {
                if (it.code == 310) {
                    // Code 310 is handled the same way as in likeUser.
                    postEvent(ReSearchEvent())
                } else {
                    showToast(ErrorCode.getErrorMessage(it.code))
                }
            }
        )
    }

    fun reportViolationMessage(result: CheckChatSafeUtil.ViolationResult) {
        // muteTs is in seconds, so it is multiplied by 1000 to give the milliseconds Date expects.
        // For example, 90 becomes 90000 ms before it is formatted in UTC.
        val muteTime =
            (Date(result.muteTs * 1000)).format("yyyy-MM-dd HH:mm:ss", Constant.utcTimeZone)!!
        request(
            block = {
                repository.reportScammerMessages(
                    result.reason,
                    muteTime,
                    result.messagesJsonData
                )
            },
            onSuccess = {
                AccountStore.updateSetting {
                    // The local setting changes only after the report succeeds, and it stores the
                    // same formatted mute time that was sent to the server.
                    muteStatus = MuteStatus.MessageForceShuttingUpStatusHasShutUp.type
                    this.muteTime = muteTime
                }
            },
            onError = {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }
}

/*
 * Backs the screen that shows a received super like note and lets the user answer it with a like
 * or a dislike. init maps the profile's likeNote to a date line, the note text and a photo chosen
 * by note type. likeUser and disLikeUser each send one request. On success each one updates the
 * profile's like fields, posts a UserProfileActionEvent and finishes. On error code 310 both post
 * ReSearchEvent instead of a toast.
 */
package com.selravo.business.match.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.dateFormat
import com.selravo.common.ext.postEvent
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.core.cache.LoginCache
import com.selravo.im.core.realm.RealmManager
import com.selravo.repository.RemoteRepository
import java.util.Date

class ViewSuperLikeNoteViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val commentTime = StringLiveData()
    val comment = StringLiveData()
    val aboutMe = StringLiveData()
    val photoUri = MutableLiveData<Uri?>()
    val showPhoto = BooleanLiveData(false)

    fun init(user: UserProfileModel) {
        // Without a likeNote nothing is set, so every field keeps its default and showPhoto stays
        // false.
        val likeNote = user.likeNote ?: return
        // Any type other than 2 shows the photo area, but photoUri can still end up null, as
        // traced below.
        showPhoto.value = likeNote.noteType != 2
        commentTime.value = getStringEx(
            R.string.like_note_time_format, likeNote.noteDate.dateFormat("MMM dd, yyyy")
        )
        aboutMe.value = user.aboutMe
        // Taken from the signed-in account's own public photos, not from the sender's profile. It
        // is used only for type 0 notes.
        val primaryIndexPhoto: PhotoModel? = AccountStore.publicPhotos.firstOrNull()
        // Example: type 1 with a photo shows that photo. Type 1 with a blank photo falls to the
        // else branch, and since 1 is not 0, photoUri becomes null. Both branches set the same
        // comment text.
        if (likeNote.noteType == 1 && !likeNote.photo.isNullOrBlank()) {
            photoUri.value = Uri.parse(likeNote.photo)
            comment.value = likeNote.note
        } else {
            if (likeNote.noteType == 0 && primaryIndexPhoto != null) {
                photoUri.value = Uri.parse(primaryIndexPhoto.photo)
            } else {
                photoUri.value = null
            }
            comment.value = likeNote.note
        }
    }

    fun likeUser(user: UserProfileModel) {
        dialogRequest({
            repository.likeUser(
                user.gender,
                user.userId,
                null,
                null,
                user.showDistance,
                false
            )
        }, {
            // Only a "matched" value of exactly 1 counts. An absent field reads as 0.
            val matched = it.optInt("matched") == 1
            user.iLiked = TrueOrFalse.True.type
            user.likeDate = Date()
            postEvent(UserProfileActionEvent(ProfileActionType.Like, user, user.userId))
            if (matched) {
                RealmManager.addNewMatch(user.toUserJSONObject())
                // ViewComments marks the match as coming from this screen, unlike the UserProfile
                // source used by the send screen.
                postEvent(NewMatchedEvent(MatchedFromPage.ViewComments, user))
            }
            finish()
        }) {
            // Error 310 triggers a new search instead of a toast
            if (it.code == 310) {
                postEvent(ReSearchEvent())
            } else showToast(ErrorCode.getErrorMessage(it.code))
        }
    }

    fun disLikeUser(user: UserProfileModel) {
        dialogRequest({ repository.dislikeUser(user.userId, true) }, {
            // Only the dislike path increments LoginCache.startMatchCount, before the profile's
            // dislike fields change.
            LoginCache.startMatchCount++
            user.iLiked = TrueOrFalse.False.type
            user.dislikedDt = Date()
            postEvent(UserProfileActionEvent(ProfileActionType.DisLike, user, user.userId))
            finish()
        }) {
            // Handled the same way as likeUser: 310 starts a new search, and any other code shows
            // its mapped message.
            if (it.code == 310) {
                postEvent(ReSearchEvent())
            } else showToast(ErrorCode.getErrorMessage(it.code))
        }
    }
}

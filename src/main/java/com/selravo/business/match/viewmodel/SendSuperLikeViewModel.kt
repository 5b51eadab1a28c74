/*
 * Backs the screen that sends a super like with a note about the profile's photo or about-me text.
 * init fills the displayed fields and stores the source screen, which noteLikeUser later sends, so
 * init must run first. On success the profile is marked liked, a like event is posted, a match is
 * saved and announced when reported, and the view model finishes. On error a toast shows the
 * code's message.
 */
package com.selravo.business.match.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.StringLiveData
import com.selravo.im.core.realm.RealmManager
import com.selravo.repository.RemoteRepository
import java.util.Date

class SendSuperLikeViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    private var sourceScreen: String? = null
    val name = StringLiveData()
    val showPhoto = BooleanLiveData(false)
    val aboutMe = StringLiveData()
    val photoUri = MutableLiveData<Uri?>()
    val note = StringLiveData()

    fun init(user: UserProfileModel, source: String, photoId: String?) {
        this.sourceScreen = source
        // A non-blank id shows the photo even if neither photo list holds it; photoUri then keeps
        // its earlier value.
        showPhoto.value = !photoId.isNullOrBlank()
        name.value = user.username
        aboutMe.value = user.aboutMe
        if (!photoId.isNullOrBlank()) {
            // Public photos are searched first, so an id present in both lists resolves to the
            // public photo.
            user.publicPhotos?.firstOrNull { it.photoId == photoId }?.let {
                photoUri.value = Uri.parse(it.photo)
            }
            // Fall back to the private photos when the id is not a public one
            if (photoUri.value == null) {
                user.privatePhotos?.firstOrNull { it.photoId == photoId }?.let {
                    photoUri.value = Uri.parse(it.photo)
                }
            }
        }
    }

    fun noteLikeUser(user: UserProfileModel, photoId: String?) {
        dialogRequest({
            // The note type follows photoId: null or blank gives 2 (about me), anything else gives
            // 1 (photo). photoId is sent unchanged in either case.
            repository.noteLikeUser(
                user.userId,
                user.gender,
                "SendComments",
                sourceScreen,
                user.distance,
                note.value,
                if (photoId.isNullOrBlank()) NOTE_TYPE_ABOUT_ME else NOTE_TYPE_PHOTO,
                photoId
            )
        }, {
            user.iLiked = TrueOrFalse.True.type
            user.likeDate = Date()
            // optInt returns 0 when "matched" is absent, so a missing field counts as no match.
            val matched = it.optInt("matched")
            postEvent(UserProfileActionEvent(ProfileActionType.Like, user, user.userId))
            if (matched == TrueOrFalse.True.type) {
                // The match is stored locally before NewMatchedEvent is posted.
                RealmManager.addNewMatch(user.toUserJSONObject())
                postEvent(NewMatchedEvent(MatchedFromPage.UserProfile, user))
            }
            finish()
        }) {
            showToast(ErrorCode.getErrorMessage(it.code))
        }
    }

    companion object {
        const val NOTE_TYPE_PHOTO = 1 //  primary photo(0),About me(2)
        const val NOTE_TYPE_ABOUT_ME = 2 //  primary photo(0),About me(2)
    }
}

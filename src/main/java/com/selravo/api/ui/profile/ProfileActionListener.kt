/*
 * Callbacks a profile screen fires for user actions, each given the UserProfileModel involved;
 * time reporting passes per-position millisecond totals keyed like PhotoStayTime.times.
 */
package com.selravo.api.ui.profile

import android.util.SparseLongArray
import android.view.View
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.model.UserProfileModel

interface ProfileActionListener {
    companion object {
        const val INTEREST_GROUPBY_COUNT = 63
    }

    fun dislikeProfile(user: UserProfileModel)
    fun likeProfile(user: UserProfileModel)
    fun sendNote(user: UserProfileModel, photoId: String?)
    fun boostProfile(user: UserProfileModel)
    fun shareProfile(user: UserProfileModel)
    fun viewNote(user: UserProfileModel)
    fun imageViewer(user: UserProfileModel, view: View, position: Int)
    fun clickLastLogin(user: UserProfileModel)
    fun actionProfile(user: UserProfileModel)
    fun openChatView(user: UserProfileModel)
    /**
     * The time array maps a photo position to summed milliseconds.
     */
    fun reportStayTime(
        actionType: ProfileActionType,
        user: UserProfileModel,
        time: SparseLongArray
    )
}

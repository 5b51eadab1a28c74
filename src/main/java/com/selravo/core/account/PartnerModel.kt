/*
 * Holds a user record that Gson maps from snake_case keys; the avatar getters parse the photo's
 * icon or full photo string into a Uri and return null when no photo is set.
 */
package com.selravo.core.account

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class PartnerModel(
        @SerializedName("user_id")
        var userId: Int = 0,
        var photo: PhotoModel? = null,
        var gender: Int = 0,
        @SerializedName("sex_orient")
        var sexOrient: Int = 0,
        @SerializedName("username")
        var username: String = "",
        var age: Int = 0,
        var active: Int = 0,
        @SerializedName("linked_uid")
        var linkedUid: Int = 0
) {
    fun getSmallAvatar(): Uri? {
        return photo?.let { Uri.parse(it.icon) }
    }

    fun getBigAvatar(): Uri? {
        return photo?.let { Uri.parse(it.photo) }
    }
}

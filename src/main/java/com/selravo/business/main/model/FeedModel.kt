/*
 * Holds one feed entry that Gson fills from JSON, using the SerializedName keys, and that is
 * passed between Android components as a Parcelable. Getters build display text from the raw
 * fields. toggleLike changes the vote flag and the count together, so the two stay in step.
 */
package com.selravo.business.main.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selravo.api.enums.DistanceType
import com.selravo.common.ext.formatDistance
import com.selravo.core.account.PhotoModel
import com.selravo.core.account.SettingsModel
import com.selravo.core.cache.AppCache
import com.selravo.utils.getDateString
import kotlinx.parcelize.Parcelize
import java.util.Date
import kotlin.math.max

@Parcelize
data class FeedModel(
    @SerializedName("user_id")
    var userId: String = "",
    var username: String = "",
    var gender: Int = 0,
    @SerializedName("i_voted")
    var iVoted: Int = 0,
    @SerializedName("vote_cnt")
    var voteCount: Int = 0,
    var photo: PhotoModel? = null,
    @SerializedName("feed_photo")
    var feedPhoto: PhotoModel? = null,
    @SerializedName("feed_text")
    var feedText: String = "",
    var distance: Int = 0,
    var settings: SettingsModel? = null,
    var comments: String = "",
    @SerializedName("action_dt")
    var actionDt: Date = Date(),
    @SerializedName("upload_dt")
    var uploadDt: Date = Date(),
    @SerializedName("feed_type")
    var feedType: Int = 0
) : Parcelable {

    /**
     * Returns an empty string unless settings is present and showDistance is 1. Otherwise it
     * formats distance, in miles when the cached converter equals the MI type.
     */
    val distanceAndUnit: String get() {
        return if (settings?.showDistance == 1) {
            return distance.formatDistance(
                AppCache.distanceConverter == DistanceType.MI.type
            )
        } else {
            ""
        }
    }

    val updateTimeFormat: String get() {
        return uploadDt.getDateString()
    }

    fun getCommentTimeFormat(): String {
        return actionDt.getDateString()
    }

    /**
     * Keeps voteCount at zero or above: with iVoted 1 and voteCount 0, unliking leaves the count
     * at 0 rather than -1.
     */
    fun toggleLike() {
        if (iVoted == 1) {
            iVoted = 0
            voteCount = max(0, voteCount - 1)
        } else {
            iVoted = 1
            voteCount += 1
        }
    }
}

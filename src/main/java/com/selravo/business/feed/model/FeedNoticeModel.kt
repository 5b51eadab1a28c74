/*
 * Holds one feed notice that Gson builds from JSON with snake_case keys; it is Parcelable so it
 * can be passed between screens. The vote time arrives as a formatted string and is turned into
 * display text each time it is read.
 */
package com.selravo.business.feed.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selravo.core.account.PhotoModel
import com.selravo.utils.getDateString
import com.selravo.utils.toTimestamp
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class FeedNoticeModel(
    @SerializedName("user_id") var userId: String = "",
    var username: String = "",
    var gender: Int = 0,
    var photo: PhotoModel? = null,
    @SerializedName("feed_photo") var feedPhoto: PhotoModel? = null,
    @SerializedName("about_me") var aboutMe: String? = null,
    @SerializedName("feed_type") var feedType: Int = 0,
    @SerializedName("is_read") var isRead: Int = 0,
    @SerializedName("vote_dt") var voteDt: String = "",
) : Parcelable {
    /**
     * Parses voteDt with the pattern yyyy-MM-dd HH:mm:ss into a timestamp, wraps it in a Date and
     * formats it with getDateString, recomputing it on every access.
     */
    val voteTimeString: String
        get() = Date(voteDt.toTimestamp("yyyy-MM-dd HH:mm:ss")).getDateString()
}

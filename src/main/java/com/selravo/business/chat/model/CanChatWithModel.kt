/*
 * Carries Gson-parsed chat permission flags and derives match and first-message booleans from
 * them.
 */
package com.selravo.business.chat.model

import com.google.gson.annotations.SerializedName
import com.selravo.core.account.LikeNoteModel

data class CanChatWithModel(
    var country: String = "",
    @SerializedName("i_liked")
    var iLiked: Int = 0,
    @SerializedName("liked_me")
    var likeMe: Int = 0,
    @SerializedName("sent_before")
    var sentBefore: Int = 0,
    var membership: Int = 0,
    @SerializedName("like_note")
    var likeNote: LikeNoteModel? = null
) {
    /**
     * Any non-zero value counts as liked, and both sides must be set.
     */
    val isMatched: Boolean
        get() = (iLiked != 0) && (likeMe != 0)
    /**
     * True only when nothing was sent before and membership equals 2.
     */
    val vipSendMessage: Boolean
        get() = (sentBefore == 0) && (membership == 2)

}

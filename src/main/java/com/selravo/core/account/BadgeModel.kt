/*
 * Unread and new-item counters that Gson fills from their snake_case names, each defaulting to 0.
 */
package com.selravo.core.account

import com.google.gson.annotations.SerializedName
import kotlin.math.max

data class BadgeModel(
        @SerializedName("new_viewed_me_cnt") var newViewedMeCnt: Int = 0,
        @SerializedName("new_match_cnt") var newMatchCnt: Int = 0,
        @SerializedName("new_liked_me_cnt") var newLikedMeCnt: Int = 0,
        @SerializedName("unread_vote_cnt") var unreadVoteCnt: Int = 0,
        @SerializedName("all_liked_me_cnt") var allLikedMeCnt: Int = 0,
        @SerializedName("new_feed_cnt") var newFeedCnt: Int = 0
) {
    /**
     * Clamped at zero: from 1 a call gives 0, and a further call gives max(0, -1) = 0, so the
     * badge never goes negative.
     */
    fun minusOneLikedMeCnt() {
        newLikedMeCnt = max(0, newLikedMeCnt - 1)
    }

    fun minusOneNewMatchCnt() {
        newMatchCnt = max(0, newMatchCnt - 1)
    }
}

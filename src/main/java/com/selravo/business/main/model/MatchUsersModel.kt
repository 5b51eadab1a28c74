/*
 * A batch of candidate profiles that Gson fills from JSON, with a daily browse limit and review
 * fields. Only reviewMode and reSearch can be reassigned after parsing.
 */
package com.selravo.business.main.model

import com.google.gson.annotations.SerializedName
import com.selravo.api.model.UserProfileModel

data class MatchUsersModel(
    val data: MutableList<UserProfileModel> = ArrayList(),
    @SerializedName("max_browse_profile_per_day")
    val maxBrowseCount: Int = 0,
    @SerializedName("hst_id")
    val hstId: String = "",
    @SerializedName("review_ts")
    val reviewTs: Long = 0,
    var reviewMode: Int = 0,
    var reSearch: Boolean = false
)

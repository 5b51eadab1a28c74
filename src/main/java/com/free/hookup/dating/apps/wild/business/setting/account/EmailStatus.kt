/*
 * Carries an account email plus three integer send and verification fields, mapped by Gson from
 * snake_case JSON keys.
 */
package com.free.hookup.dating.apps.wild.business.setting.account

import com.google.gson.annotations.SerializedName

class EmailStatus(
    val email: String = "",
    @SerializedName("is_send")
    val isSend: Int = 0,
    @SerializedName("today_can_send")
    val todayCanSend: Int = 0,
    @SerializedName("email_verified")
    val emailVerified: Int = 0,
)

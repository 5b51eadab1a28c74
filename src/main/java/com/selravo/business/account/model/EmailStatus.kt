/*
 * Carries a user's email state, parsed by Gson from snake_case keys, and lets it cross Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep one field order: two
 * strings, then the four ints.
 */
package com.selravo.business.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailStatus(
    val email: String = "",
    @SerializedName("new_email")
    val newEmail: String = "",
    @SerializedName("is_send")
    val isSend: Int = 0,
    @SerializedName("today_can_send")
    val todayCanSend: Int = 0,
    //1:已认证，0：未认证
    @SerializedName("email_verified")
    val emailVerified: Int = 0,
    //1:已链接
    @SerializedName("connect_em")
    val connectEmail: Int = 0
) : Parcelable {

    /**
     * Shows the pending new address while it holds non-blank text; an empty or whitespace-only
     * newEmail falls back to email.
     */
    val emailText: String get() {
        return if (newEmail.isNotBlank()) {
            newEmail
        } else email
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailStatus> {
            // Reads in the exact order writeToParcel writes. Adding or moving a field means
            // changing both sides, or values land in the wrong properties.
            override fun createFromParcel(parcel: Parcel): EmailStatus {
                return EmailStatus(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EmailStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(newEmail)
        parcel.writeInt(isSend)
        parcel.writeInt(todayCanSend)
        parcel.writeInt(emailVerified)
        parcel.writeInt(connectEmail)
    }
}

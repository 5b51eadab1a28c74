/*
 * Maps numeric server error codes to user-facing strings. The constants are plain Int values
 * matched by the when in errorMessage, and getErrorMessage hands its argument to that same
 * property. Codes are not declared in numeric order, and several share one message. A code with no
 * branch gets a fallback text containing the number instead of a resource string.
 */
package com.selravo.common.http

import com.selravo.common.R
import com.selravo.common.getStringEx

object ErrorCode {
    /**
     * Sits just below the service-error codes; its branch in errorMessage yields an empty string.
     */
    const val SessionExpired = 99

    /**
     * Default code of ApiError.error, so an error built without a code maps to the network_error
     * text.
     */
    const val ServiceError = 100
    const val EmailError = 101
    const val UsernameError = 102
    const val GenderError = 103
    const val BirthdayError = 104
    const val SameEmailError = 105
    const val AccountNotExistError = 106
    const val EmailPasswordNotMatchedError = 107
    const val PasswordError = 108
    const val AccountDeactivatedError = 109
    const val SameUsernameError = 110
    const val SystemBlockedError = 111
    const val PaymentTransactionError = 112
    const val PublicPhotoExceedError = 115
    const val PrivatePhotoExceedError = 116
    const val PhotoSmallError = 117
    const val PaymentSystemError = 118
    const val PhoneNumberError = 119
    /**
     * Four-digit codes 1190, 1200 and 1210 sit beside the three-digit ones; 1190 maps to the same
     * text as 119 and 123.
     */
    const val PhoneNumberError2 = 1190
    const val PhoneNumberInvalidError = 123
    const val CoinsNotEnoughError = 120
    const val UserBlockedError = 121
    const val SystemBlocked2Error = 122
    const val PhoneNumberWaitError = 124
    const val PhoneNumberMaxError = 1200
    const val PhoneNumberCodeError = 1210
    const val OldVersionNotSupportRecall = 141
    const val RecallTimeOut = 142
    const val RecallFailed = 143
    const val UploadFileSignError = 144
    const val FeedHasBeenDeletedError = 145
    const val BlockedPhoneOrEmailError = 126
    const val EmailSentMaxError = 300
    /**
     * Codes 201, 311, 403 and 411 have no branch in errorMessage, so each gets the fallback text.
     */
    const val BlockedWithFillPhoneError = 201
    const val MaxDailyRecommendations = 310
    const val AccountConnectAssociated = 306
    const val AccountConnectFail = 307
    const val SpotifyAuthFail = 311
    const val SendCodeError = 411
    const val SnapImageExpired = 403

    /**
     * Function form of the extension below; for example, getErrorMessage(999) returns "Unknown
     * error code (999).".
     */
    fun getErrorMessage(code: Int): String = code.errorMessage

    /**
     * Renames the JVM getter, so Java sees this extension as errorMessageOf taking the Int code.
     */
    @get:JvmName("errorMessageOf")
    val Int.errorMessage: String
        get() = when(this) {
            CoinsNotEnoughError -> getStringEx(R.string.coins_not_enough)
            UserBlockedError -> getStringEx(R.string.blocked_by_other)
            // Both 122 and 111 resolve to the blocked_by_system text.
            SystemBlocked2Error -> getStringEx(R.string.blocked_by_system)
            SystemBlockedError -> getStringEx(R.string.blocked_by_system)
            PrivatePhotoExceedError -> getStringEx(R.string.private_photos_exceed_the_number)
            PublicPhotoExceedError -> getStringEx(R.string.public_photos_exceed_the_number)
            PaymentTransactionError -> getStringEx(R.string.payment_is_invalid)
            PhotoSmallError -> getStringEx(R.string.image_is_small)
            PasswordError -> getStringEx(R.string.old_password_is_error)
            PaymentSystemError -> getStringEx(R.string.payment_system_error)
            // 1190, 123 and 119 all resolve to phone_number_invalid.
            PhoneNumberError2 -> getStringEx(R.string.phone_number_invalid)
            PhoneNumberInvalidError -> getStringEx(R.string.phone_number_invalid)
            PhoneNumberCodeError -> getStringEx(R.string.phone_number_code_invalid)
            PhoneNumberError -> getStringEx(R.string.phone_number_invalid)
            PhoneNumberWaitError -> getStringEx(R.string.phone_number_wait)
            PhoneNumberMaxError -> getStringEx(R.string.phone_number_maximum)
            EmailSentMaxError -> getStringEx(R.string.max_send_email_error_tips)
            EmailError -> getStringEx(R.string.email_is_invalid)
            EmailPasswordNotMatchedError -> getStringEx(R.string.email_and_password_not_match)
            // Gives an empty message, like SessionExpired further down.
            UploadFileSignError -> ""
            SameEmailError -> getStringEx(R.string.exist_same_email)
            SameUsernameError -> getStringEx(R.string.exist_same_username)
            AccountNotExistError -> getStringEx(R.string.account_not_exist)
            AccountDeactivatedError -> getStringEx(R.string.account_is_not_active)
            AccountConnectAssociated -> getStringEx(R.string.account_connect_associated)
            AccountConnectFail -> getStringEx(R.string.account_connect_fail)
            ServiceError -> getStringEx(R.string.network_error)
            OldVersionNotSupportRecall -> getStringEx(R.string.no_supported_recall_message)
            RecallTimeOut -> getStringEx(R.string.recall_message_timeout)
            RecallFailed -> getStringEx(R.string.recall_message_failed)
            FeedHasBeenDeletedError -> getStringEx(R.string.feed_has_been_deleted)
            BlockedPhoneOrEmailError -> getStringEx(R.string.oops_something_went_wrong)
            GenderError -> getStringEx(R.string.gender_is_invalid)
            UsernameError -> getStringEx(R.string.username_is_invalid)
            BirthdayError -> getStringEx(R.string.birthday_is_invalid)
            SessionExpired -> ""
            // Code 310 reuses the match wait-time title string.
            MaxDailyRecommendations -> getStringEx(R.string.match_max_wait_time_title)
            else -> "Unknown error code ($this)."
        }
}

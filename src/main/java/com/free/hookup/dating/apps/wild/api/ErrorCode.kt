/*
 * Defines the numeric error codes wrapped in ApiException, both server error_code values and
 * locally raised ones such as NetworkError, and turns a code into user-facing text.
 * errorCodeToString fetches most messages from string resources through the application context in
 * BaseApp.instance.
 */
package com.free.hookup.dating.apps.wild.api

import com.free.hookup.dating.apps.wild.R
import com.quavimex.base.BaseApp

object ErrorCode {
    /**
     * NetworkError is also what ApiObserver and ApiSingleObserver report when the device is
     * offline and for any failure that is not already an ApiException.
     */
    const val NetworkError = 100
    const val EmailError = 101
    const val UsernameError = 102
    const val GenderError = 103
    const val BirthdayError = 104
    const val SameEmailError = 105
    const val EmailNotExistError = 106
    const val EmailPasswordNotMatchedError = 107
    const val PasswordError = 108
    const val AccountDeactivatedError = 109
    const val SameUsernameError = 110
    const val SystemBlockedError = 111

    const val PaymentTransactionError = 112
    const val PublicPhotoExceedError = 115
    const val PrivatePhotoExceedError = 116
    const val CoinsNotEnoughError = 120
    const val UserBlockedError = 121

    /**
     * Declaration order does not follow numeric order; for example, PhotoSmallError 117 is
     * declared after EmailSentMaxError 300.
     */
    const val EmailSentMaxError = 300
    const val PhotoSmallError = 117
    const val PaymentSystemError = 118
    const val PhoneNumberError = 119
    const val PhoneNumberInvalidError = 123
    const val PhoneNumberWaitError = 124
    /**
     * PhoneNumberError2 shares the invalid-number text with PhoneNumberError and
     * PhoneNumberInvalidError.
     */
    const val PhoneNumberError2 = 1190
    const val PhoneNumberCodeError = 1210
    const val PhoneNumberMaxError = 1200

    const val SystemBlocked2Error = 122
    const val SystemBlocked3Error = 201
    const val BlockedPhoneOrEmailError = 126

    const val AccountConnectAssociated = 306
    const val AccountConnectFail = 307
    /**
     * SessionError is the only code below NetworkError, and it maps to an empty string.
     */
    const val SessionError = 99

    /**
     * Returns resource text for known codes, a fixed English sentence for PhotoSmallError, an
     * empty string for SessionError, and "Unknown <code>" for anything else; for example, 113
     * gives "Unknown 113".
     */
    fun errorCodeToString(code: Int): String {
        // The context is fetched on each call, and strings are looked up each time rather than
        // cached.
        val context = BaseApp.instance
        return when (code) {
            SessionError ->
                "";
            NetworkError ->
                context.getString(R.string.network_error);
            EmailError ->
                context.getString(R.string.email_is_invalid)
            UsernameError ->
                context.getString(R.string.username_is_invalid)
            GenderError ->
                context.getString(R.string.gender_is_invalid)
            BirthdayError ->
                context.getString(R.string.birthday_is_invalid)
            SameEmailError ->
                context.getString(R.string.exsits_same_email)
            EmailNotExistError ->
                context.getString(R.string.email_not_exsits)
            EmailPasswordNotMatchedError ->
                context.getString(R.string.email_and_password_not_match)
            PasswordError ->
                context.getString(R.string.old_password_is_error)
            AccountDeactivatedError ->
                context.getString(R.string.account_is_deactive)
            SameUsernameError ->
                context.getString(R.string.exsits_same_username)
            // Three separate block codes (111, 122 and 201) all produce the same blocked_by_system
            // text.
            SystemBlockedError ->
                //封号
                context.getString(R.string.blocked_by_system)
            SystemBlocked2Error ->
            //封号提示
                context.getString(R.string.blocked_by_system)
            SystemBlocked3Error ->
                context.getString(R.string.blocked_by_system)
            PaymentTransactionError ->
                context.getString(R.string.payment_is_invalid)
            PublicPhotoExceedError ->
                context.getString(R.string.public_photos_exceed_the_number)
            PrivatePhotoExceedError ->
                context.getString(R.string.private_photos_exceed_the_number)
            PhotoSmallError ->
                "The picture is too small"
            PaymentSystemError ->
                context.getString(R.string.payment_system_error)
            PhoneNumberError, PhoneNumberInvalidError, PhoneNumberError2 ->
                context.getString(R.string.phone_number_invalid)
            PhoneNumberCodeError ->
                context.getString(R.string.phone_number_code_invalid)
            PhoneNumberMaxError ->
                context.getString(R.string.phone_number_maximum)
            PhoneNumberWaitError ->
                context.getString(R.string.phone_number_wait)
            CoinsNotEnoughError ->
                context.getString(R.string.coins_not_enough)
            UserBlockedError ->
                context.getString(R.string.blocked_by_other)
            EmailSentMaxError ->
                context.getString(R.string.max_send_email_error_tips)
            // A blocked phone or email gets only the generic something_went_wrong text, not a
            // block-specific message.
            BlockedPhoneOrEmailError ->
                context.getString(R.string.something_went_wrong)
            AccountConnectAssociated -> {
                context.getString(R.string.account_connect_associated)
            }
            AccountConnectFail -> {
                context.getString(R.string.account_connect_fail)
            }
            else ->
                "Unknown $code"
        }
    }
}

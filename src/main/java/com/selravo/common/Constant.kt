/*
 * Gathers app-wide constants: a JSON key name, UTC and local time zones, send limits, an app type
 * code, regex patterns and one day in milliseconds.
 */
package com.selravo.common

import com.drake.net.NetConfig
import java.util.TimeZone

object Constant {

    object JsonKey {
        const val ERROR_CODE = "error_code"
    }

    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Read once when Constant is first initialized and not refreshed afterwards.
     */
    val localTimeZone: TimeZone = TimeZone.getDefault()

    /**
     * Built from NetConfig.host on every read, so it tracks host changes.
     */
    val photoBaseUrl: String
        get() = NetConfig.host + "get_im_photo?"

    const val SEND_PHONE_MAXIMUM_COUNT = 5

    const val SEND_EMAIL_MAXIMUM_COUNT = 5

    const val ApiUrl = ""

    const val APP_TYPE = "6"

    object Regex {

        const val A_Z = "[a-zA-Z]+"

        const val EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]{2,}$"

        const val EMAIL_FIND_REGEX = "([-a-zA-Z_0-9.]+)@(\\w+(\\.[a-zA-Z]{2,})+)"

    }

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000; the trailing L makes the last multiplication Long.
     */
    const val ONE_DAY_TIME_MS = 1000 * 60 * 60 * 24L

}

/*
 * Gathers device and app details and builds a User-Agent header for OkHttp requests. The header is
 * rebuilt on each read from the version name, SDK level, brand and model, a session id wrapping
 * the current user id, and a fresh request id. setUserId must run first for the id to appear.
 */
package com.selravo.common.utils

import android.os.Build
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.common.GlobalContext
import com.selravo.common.ext.md5
import java.util.Locale
import java.util.Random
import java.util.UUID
import okhttp3.Request

object AndroidUtil {


    private const val HEADER_USER_AGENT = "User-Agent"

    val MANUFACTURER = Build.MANUFACTURER.lowercase(Locale.ROOT)
    val BOARD = Build.BRAND.lowercase(Locale.ROOT)
    val MODEL = Build.MODEL.lowercase(Locale.ROOT)
    val SYSTEM_VERSION = Build.VERSION.RELEASE
    val VERSION_NAME: String
        get() = QMUIPackageHelper.getAppVersion(GlobalContext.instance)

    private var userId = ""

    fun setUserId(id: String) {
        userId = id
    }


    private val random = Random()
    private val userAgent: String
        get() {
            // nextInt(900) + 100 gives 100 to 999, so with userId "42" the sid could read "123" +
            // "42" + "987".
            val sidPreFix = random.nextInt(900) + 100
            val sidSulfix = random.nextInt(900) + 100
            val sid = "$sidPreFix${userId}$sidSulfix"
            // REQ_ID is the md5 of a random UUID, so it differs on each read.
            return "Wild" +
                    "/" + VERSION_NAME +
                    " Android" +
                    "/" + Build.VERSION.SDK_INT +
                    " Model" +
                    "/" + BOARD + "-" + MODEL +
                    " SID" +
                    "/" + sid +
                    " REQ_ID" +
                    "/" + UUID.randomUUID().toString().md5()
        }

    fun addDefaultUserAgent(builder: Request.Builder): Request.Builder {
        // addHeader appends rather than replaces, so a builder that already has a User-Agent ends
        // up with two.
        return builder.addHeader(HEADER_USER_AGENT, AndroidUtil.userAgent)
    }
}

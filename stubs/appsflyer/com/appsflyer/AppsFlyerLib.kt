// Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer:af-android-sdk, served but not used: the
// real SDK reports installs and launches to AppsFlyer's servers and reads the install referrer and
// advertising id from Play services, none of which exist here). Nothing leaves the device: the AppsFlyer
// id is generated once ("<install millis>-<random>") and kept in the app's shared preferences, and the
// uninstall token is recorded there and in logcat (tag "AppsFlyer"). Started, it reports what a device
// that no campaign brought reports: an organic install (is_first_launch true only on the first start), and
// no deep link found; links that open the app arrive through the launch intent instead.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlin.random.Random

class AppsFlyerLib private constructor() {

    fun getAppsFlyerUID(context: Context): String? {
        val prefs = prefs(context)
        prefs.getString(KEY_UID, null)?.let { return it }
        val uid = "${System.currentTimeMillis()}-${Random.nextLong(1_000_000_000_000_000_000L, Long.MAX_VALUE)}"
        prefs.edit().putString(KEY_UID, uid).apply()
        return uid
    }

    fun updateServerUninstallToken(context: Context, token: String) {
        prefs(context).edit().putString(KEY_UNINSTALL_TOKEN, token).apply()
        Log.i(TAG, "uninstall token $token")
    }

    private var devKey = ""
    private var conversionListener: AppsFlyerConversionListener? = null
    private var deepLinkListener: DeepLinkListener? = null
    private var stopped = false

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.conversionListener = conversionListener
        return this
    }

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    fun start(context: Context) {
        stopped = false
        val prefs = prefs(context)
        val firstLaunch = !prefs.getBoolean(KEY_LAUNCHED, false)
        prefs.edit().putBoolean(KEY_LAUNCHED, true).apply()
        Log.i(TAG, "start, dev key ${if (devKey.isEmpty()) "missing" else "set"}")
        Handler(Looper.getMainLooper()).post {
            if (stopped) return@post
            conversionListener?.onConversionDataSuccess(
                mutableMapOf("af_status" to "Organic", "is_first_launch" to firstLaunch)
            )
            deepLinkListener?.onDeepLinking(DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null))
        }
    }

    fun stop(shouldStop: Boolean, context: Context) {
        stopped = shouldStop
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "AppsFlyer"
        private const val PREFS = "appsflyer-data"
        private const val KEY_UID = "uid"
        private const val KEY_UNINSTALL_TOKEN = "uninstall_token"
        private const val KEY_LAUNCHED = "launched"
        private val shared by lazy { AppsFlyerLib() }

        @JvmStatic
        fun getInstance(): AppsFlyerLib = shared
    }
}

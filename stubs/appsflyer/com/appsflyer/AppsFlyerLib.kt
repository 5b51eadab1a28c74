// Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer:af-android-sdk, served but not used: the
// real SDK reports installs and launches to AppsFlyer's servers and reads the install referrer and
// advertising id from Play services, none of which exist here). Nothing leaves the device: the AppsFlyer
// id is generated once ("<install millis>-<random>") and kept in the app's shared preferences, and the
// uninstall token is recorded there and in logcat (tag "AppsFlyer").
package com.appsflyer

import android.content.Context
import android.util.Log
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

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "AppsFlyer"
        private const val PREFS = "appsflyer-data"
        private const val KEY_UID = "uid"
        private const val KEY_UNINSTALL_TOKEN = "uninstall_token"
        private val shared by lazy { AppsFlyerLib() }

        @JvmStatic
        fun getInstance(): AppsFlyerLib = shared
    }
}

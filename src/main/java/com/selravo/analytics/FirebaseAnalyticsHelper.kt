/*
 * Sends analytics events to Crashlytics as log lines: init tags reports with the account's encoded
 * user and session ids, and logEvent writes each event as one JSON line.
 */
package com.selravo.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.selravo.common.ext.toJSONString
import com.selravo.core.account.AccountStore
import timber.log.Timber

internal object FirebaseAnalyticsHelper {
    private const val COMMON_KEY_USER_ID = "IU"//用户Id
    private const val COMMON_KEY_SID = "IS"//Session Id
    private var hasInit = false
    private var hasNewLog = false

    fun init() {
        Firebase.crashlytics.setCustomKey(COMMON_KEY_USER_ID, AccountStore.base64UserId)
        Firebase.crashlytics.setCustomKey(COMMON_KEY_SID, AccountStore.base64SessionId)
    }

    fun logEvent(name: String, params: Bundle) {
        val key = name
        // Each Bundle value is stored as its toString(); a parameter named "key" would replace the
        // event name.
        val map = mutableMapOf("key" to key)
        params.keySet().forEach {
            map[it] = params.get(it).toString()
        }
        Firebase.crashlytics.log(map.toJSONString())
        Timber.d("%s-->%s", key, params)
        hasNewLog = true
    }

}

// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; no reports leave the device
// here): custom keys and breadcrumb logs are recorded in memory (the last 64 KB of logs, as Crashlytics
// keeps) and written to logcat under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val keys = LinkedHashMap<String, String>()
    private val logs = ArrayDeque<String>()
    private var logBytes = 0

    fun setCustomKey(key: String, value: String) {
        synchronized(this) { keys[key] = value }
        Log.i(TAG, "key $key=$value")
    }

    fun log(message: String) {
        synchronized(this) {
            logs.addLast(message)
            logBytes += message.length
            while (logBytes > MAX_LOG_BYTES && logs.size > 1) logBytes -= logs.removeFirst().length
        }
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MAX_LOG_BYTES = 64 * 1024
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}

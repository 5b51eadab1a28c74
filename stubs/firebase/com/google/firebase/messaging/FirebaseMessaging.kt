// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging; no
// Firebase backend here): the registration token is a generated id ("fcm-<uuid>") kept in the app's
// shared preferences, so it stays the same across restarts. When it is first made, the app's messaging
// service (the one declared for com.google.firebase.MESSAGING_EVENT) is told through onNewToken.
package com.google.firebase.messaging

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var cached: String? = null

    val token: Task<String>
        get() = Tasks.forResult(localToken())

    @Synchronized
    internal fun localToken(): String {
        cached?.let { return it }
        val app = application()
        val prefs = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val stored = prefs?.getString(KEY_TOKEN, null)
        val token = stored ?: "fcm-" + UUID.randomUUID()
        cached = token
        if (stored == null && app != null) {
            prefs?.edit()?.putString(KEY_TOKEN, token)?.apply()
            announce(app)
        }
        return token
    }

    private fun announce(app: Application) {
        val query = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo ?: return
        runCatching {
            app.startService(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClassName(service.packageName, service.name))
        }
    }

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared

        /** The running application (Firebase finds it through its init provider; the stand-in asks the framework). */
        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        private fun application(): Application? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull()
    }
}

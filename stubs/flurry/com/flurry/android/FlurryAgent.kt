// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android:analytics, served but not used: the real
// agent uploads sessions and events to Flurry's servers). Nothing leaves the device: sessions and events
// are written to logcat under the tag "FlurryAgent".
package com.flurry.android

import android.content.Context
import android.util.Log

object FlurryAgent {
    private const val TAG = "FlurryAgent"

    @JvmStatic
    fun onStartSession(context: Context) {
        Log.i(TAG, "session start ${context.javaClass.name}")
    }

    @JvmStatic
    fun onEndSession(context: Context) {
        Log.i(TAG, "session end ${context.javaClass.name}")
    }

    @JvmStatic
    fun logEvent(eventId: String) {
        Log.i(TAG, "event $eventId")
    }
}

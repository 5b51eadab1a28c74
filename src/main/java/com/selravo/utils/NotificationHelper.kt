package com.selravo.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.selravo.common.widget.sneaker.Sneaker
import com.selravo.common.widget.sneaker.interfaces.OnSneakerDismissListener
import java.util.LinkedList
import timber.log.Timber

/**
 * 通知
 *
 * - System notifications, posted while the app is in the background (push messages, the "you
 *   can like again" reminder). Channels: "1" new matches, "2" likes, "3" account and activity
 *   (photo verification, feed likes), "4" reminders.
 * - In-app banners ([InAppNotification]) while the app is in the foreground: queued and shown
 *   one after another at the top of the resumed activity; a banner added while no activity is
 *   resumed waits for the next one.
 *
 * Every call may come from any thread (push messages arrive on a worker thread).
 */
object NotificationHelper {

    const val CHANNEL_MATCH = "1"
    const val CHANNEL_LIKE = "2"
    const val CHANNEL_ACCOUNT = "3"
    const val CHANNEL_REMINDER = "4"

    private val handler = Handler(Looper.getMainLooper())
    private val pending = LinkedList<InAppNotification>()

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    private var resumedActivity: Activity? = null
    private var showing = false

    fun init(app: Application) {
        if (context != null) {
            return
        }
        context = app.applicationContext
        createChannels(app)
        app.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * Posts a system notification; a newer one with the same id replaces it. Tapping it opens the
     * app.
     *
     * @param title the title, or the app's name when null
     */
    fun sendNotification(
        notificationId: Int,
        channelId: String,
        message: String,
        title: CharSequence?
    ) {
        val context = context ?: return
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            Timber.d("notifications are off, dropped: %s", message)
            return
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(
                context, notificationId, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        try {
            manager.notify(notificationId, notification)
        } catch (e: SecurityException) {
            // No POST_NOTIFICATIONS permission (Android 13+).
            Timber.w(e)
        }
    }

    /**
     * Queues an in-app banner.
     */
    fun addNotification(notification: InAppNotification) {
        handler.post {
            pending.add(notification)
            showNext()
        }
    }

    private fun showNext() {
        if (showing) {
            return
        }
        val activity = resumedActivity ?: return
        val next = pending.poll() ?: return
        showing = true
        Sneaker.with(activity)
            .setIcon(next.icon)
            .setTitle(next.message)
            .setOnSneakerDismissListener(object : OnSneakerDismissListener {
                override fun onDismiss() {
                    showing = false
                    handler.post { showNext() }
                }
            })
            .show()
    }

    private fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        listOf(
            NotificationChannel(CHANNEL_MATCH, "New matches", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel(CHANNEL_LIKE, "Likes", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel(CHANNEL_ACCOUNT, "Account and activity", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel(CHANNEL_REMINDER, "Reminders", NotificationManager.IMPORTANCE_DEFAULT)
        ).forEach { manager.createNotificationChannel(it) }
    }

    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = activity
            showNext()
        }

        override fun onActivityPaused(activity: Activity) {
            if (resumedActivity === activity) {
                resumedActivity = null
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (resumedActivity === activity) {
                resumedActivity = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}

/*
 * Handles Firebase Cloud Messaging callbacks for the app. A refreshed token is uploaded to the
 * backend, but only while a user is logged in. Each incoming data payload that carries a "message"
 * key is posted as a notification that opens MainActivity. When ForegroundCallbacks reports the
 * app in the foreground, the payload's "type" value is matched against the string constants below.
 * Like and match pushes then bump badge counters on the shared user store, and the other types
 * change nothing.
 */
package com.free.hookup.dating.apps.wild.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.manager.user.UserDataManager
import com.google.firebase.messaging.RemoteMessage
import com.quavimex.android.app.ForegroundCallbacks
import com.orhanobut.logger.Logger

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    val PushMessageType_System = "4"
    val PushMessageType_IM = "1"
    val PushMessageType_LikeU = "2"
    val PushMessageType_Matched = "7"
    val PushMessageType_Recommend = "6"
    /**
     * Lazy, so getSystemService runs on first use, after the service has a context, and the same
     * manager is then reused for every notification.
     */
    private val manager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        registerToken(token)
    }

    /**
     * 上传到服务器
     *
     * @param token
     */
    private fun registerToken(token: String) {
        // Empty tokens are neither logged nor uploaded.
        if (token.isEmpty()) return

        Logger.d("FCMToken=>%s", token)
        // When no user is logged in, the token is dropped, and nothing in this class retries the
        // upload later.
        if (UserDataManager.getInstance().isLogin) {
            RestClient.getInstance().deviceToken(token).schedulersTransformer().subscribeEx(onSuccess = {
                //success
            }, onError = {
                //failure
            })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("onMessageReceived", remoteMessage)
        val data = remoteMessage.data
        // Payloads without "message" are ignored entirely, including their "type".
        if (data.containsKey("message")) {
            // The notification is shown whether the app is in the foreground or not.
            showNotification(data["message"])

            val foregroundCallbacks = ForegroundCallbacks.get()
            if (foregroundCallbacks.isForeground) {
                // A missing or unrecognised type matches no branch and changes no counter.
                when (data["type"]) {
                    PushMessageType_System, PushMessageType_IM -> {

                    }
                    // Each like push raises newLikedMeCnt by one, in place on the shared store.
                    PushMessageType_LikeU -> {
                        //like你的--"2"
                        UserDataManager.getInstance().userStore
                            .badgeCount.newLikedMeCnt++
                    }
                    // Each match push raises newMatchCnt by one.
                    PushMessageType_Matched -> {
                        //match你的--"7"
                        UserDataManager.getInstance().userStore
                            .badgeCount.newMatchCnt++
                    }
                    PushMessageType_Recommend -> {
                        //"6"=推荐

                    }
                }
            }
        }
    }

    /**
     * 显示消息
     *
     * @param content
     */
    private fun showNotification(content: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // for this intent.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val builder =
            NotificationCompat.Builder(this, "NOTIFICATION_MESSAGE")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(content)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        // The fixed id 0 makes each new push replace the notification already shown instead of
        // stacking.
        manager.notify(0, builder.build())
    }
}

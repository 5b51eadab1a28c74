/*
 * Handles Firebase push messages and token refreshes. For a data payload containing "message", the
 * numeric "type" selects an icon and a channel, and some types first post an app event. The text
 * is then shown as a system notification when the app is in the background, or as an in-app
 * notification otherwise. Every type other than new message then posts a request to refresh user
 * info. A new token is posted as an event and also handed to AppsFlyer as the uninstall token.
 */
package com.selravo.services

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selravo.R
import com.selravo.analytics.appRunningIsBackground
import com.selravo.api.event.MessageNewTokenEvent
import com.selravo.api.event.PushLikedMeEvent
import com.selravo.api.event.PushNewMatchedEvent
import com.selravo.api.event.RefreshUserInfoEvent
import com.selravo.common.ext.postEvent
import com.selravo.utils.InAppNotification
import com.selravo.utils.NotificationHelper

import timber.log.Timber

class PushMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "PushMessagingService"

        //新信息推送
        const val NotificationTypeNewMessage = 1

        //有人喜欢你推送
        const val NotificationTypeLikedMe = 2

        //新访客推送
        const val NotificationTypeNewVisitor = 3

        //照片认证通过
        const val NotificationTypePhotoVerified = 4

        //新匹配推送
        const val NotificationTypeNewMatch = 7

        //照片认证失败
        const val NotificationTypePhotoVerifyFailed = 8

        const val NotificationTypeLikeActivity = 9
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Check if message contains a data payload.
        Timber.tag(TAG).d("From: " + remoteMessage.from + " And Message data payload: " + remoteMessage.data)
        val params = remoteMessage.data
        if (params.containsKey("message")) {
            // A missing type becomes 0, while a non-numeric type makes toInt throw.
            val type = params["type"]?.toInt() ?: 0
            // Without a message value, nothing is shown and no refresh event is posted.
            val message = params["message"] ?: return
            // Types with no branch, such as 1 and 3, show nothing. Every type except 1 still
            // triggers the refresh below.
            when (type) {
                NotificationTypePhotoVerified -> {
                    showNotification(type, "3", R.drawable.pop_icon_verified, message)
                }
                NotificationTypePhotoVerifyFailed -> {
                    showNotification(type, "3", R.drawable.pop_icon_verify_failed, message)
                }
                NotificationTypeLikedMe -> {
                    postEvent(PushLikedMeEvent())
                    showNotification(type, "2", R.drawable.pop_icon_like, message)

                }
                NotificationTypeNewMatch -> {
                    postEvent(PushNewMatchedEvent())
                    showNotification(type, "1", R.drawable.pop_icon_like, message)
                }
                NotificationTypeLikeActivity -> {
                    showNotification(type, "3", R.drawable.pop_icon_tips, message)
                }
            }
            if (type != NotificationTypeNewMessage) {
                postEvent(RefreshUserInfoEvent())
            }
        }
    }

    /**
     * notificationId is the push type, so all pushes of one type share an id.
     */
    private fun showNotification(notificationId: Int, channelId: String, icon: Int, message: String) {
        // The icon is used only for the in-app notification; the system notification gets null as
        // its final argument.
        if (appRunningIsBackground) {
            NotificationHelper.sendNotification(notificationId, channelId, message, null)
        } else {
            NotificationHelper.addNotification(InAppNotification(icon, message))
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        postEvent(MessageNewTokenEvent(token))
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        Timber.tag(TAG).d("NewToken: $token")
    }
}

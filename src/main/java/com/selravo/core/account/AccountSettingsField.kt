/*
 * String keys for account options, grouped as privacy and display settings, notification toggles
 * and activity-feed options; as const val they can also be used in when branches and annotations.
 */
package com.selravo.core.account

object AccountSettingsField {
    const val SETTINGS_HIDE = "hide_from_all"
    const val SETTINGS_SHOW_DISTANCE = "show_distance"
    const val SETTINGS_SHOW_ONLINE_STATUS = "show_online_status"
    const val SETTINGS_HIDE_EXCEPT_LIKE = "hide_except_like"
    const val SETTINGS_SPOTIFY_STATUS = "spotify_status"
    const val SETTINGS_INSTAGRAM_STATUS = "instagram_status"
    const val SETTINGS_VERIFY_METHOD = "verify_method"


    /**
     * Notification toggles, one per kind of event plus email.
     */
    const val NOTIFICATION_FEED = "feed_notification"
    const val NOTIFICATION_MESSAGE = "message_notification"
    const val NOTIFICATION_MATCH = "match_notification"
    const val NOTIFICATION_LIKED_ME = "liked_me_notification"
    const val NOTIFICATION_VIEWED_ME = "viewed_me_notification"
    const val NOTIFICATION_EMAIL = "email_notification"

    // activity feed settings -- begin
    const val ACTIVITY_SETTINGS_PUBLIC_PHOTO = "feed_public_photo"
    const val ACTIVITY_SETTINGS_PRIVATE_PHOTO = "feed_private_photo"
    const val ACTIVITY_SETTINGS_ABOUT_ME = "feed_about_me"
    // activity feed settings -- end
}

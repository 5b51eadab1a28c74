/*
 * Holds the server request paths as string constants, grouped by feature: login and account,
 * profile media, boost and VIP coins, Spotify, match and feed lists, blocking, payment and email.
 * The values are relative paths with no scheme or host. Some carry a user/ prefix and many a
 * version suffix, so a suffix change moves every caller to another endpoint.
 */
package com.selravo.api

/**
 * As const val, each value is inlined into callers at compile time, so code built against an old
 * value keeps it until recompiled.
 */
object ApiPath {

    const val FACEBOOK_LOGIN = "fb_login"
    const val GOOGLE_LOGIN = "google_login"
    /**
     * The user/ prefix is part of each string itself; nothing in this object adds it.
     */
    const val USER_LOGIN = "user/login"
    const val USER_DEVICE_LOGIN = "user/device_login"
    const val USER_LOGOUT = "user/logout"
    const val SEND_SMS = "send_sms"
    const val SMS_REGISTER = "sms_reg"
    const val USER_PROFILE = "user/profile_v3"
    const val USER_UPDATE = "user/update"
    const val UPLOAD_PHOTO = "upload_photo"
    const val REMOVE_PHOTO = "remove_photo"
    const val REPLACE_PHOTO = "replace_photo"
    const val UPLOAD_VIDEO = "upload_video"
    const val REPLACE_VIDEO = "replace_video"
    const val UPLOAD_PRIVATE_PHOTO = "upload_private_photo"
    const val REPORT_PHOTO_STAY = "report_photo_stay"
    const val BOOST_STATUS = "boost_status"
    const val COINS_FOR_BOOST = "coins_for_boost"
    const val BOOST_USER = "boost_user"
    const val COINS_FOR_FREE_VIP = "coins_for_free_VIP"
    const val UPDATE_SPOTIFY = "update_spotify"
    const val REMOVE_SPOTIFY = "remove_spotify"
    const val GET_SHARE_URL = "get_share_url_v3"
    const val USER_REFRESH = "user/refresh"
    /**
     * The session refresh path is versioned _v2, while USER_REFRESH above is unversioned, so the
     * two are separate endpoints.
     */
    const val USER_REFRESH_SESSION = "user/refresh_session_v2"
    const val USER_EMAIL_VERIFY_REQUEST = "user/email_verify_request_v2"
    const val USER_EMAIL_VERIFY_STATUS = "user/email_verify_status_v2"
    const val USER_FORGET_PASSWORD_EMAIL = "user/forget_password_em"
    const val USER_FORGET_PASSWORD = "user/forget_password"
    const val USER_CHANGE_PASSWORD = "user/change_password"
    const val USER_UPDATE_PHONE = "user/update_phone"
    const val USER_UPDATE_LOCATION = "user/update_location"
    const val USER_UPDATE_EMAIL = "user/update_email_v2"
    const val USER_REPORT_CHANNEL = "user/report_channel"
    const val UPLOAD_VERIFICATION_PHOTO = "upload_verification_photo"
    const val RESET_PUSH_BADGE = "reset_push_badge"
    const val MY_REFERRING_CODE = "my_referring_code"
    const val USER_DELETE = "user/delete"
    const val USER_DISABLE = "user/disable"
    const val SPOTIFY_SYNC = "spotify/sync"
    const val USER_DEVICE_TOKEN = "user/device_token"

    /**
     * Linking and unlinking an account use two separate paths rather than one path with a flag.
     */
    const val ACCOUNT_LINK = "account_link"
    const val ACCOUNT_LINK_REMOVE = "account_link_remove"

    /**
     * Setting and cancelling a travel search are likewise a pair of distinct paths.
     */
    const val SET_TRAVEL_SEARCH = "set_travel_search"
    const val CANCEL_TRAVEL_SEARCH = "cancel_travel_search"

    const val UPLOAD_IM_PHOTO = "upload_im_photo"

    const val LIST_NEW_MATCHES = "new_matches"
    /**
     * Feed and liked-me lists use a _v31 suffix while the lists around them use _v3, so suffixes
     * must be copied exactly, not assumed uniform.
     */
    const val LIST_FEED = "my_feed_v31"
    const val LIST_LIKED_ME = "liked_me_list_v31"
    const val LIST_I_LIKE = "i_like_list_v3"
    const val LIST_DISLIKE = "dislike_list_v3"
    const val LIST_MATCHED = "matched_list_v3"
    const val LIST_CHATTED = "chatted_list_v3"
    const val LIST_MATCH_USERS = "match_users_v4"
    const val FEED_DETAIL = "feed_detail"
    const val LIKE_USER = "new_like_user_v3"
    /**
     * It still compiles with a warning, and its value is the unversioned like_user path, a
     * different endpoint from LIKE_USER.
     */
    @Deprecated("use new_like_user_v2")
    const val LIKE_USER_NO_LIMIT = "like_user"
    const val DISLIKE_USER = "dislike_user_v2"
    /**
     * Like the deprecated like constant, this points at the unversioned dislike_user path, not the
     * one in DISLIKE_USER.
     */
    @Deprecated("use dislike_user_v2")
    const val DISLIKE_USER_NO_LIMIT = "dislike_user"
    const val CAN_CHAT_WITH = "can_chat_with_v2"
    const val COMMENT_FEED = "comment_feed_v3"
    const val NOTE_LIKE_USER = "note_like_user_v2"
    const val REPORT_ABUSE = "report_abuse"
    const val BLOCK_USER = "block_user"
    const val UNBLOCK_USER = "unblock_user"
    const val LIST_BLOCKED = "blocked_list_v3"
    const val REPORT_MESSAGES = "report_messages"
    const val UPLOAD_BLOCKED_CONTACTS = "upload_blocked_contacts"
    /**
     * The constant name says get, but the path word is download, so search by value, not by name,
     * when tracing server calls.
     */
    const val GET_BLOCKED_CONTACTS = "download_blocked_contacts"
    const val DELETE_BLOCKED_CONTACTS = "delete_blocked_contacts"
    const val EMPTY_BLOCKED_CONTACTS = "empty_blocked_contacts"
    const val REMOVE_CHAT_SESSION = "remove_chat_session"
    const val VOTE_FEED = "vote_feed"
    const val LIST_FEED_NOTIFY = "feed_notify_list"
    const val RESET_FEED_NOTIFY = "reset_feed_notify"
    const val RESET_DISLIKES = "reset_dislikes"
    const val DISLIKE_LIST_REVIEW = "dislike_list_review"

    // 支付
    const val GOOGLE_PLAY_PURCHASE = "gp_purchase"
    /**
     * The payment notify path is versioned _v2, while the purchase path just above has no suffix.
     */
    const val PAYMENT_NOTIFY = "gp_payment_notify_v2"

    // 邮箱
    const val EMAIL_LOGIN = "email_login"
    /**
     * Requesting an email code and email login are distinct endpoints with separate path values.
     */
    const val EMAIL_CODE_REQUEST = "email_code_request"
}

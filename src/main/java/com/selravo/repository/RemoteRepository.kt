/*
 * RemoteRepository turns each server endpoint into a suspend function that calls the inherited
 * runPost with an endpoint path, plus either a lambda of param calls or a prebuilt body object.
 * Most methods just copy their arguments into named params, so the wire format is fixed by the
 * param names here. emailCodeRequest and sendCode are different: they gather locale, carrier,
 * device and install data into JSON and AES-encrypt it with a key made for that call. That key is
 * then RSA-encrypted into a "key" header. likeUser and noteLikeUser pass their response through
 * runSuccess with a handler, and shared values come from singletons such as AppCache,
 * NetworkInfoCenter and CacheKey.
 */
package com.selravo.repository

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.android.billingclient.api.Purchase
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.analytics.AnalyticsManager
import com.selravo.api.enums.SmsType
import com.selravo.business.main.model.FeedModel
import com.selravo.common.CacheKey
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseRepository
import com.selravo.common.ext.md5
import com.selravo.common.ext.toInt
import com.selravo.common.ext.toJSONString
import com.selravo.common.http.ApiResponse
import com.selravo.common.utils.AES
import com.selravo.common.utils.RSA
import com.selravo.core.DUID
import com.selravo.core.cache.AppCache
import com.selravo.im.common.NetworkInfoCenter
import com.selravo.utils.EmulatorCheckUtil
import okhttp3.Headers
import java.io.File
import java.security.SecureRandom
import java.util.Locale

/**
 * Holds no fields of its own, so each call depends only on its arguments and the shared singletons
 * it reads at call time.
 */
class RemoteRepository : BaseRepository() {

    /**
     * getShareProfileUrl posts to the same get_share_url_v3 endpoint but adds a prof_id.
     */
    suspend fun getShareUrl() = runPost("get_share_url_v3")

    suspend fun myReferringCode() = runPost("my_referring_code")

    suspend fun getFreeVip() = runPost("coins_for_free_VIP")

    suspend fun emailVerify() = runPost("user/email_verify_request_v2")

    suspend fun emailVerifyStatus() = runPost("user/email_verify_status_v2")

    /**
     * The Spotify data goes up as one string param, exactly as the caller serialized it.
     */
    suspend fun uploadSpotifyToken(json: String) =
        runPost("update_spotify") { param("spotify", json) }

    suspend fun syncSpotify(code: String?) =
        runPost("spotify/sync") { param("code", code) }

    suspend fun removeSpotify() = runPost("remove_spotify")

    suspend fun removeAccountLinked(type: Int) =
        runPost("account_link_remove") { param("type", type) }

    /**
     * The type param is added first, then every map entry in the map's own iteration order.
     */
    suspend fun accountLink(type: Int, params: Map<String, String>) =
        runPost("account_link") {
            param("type", type)
            params.forEach { (key, value) -> param(key, value) }
        }

    /**
     * Generic form of user/settings; unhide and verifyMethod are the same endpoint with the key
     * fixed.
     */
    suspend fun changeSetting(key: String, value: Int) =
        runPost("user/settings") { param(key, value) }

    suspend fun logout(token: String?) =
        runPost("user/logout") { param("token", token) }

    /**
     * deleteAccount and disableAccount send the same reason and reason_id pair and differ only in
     * endpoint.
     */
    suspend fun deleteAccount(reason: String, reasonId: Int) =
        runPost("user/delete") {
            param("reason", reason)
            param("reason_id", reasonId)
        }

    suspend fun disableAccount(reason: String, reasonId: Int) =
        runPost("user/disable") {
            param("reason", reason)
            param("reason_id", reasonId)
        }

    suspend fun updateEmail(email: String, sendEmail: Int) =
        runPost("user/update_email_v2") {
            param("email", email)
            param("send_email", sendEmail)
        }

    suspend fun updatePassword(newPassword: String, oldPassword: String) =
        runPost("user/change_password") {
            param("password", newPassword)
            param("old_password", oldPassword)
        }

    /**
     * Here the body object is passed as the named block argument, in place of a param lambda.
     */
    suspend fun updateUserInfo(params: Map<String, Any>) =
        runPost("user/update", block = UpdateUserInfoBody(params))

    // Without an old photo id the media is uploaded anew, otherwise it replaces the old one
    suspend fun updatePublicMedia(photo: String, video: String?, oldPhotoId: String?) =
        if (oldPhotoId.isNullOrBlank()) {
            // With a null or blank old id, video decides the endpoint: video null or "" gives
            // upload_photo, while video "v.mp4" gives upload_video.
            if (video.isNullOrBlank()) {
                runPost("upload_photo", block = UpdatePublicMediaBody(photo))
            } else {
                runPost("upload_video", block = UpdatePublicMediaWithVideoBody(photo, video))
            }
        } else {
            // Any non-blank old photo id means a replacement; a null or blank video is left out.
            runPost("replace_video", block = UpdatePublicMediaWithIdBody(oldPhotoId, photo, video))
        }

    /**
     * Same split as updatePublicMedia: a null or blank old id uploads a new private photo, and any
     * other value replaces that photo.
     */
    suspend fun updatePrivatePhoto(photo: String, oldPhotoId: String?) =
        if (oldPhotoId.isNullOrBlank()) {
            runPost("upload_private_photo", block = UpdatePrivatePhotoBody(photo))
        } else {
            runPost("replace_photo", block = UpdatePrivatePhotoWithIdBody(oldPhotoId, photo))
        }

    suspend fun updateVerificationPhoto(photo: String, type: Int) =
        runPost("upload_verification_photo") {
            // photo is treated as a file path; the File is built from it without checking that it
            // exists.
            param("file", File(photo))
            param("type", type)
        }

    suspend fun removePhoto(photoId: String) =
        runPost("remove_photo") { param("photo_id", photoId) }

    suspend fun refreshUser(key: String?) =
        runPost("user/refresh") { param("key", key) }

    /**
     * The three strings are posted as given; getBlockContacts, deleteBlockContact and
     * deleteAllBlockContacts use sibling endpoints.
     */
    suspend fun uploadBlockContacts(country: String, code: String, contacts: String) =
        runPost("upload_blocked_contacts") {
            param("country", country)
            param("code", code)
            param("contacts", contacts)
        }

    suspend fun getBlockContacts() = runPost("download_blocked_contacts")

    suspend fun deleteBlockContact(name: String) =
        runPost("delete_blocked_contacts") { param("name", name) }

    suspend fun deleteAllBlockContacts() = runPost("empty_blocked_contacts")

    /**
     * from and offset are sent unchanged as the paging pair, the same pair used by the feed lists.
     */
    suspend fun getBlockedList(from: Int, offset: Int) =
        runPost("blocked_list_v3") {
            param("from", from)
            param("offset", offset)
        }

    /**
     * LikeUserSuccessHandler keeps the next-like deadline and schedules the "likes refilled"
     * reminder.
     */
    suspend fun likeUser(gender: Int, profId: String, screenName: String?, sourceScreen: String?, distance: Int, limit: Boolean, priorityLike: Boolean = false) =
            runPost("new_like_user_v3") {
                param("screen_name", screenName)
                param("source_screen", sourceScreen)
                param("gender", gender)
                param("distance", distance)
                param("prof_id", profId)
                param("limit", limit)
                // priorityLike defaults to false, so callers that leave it out send false.
                param("priority_like", priorityLike)
            }.runSuccess(LikeUserSuccessHandler)

    /**
     * As in likeUser, the request goes through runSuccess with its handler. distance is a Float
     * here, whereas likeUser takes an Int.
     */
    suspend fun noteLikeUser(profId: String, gender: Int, screenName: String, sourceScreen: String?, distance: Float, note: String, noteType: Int, photoId: String?) =
            runPost("note_like_user_v2") {
                param("screen_name", screenName)
                param("source_screen", sourceScreen)
                param("prof_id", profId)
                param("gender", gender)
                // Sent as a Float, so the value keeps its fraction, unlike the Int distance in
                // likeUser.
                param("distance", distance)
                param("note", note)
                param("note_type", noteType)
                // photoId may be null and is handed to param as is.
                param("photo_id", photoId)
            }.runSuccess(NoteLikeUserSuccessHandler)

    suspend fun getBoostByCoins() = runPost("coins_for_boost")

    suspend fun boostUser() = runPost("boost_user")

    suspend fun getBoostStatus() = runPost("boost_status")

    /**
     * originalJson and signature are the Play Billing purchase data and its signature; boosts post
     * to gp_purchase, unlike purchaseVip.
     */
    suspend fun purchaseBoost(purchase: Purchase, packageName: String) =
        runPost("gp_purchase") {
            param("purchase_data", purchase.originalJson)
            param("signature", purchase.signature)
            param("package_name", packageName)
        }

    /**
     * hasViewed is sent as a Boolean param next to the profile id.
     */
    suspend fun canChatWith(profId: String, hasViewed: Boolean) =
        runPost("can_chat_with_v2") {
            param("prof_id", profId)
            param("has_viewed", hasViewed)
        }

    /**
     * This overload posts a caller-built map to user/login; the emailLogin(email, code) overload
     * posts to email_login instead.
     */
    suspend fun emailLogin(params: Map<String, Any>) =
        runPost("user/login", block = EmailLoginParamsBody(params))

    suspend fun forgetPassword(email: String) =
        runPost("user/forget_password") { param("email", email) }

    /**
     * phone and code default to null, so a token-only call still passes both keys to param with
     * null values.
     */
    suspend fun facebookLogin(token: String, phone: String? = null, code: String? = null) =
        runPost("fb_login") {
            param("token", token)
            param("phone", phone)
            param("code", code)
        }

    suspend fun googleLogin(token: String) =
        runPost("google_login") { param("token", token) }

    /**
     * Builds the same device and locale fields as sendCode, but without the phone fields and with
     * the email added, then sends them encrypted.
     */
    suspend fun emailCodeRequest(email: String): ApiResponse {
        // Country and language come from the default locale at call time, so a locale change
        // between calls changes what is sent.
        val locale = Locale.getDefault()
        // is_proxy is 1 when the http.proxyHost system property is non-blank or NetworkInfoCenter
        // reports a VPN, otherwise 0. timestamp is whole seconds, so 12345 ms becomes 12.
        val body = mapOf(
            "loc_cc2" to locale.country,
            "language" to locale.language,
            "carrier" to NetworkInfoCenter.getInstance().providerName,
            "carrier_code" to NetworkInfoCenter.getInstance().providerCode,
            "carrier_country" to NetworkInfoCenter.getInstance().providerCountry,
            "install_date" to AppCache.appInstallDate,
            "install_id" to AppCache.appInstallId,
            "did" to DUID.get(),
            "app_version" to QMUIPackageHelper.getAppVersion(GlobalContext.instance),
            "brand" to android.os.Build.BRAND,
            "model" to android.os.Build.MODEL,
            "net_type" to AnalyticsManager.getNetType().type,
            "cpu_abi" to AnalyticsManager.getCpuAbi(),
            "is_root" to EmulatorCheckUtil.isRoot().toInt(),
            "is_proxy" to if (!System.getProperty("http.proxyHost").isNullOrBlank()
                || NetworkInfoCenter.getInstance().isUseVpn()) 1 else 0,
            "os" to "Android",
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "gad_id" to AnalyticsManager.getGoogleAdvertisingId(),
            "cc" to AnalyticsManager.getCC(),
            "email" to email,
            "timestamp" to System.currentTimeMillis() / 1000,
            "app_type" to "6"
        ).toJSONString()
        // The body is AES-encrypted with a one-off key, which is sent RSA-encrypted in the "key" header
        val encryptKey = (System.currentTimeMillis().toString() + ".*x+?" + SecureRandom().nextLong()).md5()
        // The JSON must be built before this step because the encrypted string replaces the whole
        // plaintext body.
        val enBody = AES.encrypt(body, encryptKey, CacheKey.apiIv)
        // Only the random key is RSA-encrypted; the body itself stays under AES, so the server
        // must decrypt the header first to read data.
        val token = RSA.encrypt(CacheKey.apiRsaKey, encryptKey)
        // addUnsafeNonAscii skips OkHttp's ASCII check on the header value, so the token is added
        // whatever characters it holds.
        val headerData = Headers.Builder().addUnsafeNonAscii("key", token).build()
        // Only the encrypted data param and the key header are sent; none of the plaintext fields
        // appear on their own.
        return runPost("email_code_request") {
            setHeaders(headerData)
            param("data", enBody)
        }
    }

    /**
     * The number is joined with no separator, so country code "44" and rawPhone "7000" give phone
     * "447000"; all three forms go into the encrypted body.
     */
    suspend fun sendCode(countryCode: String, rawPhone: String, isoCode: String, smsType: SmsType): ApiResponse {
        val fullPhone = "$countryCode$rawPhone"
        val locale = Locale.getDefault()
        val body = mapOf(
            "loc_cc2" to locale.country,
            "language" to locale.language,
            "carrier" to NetworkInfoCenter.getInstance().providerName,
            "carrier_code" to NetworkInfoCenter.getInstance().providerCode,
            "carrier_country" to NetworkInfoCenter.getInstance().providerCountry,
            "install_date" to AppCache.appInstallDate,
            "install_id" to AppCache.appInstallId,
            "did" to DUID.get(),
            "app_version" to QMUIPackageHelper.getAppVersion(GlobalContext.instance),
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "net_type" to AnalyticsManager.getNetType().type,
            "cpu_abi" to AnalyticsManager.getCpuAbi(),
            "is_root" to EmulatorCheckUtil.isRoot().toInt(),
            "is_proxy" to if (!System.getProperty("http.proxyHost").isNullOrBlank()
                || NetworkInfoCenter.getInstance().isUseVpn()) 1 else 0,
            "os" to "Android",
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "gad_id" to AnalyticsManager.getGoogleAdvertisingId(),
            "cc" to AnalyticsManager.getCC(),
            "country_code" to countryCode,
            "raw_input" to rawPhone,
            "phone" to fullPhone,
            "type" to smsType.type,
            "cc2" to isoCode,
            "timestamp" to System.currentTimeMillis() / 1000,
            "app_type" to "6"
        ).toJSONString()
        // The body is AES-encrypted with a one-off key, which is sent RSA-encrypted in the "key" header
        val encryptKey = (System.currentTimeMillis().toString() + ".*x+?" + SecureRandom().nextLong()).md5()
        // Encrypted the same way as emailCodeRequest, with a fresh key built just above for this
        // call.
        val enBody = AES.encrypt(body, encryptKey, CacheKey.apiIv)
        val token = RSA.encrypt(CacheKey.apiRsaKey, encryptKey)
        val headerData = Headers.Builder().addUnsafeNonAscii("key", token).build()
        // Goes to send_sms and carries the SmsType value as the type field.
        return runPost("send_sms") {
            setHeaders(headerData)
            param("data", enBody)
        }
    }

    /**
     * Sends the same country_code, raw_input and phone trio that sendCode builds, plus the code,
     * as plain params with no encryption.
     */
    suspend fun phoneLogin(countryCode: String, rawPhone: String, code: String): ApiResponse {
        val fullPhone = "$countryCode$rawPhone"
        return runPost("sms_reg") {
            param("country_code", countryCode)
            param("raw_input", rawPhone)
            param("phone", fullPhone)
            param("code", code)
        }
    }

    suspend fun emailLogin(email: String, code: String) =
        runPost("email_login") {
            param("email", email)
            param("code", code)
        }

    /**
     * Same params as phoneLogin, but posted to user/update_phone.
     */
    suspend fun updatePhone(countryCode: String, rawPhone: String, code: String): ApiResponse {
        val fullPhone = "$countryCode$rawPhone"
        return runPost("user/update_phone") {
            param("country_code", countryCode)
            param("raw_input", rawPhone)
            param("phone", fullPhone)
            param("code", code)
        }
    }

    /**
     * Coordinates are sent here as Doubles, while setTravelSearch takes them as Strings.
     */
    suspend fun updateLocation(latitude: Double, longitude: Double, city: String, state: String, country: String) =
        runPost("user/update_location") {
            param("latitude", latitude)
            param("longitude", longitude)
            param("city", city)
            param("state", state)
            param("country", country)
        }

    /**
     * Filters arrive as a map wrapped in GetMatchUserListBody, not as individual params.
     */
    suspend fun getMatchUserList(params: Map<String, Any>) =
        runPost("match_users_v4", block = GetMatchUserListBody(params))

    suspend fun getFeedList(from: Int, offset: Int) =
        runPost("my_feed_v31") {
            param("from", from)
            param("offset", offset)
        }

    suspend fun getFeedNoticeList(from: Int, offset: Int) =
        runPost("feed_notify_list") {
            param("from", from)
            param("offset", offset)
        }

    /**
     * photoId is nullable, while ownerId and feedType are always sent.
     */
    suspend fun getFeedDetails(photoId: String?, ownerId: String, feedType: Int) =
        runPost("feed_detail") {
            param("photo_id", photoId)
            param("owner_id", ownerId)
            param("feed_type", feedType)
        }

    suspend fun resetFeedNotify() = runPost("reset_feed_notify")

    /**
     * getILikedList, getMatchedList and getPassedList use the same sort, from and offset trio on
     * their own endpoints.
     */
    suspend fun getLikedMeList(sort: Int, from: Int, offset: Int) =
        runPost("liked_me_list_v31") {
            param("sort", sort)
            param("from", from)
            param("offset", offset)
        }

    suspend fun getILikedList(sort: Int, from: Int, offset: Int) =
        runPost("i_like_list_v3") {
            param("sort", sort)
            param("from", from)
            param("offset", offset)
        }

    suspend fun getMatchedList(sort: Int, from: Int, offset: Int) =
        runPost("matched_list_v3") {
            param("sort", sort)
            param("from", from)
            param("offset", offset)
        }

    suspend fun getNewMatchedList() = runPost("new_matches")

    suspend fun getChattedList() = runPost("chatted_list_v3")

    suspend fun getPassedList(sort: Int, from: Int, offset: Int) =
        runPost("dislike_list_v3") {
            param("sort", sort)
            param("from", from)
            param("offset", offset)
        }

    /**
     * Posts to boost_status, the same endpoint as getBoostStatus.
     */
    suspend fun refreshBoostStatus() = runPost("boost_status")

    suspend fun refreshVipSave() = runPost("user/eligible_sp")

    suspend fun commentFeed(comment: String, photoId: String?, ownerId: String) =
        runPost("comment_feed_v3") {
            param("photo_id", photoId)
            param("owner_id", ownerId)
            param("comment", comment)
        }

    /**
     * The whole FeedModel is serialized to JSON and sent as one feed param.
     */
    suspend fun likeFeed(feed: FeedModel) =
        runPost("vote_feed") { param("feed", feed.toJSONString()) }

    /**
     * Same endpoint as paymentNotify, but this one sends purchase_data and signature, whereas
     * paymentNotify sends token and sku.
     */
    suspend fun purchaseVip(purchase: Purchase, packageName: String) =
        runPost("gp_payment_notify_v2") {
            param("purchase_data", purchase.originalJson)
            param("signature", purchase.signature)
            param("package_name", packageName)
        }

    /**
     * payload and appsflyer_id are posted as given.
     */
    suspend fun reportChannel(payload: String, appsflyerId: String) =
        runPost("user/report_channel") {
            param("payload", payload)
            param("appsflyer_id", appsflyerId)
        }

    suspend fun reportAbuse(userId: String, reason: String, reasonId: Int) =
        runPost("report_abuse") {
            param("user_id", userId)
            param("reason", reason)
            param("reason_id", reasonId)
        }

    /**
     * Notification permission is read at each call, so a token upload after the user turns
     * notifications off reports status 2.
     */
    suspend fun uploadPushToken(token: String): ApiResponse {
        val notificationsEnabled = NotificationManagerCompat.from(GlobalContext.instance).areNotificationsEnabled()
        // 3 when notifications are enabled, 2 when they are not
        val status = if (notificationsEnabled) 3 else 2
        return runPost("user/device_token") {
            param("token", token)
            param("status", status)
        }
    }

    /**
     * Posts the token and sku alone, with no signed purchase data.
     */
    suspend fun paymentNotify(token: String, sku: String, packageName: String) =
        runPost("gp_payment_notify_v2") {
            param("token", token)
            param("sku", sku)
            param("package_name", packageName)
        }

    /**
     * Sends the same endpoint and the same two params as getProfile(profId, profKey).
     */
    suspend fun shareProfile(profId: String, profKey: String) =
        runPost("user/profile_v3") {
            param("prof_id", profId)
            param("prof_key", profKey)
        }

    suspend fun getShareProfileUrl(profId: String) =
        runPost("get_share_url_v3") { param("prof_id", profId) }

    suspend fun unhide(value: Int) =
        runPost("user/settings") { param("unhide", value) }

    suspend fun verifyMethod(value: Int) =
        runPost("user/settings") { param("verify_method", value) }

    /**
     * The list of maps is turned into one JSON string before sending, so each map's keys must be
     * serializable.
     */
    suspend fun reportStayPhotoTime(profId: String, action: Int, data: List<Map<String, Any>>) =
        runPost("report_photo_stay") {
            param("prof_id", profId)
            param("action", action)
            param("data", data.toJSONString())
        }

    /**
     * reviewTs is sent as a Long together with an Int offset.
     */
    suspend fun reviewPassed(reviewTs: Long, offset: Int) =
        runPost("dislike_list_review") {
            param("review_ts", reviewTs)
            param("offset", offset)
        }

    /**
     * Only prof_id reaches the block_user endpoint; unblockUser posts the same single param to
     * unblock_user.
     */
    suspend fun blockUser(profId: String, limit: Boolean) =
        runPost("block_user") { param("prof_id", profId) }

    suspend fun unblockUser(profId: String) =
        runPost("unblock_user") { param("prof_id", profId) }

    suspend fun getProfile(profId: String, profKey: String) =
        runPost("user/profile_v3") {
            param("prof_id", profId)
            param("prof_key", profKey)
        }

    /**
     * Overload without prof_key; it posts only prof_id to user/profile_v3.
     */
    suspend fun getProfile(profId: String) =
        runPost("user/profile_v3") { param("prof_id", profId) }

    suspend fun dislikeUser(profId: String, limit: Boolean) =
        runPost("dislike_user_v2") { param("prof_id", profId) }

    /**
     * disableDt and messages are strings already prepared by the caller and are posted unchanged.
     */
    suspend fun reportScammerMessages(reason: String, disableDt: String, messages: String) =
        runPost("report_messages") {
            param("reason", reason)
            param("disable_dt", disableDt)
            param("messages", messages)
        }

    suspend fun removeChatSession(profId: String) =
        runPost("remove_chat_session") { param("prof_id", profId) }

    suspend fun cancelTravelSearch() = runPost("cancel_travel_search")

    /**
     * All five values are Strings, so callers format the coordinates before calling.
     */
    suspend fun setTravelSearch(country: String, state: String, city: String, latitude: String, longitude: String) =
        runPost("set_travel_search") {
            param("country", country)
            param("state", state)
            param("city", city)
            param("latitude", latitude)
            param("longitude", longitude)
        }

    /**
     * count is sent as given to the reset_push_badge endpoint.
     */
    suspend fun resetPushBadge(count: Int) =
        runPost("reset_push_badge") { param("count", count) }

}

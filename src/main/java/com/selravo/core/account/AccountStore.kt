/*
 * Keeps the signed-in account's profile, photos, settings, coin and badge data as properties of
 * one singleton, whose smartKey delegates read and write an MMKV-backed store. Callers read fields
 * directly. List and model fields are changed by reading the current value, mutating it and
 * assigning it back, which is what writes it through the delegate. Login state, VIP level, avatar
 * URIs and the profile-completion check are computed from the stored fields on every read. logout
 * clears related caches and this store, and upgrade moves data from an older SharedPreferences
 * file into MMKV and carries the session over as a cookie.
 */
package com.selravo.core.account

import android.content.Context
import android.net.Uri
import cn.vove7.smartkey.BaseConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.key.smartKey
import cn.vove7.smartkey.key.smartKeyList
import com.tencent.mmkv.MMKV
import com.selravo.common.GlobalContext
import com.selravo.common.ext.getAge
import com.selravo.common.ext.removeIfEx
import com.selravo.common.http.cookie.SingleSharedPrefsCookiePersistor
import com.selravo.common.utils.AndroidUtil
import com.selravo.common.utils.BASE64
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.LoginCache
import com.selravo.core.cache.MmkvSettingsImpl
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The store name here is the same id that upgrade opens directly with MMKV.mmkvWithID.
 */
@Config(implCls = MmkvSettingsImpl::class, name = "account_store")
object AccountStore : BaseConfig {
    /**
     * 判断是否是新注册的账号
     */
    private var userRegister = -1
        get() {
            // -1 means not yet decided. The first read derives the flag from matchGender (0 gives
            // 1, any other value gives 0) and caches it in memory only, because this is a plain
            // field rather than a smartKey.
            if (field == -1) {
                //User register, default match_gender is 0
                //if linked match_gender, it wont be 0
                field = if (matchGender == 0) {
                    1
                } else 0
            }
            return field
        }


    /**
     * Setting this overwrites the cached flag for the rest of the process but never writes it to
     * the store, so after a restart it is derived from matchGender again.
     */
    var isRegister: Boolean
        get() = userRegister == 1
        set(value) {
            userRegister = if (value) 1 else 0
        }

    /**
     * Properties without an explicit key are stored under the library's default key, so renaming a
     * property or changing a key string leaves values saved under the old key unread.
     */
    var lastLogin by smartKey("", key = "last_login")
    var sessionId by smartKey("", key = "session_id")
    var username by smartKey("")
    var gender by smartKey(0)
    var state by smartKey("")
    var city by smartKey("")
    var country by smartKey("")
    var userId by smartKey("", key = "user_id")
    var createDt by smartKey("")
    var latitude by smartKey("")
    var longitude by smartKey("")
    var birthday by smartKey("")

    var age by smartKey(0)
    var sexOrient by smartKey(0, key = "sex_orient")
    var aboutMe by smartKey("", key = "about_me")
    var matchGender by smartKey(0, key = "match_gender")
    var maxDistance by smartKey(0, key = "max_distance")
    var membership by smartKey(0)
    var emailVerified by smartKey(0, key = "email_verified")
    var photoVerifiedStatus by smartKey(0, key = "photo_verified_status")
    var active by smartKey(0)
    var matchMinAge by smartKey(0, key = "match_min_age")
    var matchMaxAge by smartKey(0, key = "match_max_age")
    var email by smartKey("")

    var newEmail by smartKey("", key = "new_email")

    var accountType by smartKey(0, key = "account_type")
    var phone by smartKey("")
    var spotify by smartKey("")
    var spotifyUpdateDt by smartKey("", key = "spotify_update_dt")
    var agreedPP by smartKey(0, key = "agreed_p_p")

    /**
     * Each list is stored as a whole, so the photo update and remove functions below reassign the
     * full list after editing it.
     */
    var privatePhotos by smartKeyList(mutableListOf<PhotoModel>(), key = "private_photos")
    var publicPhotos by smartKeyList(mutableListOf<PhotoModel>(), key = "public_photos")

    var setting by smartKey(SettingsModel(), key = "settings")
    var coinsStatus by smartKey(CoinsModel(), key = "coins_status")
    var badgeCount by smartKey(BadgeModel(), key = "badge_count")

    // region Add properties
    var heightFeet by smartKey(0, key = "height_feet")
    var heightInches by smartKey(0, key = "height_inches")
    var relationship by smartKey(0)
    var ethnicity by smartKey(0)
    var tags by smartKey(0L)
    var tags2 by smartKey(0L)
    var bodyType by smartKey(0, key = "body_type")
    var intention by smartKey(0)
    var education by smartKey(0)
    var income by smartKey(0)

    var connectEm by smartKey(0, key = "connect_em")
    var connectFb by smartKey(0, key = "connect_fb")
    var connectPh by smartKey(0, key = "connect_ph")
    var connectGg by smartKey(0, key = "connect_gg")

    var loginMethod by smartKey("", key = "login_method")
    var regSource by smartKey(0, key = "reg_source")
    var boostStatus by smartKey("", key = "boost_status")
    var inTravel by smartKey(0, key = "in_travel")

    var trvlCountry by smartKey("", key = "trvl_country")
    var trvlState by smartKey("", key = "trvl_state")
    var trvlCity by smartKey("", key = "trvl_city")
    var trvlLatitude by smartKey("", key = "trvl_latitude")
    var trvlLongitude by smartKey("", key = "trvl_longitude")

    var careerField by smartKey(0, key = "career_field")
    var careerRole by smartKey("", key = "career_role")
    var vipRemainingDays by smartKey(0, key = "vip_remaining_days")

    // endregion

    init {
        // Runs once, on first access to the object, and passes whatever user id is stored at that
        // moment.
        AndroidUtil.setUserId(userId)
    }


    /**
     * Login is judged only by a non-blank userId, and sessionId is not checked.
     */
    val isLogin: Boolean
        get() = userId.isNotBlank()

    /**
     * A membership of 0 means no VIP and 2 means SVIP. Any other non-zero value counts as VIP but
     * not as SVIP.
     */
    val isVIP: Boolean
        get() = membership != 0

    val isSVIP: Boolean
        get() = membership == 2

    /**
     * The first public photo serves as the avatar, and an empty list yields null.
     */
    val smallAvatarUri: Uri?
        get() = publicPhotos.let { if (it.isEmpty()) null else Uri.parse(it[0].smallPicture) }

    val bigAvatarUri: Uri?
        get() = publicPhotos.let { if (it.isEmpty()) null else Uri.parse(it[0].bigPicture) }


    @Suppress("unused")
    val addressFormatString: String
        get() {
            // For example, city "Springfield" with a blank state gives "Springfield", and if both
            // are blank the result is an empty string.
            val list = arrayListOf<String>()
            if (city.isNotBlank()) {
                list.add(city)
            }
            if (state.isNotBlank()) {
                list.add(state)
            }
            return list.joinToString(", ")
        }

    /**
     * 是否需要更新一些必要信息
     */
    val needFill: Boolean
        get() = matchGender == 0 ||
                publicPhotos.isEmpty() ||
                username.isBlank() ||
                gender == 0 ||
                age == 0

    /**
     * Reverses the id, Base64-encodes the reversed text, then reverses the encoded result. A blank
     * id comes back unchanged.
     */
    val base64UserId get() = userId.reversed().base64().reversed()
    val base64SessionId get() = sessionId.reversed().base64().reversed()

    /**
     * A null or blank id appends the photo, but only while fewer than 4 public photos exist.
     * Otherwise the photo replaces the first one whose photoId matches. An unmatched id or a full
     * list changes nothing.
     */
    fun updatePublicPhoto(updatePhotoId: String?, photo: PhotoModel) {
        val list = publicPhotos
        if (updatePhotoId.isNullOrBlank()) {
            if (publicPhotos.size < 4) {
                list.add(photo)
                publicPhotos = list
            }
        } else {
            val position = publicPhotos.indexOfFirst(publicPhotoIdMatcher(updatePhotoId))
            if (position != -1) {
                list[position] = photo
                publicPhotos = list
            }
        }
    }

    /**
     * Follows the same rules as updatePublicPhoto, applied to the private list with its own cap of
     * 4.
     */
    fun updatePrivatePhoto(updatePhotoId: String?, photo: PhotoModel) {
        val list = privatePhotos
        if (updatePhotoId.isNullOrBlank()) {
            if (privatePhotos.size < 4) {
                list.add(photo)
                privatePhotos = list
            }
        } else {
            val position = privatePhotos.indexOfFirst(privatePhotoIdMatcher(updatePhotoId))
            if (position != -1) {
                list[position] = photo
                privatePhotos = list
            }
        }
    }

    /**
     * Removes matching photos through removeIfEx, then reassigns the list so that the result is
     * stored.
     */
    fun removePublicPhoto(photoId: String) {
        val list = publicPhotos
        list.removeIfEx(publicPhotoIdMatcher(photoId))
        publicPhotos = list
    }

    fun removePrivatePhoto(photoId: String) {
        val list = privatePhotos
        list.removeIfEx(privatePhotoIdMatcher(photoId))
        privatePhotos = list
    }


    /**
     * Applies the action to the current model, then sets it back through the property's setter so
     * the change is stored. updateBadge and updateSetting follow the same read-modify-write
     * pattern.
     */
    fun updateCoins(action: CoinsModel.() -> Unit) {
        coinsStatus.apply(action).let(::coinsStatus::set)
    }

    fun updateBadge(action: BadgeModel.() -> Unit) {
        badgeCount.apply(action).let(::badgeCount::set)
    }

    fun updateSetting(action: SettingsModel.() -> Unit) {
        setting.apply(action).let(::setting::set)
    }

    /**
     * Maps a setting key string to the matching SettingsModel field. Because apply is inline, a
     * return inside it leaves the whole function, so an unknown key or a thrown exception skips
     * the final set and nothing is stored.
     */
    fun updateSetting(key: String, value: Int) {
        setting.apply {
            try {
                when (key) {
                    "show_distance" -> setting.showDistance = value
                    "show_online_status" -> setting.showOnlineStatus = value
                    "agreed_p_p" -> setting.agreed = value
                    "feed_notification" -> setting.feedNotification = value
                    "feed_public_photo" -> setting.feedPublicPhoto = value
                    "feed_about_me" -> setting.feedAboutMe = value
                    "feed_private_photo" -> setting.feedPrivatePhoto = value
                    "liked_me_notification" -> setting.likedMeNotification = value
                    "viewed_me_notification" -> setting.viewedMeNotification = value
                    "message_notification" -> setting.messageNotification = value
                    "email_notification" -> setting.emailNotification = value
                    "spotify_status" -> setting.spotifyStatus = value
                    "hide_from_all" -> setting.hideFromAll = value
                    "hide_except_like" -> setting.hideExceptLike = value
                    else -> return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }.let(::setting::set)
    }

    /**
     * Clears the app and login caches first, then this store. The in-memory userRegister flag is
     * not part of the store and keeps its value.
     */
    fun logout() {
        AppCache.logout()
        LoginCache.clear()
        clear()
    }

    /**
     * Migrates data from the old UserStore SharedPreferences file. A non-blank usr_id there is
     * what decides whether anything is moved.
     */
    fun upgrade() {
        val oldMmkvPath = "UserStore"
        val oldStore = GlobalContext.instance.getSharedPreferences(oldMmkvPath, Context.MODE_PRIVATE)
        val mmkv = MMKV.mmkvWithID("account_store", MMKV.SINGLE_PROCESS_MODE)
        val userId = oldStore.getString("usr_id", "")
        if (!userId.isNullOrBlank()) {
            //有旧版数据
            mmkv.importFromSharedPreferences(oldStore)
            // commit writes the clear synchronously, so a later call finds no usr_id and does not
            // import again.
            oldStore.edit().clear().commit()
            val sessionId = sessionId
            // These reads happen after the import. An age of 0 is filled in from the stored
            // birthday.
            if (birthday.isNotBlank() && age == 0) {
                //填入age
                age = birthday.getAge()
            }
            // A stored session is rebuilt as a session_id cookie and saved with the cookie
            // persistor. Cookie.parse returns null on input it cannot parse, and in that case
            // nothing is saved.
            if (sessionId.isNotBlank()) {
                //升级Cookie
                val url = "https://app-service.example"
                val cookie = Cookie.parse(url.toHttpUrl(), "session_id=$sessionId; domain=app-service.example")
                if (cookie != null) {
                    SingleSharedPrefsCookiePersistor(GlobalContext.instance)
                        .saveAll(mutableListOf(cookie))
                }
            }
        }
    }

    // Blank strings are left as they are; others are Base64-encoded from their UTF-8 bytes
    private inline fun String.base64(): String =
        if (isBlank()) this else BASE64.encodeToString(toByteArray(Charsets.UTF_8))

    /**
     * Builds a predicate that matches a photo by exact photoId equality. It is used both for
     * lookup in the update functions and for removal.
     */
    private inline fun publicPhotoIdMatcher(photoId: String) =
        { p: PhotoModel -> p.photoId == photoId }

    private inline fun privatePhotoIdMatcher(photoId: String) =
        { p: PhotoModel -> p.photoId == photoId }

}

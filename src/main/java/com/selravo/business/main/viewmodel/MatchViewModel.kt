/*
 * Drives the match screen: it records the device location, builds match-list search requests from
 * stored account filters, and applies like, dislike, block, unblock, share and review actions to
 * profile cards. Results leave through single-shot live events such as requestSuccess,
 * requestFailure and payVip, and through bus events sent with postEvent. Slide quotas from every
 * list response are written to LoginCache, and each like, dislike or block adds one to
 * startMatchCount. A profile referenced by AppCache.linkMatch is fetched once into getShareProfile
 * and placed first in the next full match list. Liking or disliking that profile clears it.
 */
package com.selravo.business.main.viewmodel

import android.location.Location
import android.util.SparseLongArray
import androidx.core.app.NotificationManagerCompat
import androidx.core.location.LocationCompat
import androidx.lifecycle.scopeNetLife
import com.selravo.Constant.SearchParam.DEFAULT_MATCH_DISTANCE
import com.selravo.Constant.SearchParam.MAX_MATCH_AGE
import com.selravo.Constant.SearchParam.MIN_MATCH_AGE
import com.selravo.analytics.AnalyticsManager
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.event.ResetDislikesEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.main.fragment.MatchScene
import com.selravo.business.main.model.MatchUsersModel
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseObject
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toInt
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.LoginCache
import com.selravo.core.location.geocoder.Geocoder
import com.selravo.im.core.realm.RealmManager
import com.selravo.repository.RemoteRepository
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Network work goes through BaseViewModel's request and dialogRequest helpers. Each takes a
 * suspend call, a success callback that gets the JSON response, and a failure callback whose
 * argument carries a numeric code.
 */
class MatchViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {
    /**
     * Created on first use and then reused, so that cancel() in a later uploadLocation call can
     * reach a lookup that is still running.
     */
    private val geocoder by lazy { Geocoder(GlobalContext.instance) }

    fun uploadLocation(location: Location) {
        AppCache.isMocked = LocationCompat.isMock(location)
        AccountStore.latitude = location.latitude.toString()
        AccountStore.longitude = location.longitude.toString()
        // 覆盖前先取出上次的位置
        val oldLatitude = AppCache.latitude.toDoubleOrNull() ?: 0.0
        val oldLongitude = AppCache.longitude.toDoubleOrNull() ?: 0.0
        AppCache.latitude = location.latitude.toString()
        AppCache.longitude = location.longitude.toString()

        val params = mutableMapOf<String, Any>(
            "altitude" to location.altitude,
            "speed" to location.speed,
            "accuracy" to location.accuracy,
            "provider" to (location.provider ?: ""),
            "time" to location.time
        )

        // 计算和上次位置的距离
        val currentTime = System.currentTimeMillis()
        val lastLocationTime = AppCache.lastLocationTime
        // The delta fields are added only when a previous time and both previous coordinates
        // exist. A previous fix lying exactly on latitude 0 or longitude 0 counts as absent.
        if (lastLocationTime != 0L && oldLatitude != 0.0 && oldLongitude != 0.0) {
            val timeFromOldMillis = currentTime - lastLocationTime
            // Whole seconds, floored at 1 so that the speed division below can never divide by
            // zero. For example, 400 ms gives 0, which is raised to 1.
            val timeFromOld = (timeFromOldMillis / 1000).coerceAtLeast(1)
            params["timeFromOld"] = timeFromOld

            // distanceBetween writes metres into element 0, and that value is truncated to Int.
            // Any exception gives 0.
            val distanceFromOld = kotlin.runCatching {
                FloatArray(1).apply {
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        oldLatitude,
                        oldLongitude,
                        this
                    )
                }.getOrNull(0)?.toInt() ?: 0
            }.getOrDefault(0)
            params["distanceFromOld"] = distanceFromOld

            // Integer division in metres per second: 950 m over 60 s gives 15.
            params["speedFromOld"] = distanceFromOld / timeFromOld
        }
        // The timestamp is updated on every call, even when no delta was computed, so the next
        // call has a baseline.
        AppCache.lastLocationTime = currentTime

        AnalyticsManager.trackEvent("UpdatingLocation", params = params)
        // If geocoding fails, the error is only logged. The server update still runs, using
        // whatever city, state and country AccountStore already holds.
        scopeNetLife(Dispatchers.IO) {
            // 先取消上一次未完成的解析
            geocoder.cancel()
            runCatching {
                geocoder.getFromLocation(location.latitude, location.longitude)
            }.onFailure {
                Timber.e(it)
                AnalyticsManager.trackEvent(
                    "ParserLocationError",
                    params = mapOf("error" to it.stackTraceToString())
                )
            }.onSuccess {
                AnalyticsManager.trackEvent("ParserLocationSuccess")
                AccountStore.city = it.city
                AccountStore.state = it.state
                AccountStore.country = it.countryCode
                Timber.d(it.toString())
                // A successful result can still carry exceptionInfo text. That text is logged but
                // does not change the stored fields.
                if (it.exceptionInfo.isNotBlank()) Timber.e(it.exceptionInfo)
            }
            repository.updateLocation(
                location.latitude,
                location.longitude,
                AccountStore.city,
                AccountStore.state,
                AccountStore.country
            )
        }
    }

    /**
     * getMatchUsers and reviewPassed both emit on requestSuccess. Observers tell the two apart by
     * reSearch or reviewMode on the model.
     */
    val requestSuccess = SingleLiveEvent<MatchUsersModel>()
    val requestFailure = Single2LiveEvent()
    val showRateUsPage = SingleLiveEvent<Boolean>()
    val shareProfile = SingleLiveEvent<Pair<UserProfileModel, String>>()
    val payVip = SingleLiveEvent<UserProfileModel>()
    val showEnableSettingNotificationPage = SingleLiveEvent<UserProfileModel>()

    /**
     * A blank hstId runs a full search from the stored filters. A non-blank hstId sends only
     * hst_id plus the shared fields added after the branch.
     */
    fun getMatchUsers(hstId: String = "") {
        val params = if (hstId.isBlank()) {
            var ageMin = AccountStore.matchMinAge
            var ageMax = AccountStore.matchMaxAge
            // If either bound is unset, both are derived from the user's age (30 when unknown)
            // plus or minus 12, clamped to the allowed range, and saved. For example, age 40 gives
            // max(28, MIN_MATCH_AGE) and min(52, MAX_MATCH_AGE).
            if (ageMin == 0 || ageMax == 0) {
                val age = AccountStore.age.takeIf { it != 0 } ?: 30
                ageMin = max(age - 12, MIN_MATCH_AGE)
                ageMax = min(age + 12, MAX_MATCH_AGE)
                AccountStore.matchMinAge = ageMin
                AccountStore.matchMaxAge = ageMax
            }
            var maxDistance = AccountStore.maxDistance
            if (maxDistance == 0) {
                AccountStore.maxDistance = DEFAULT_MATCH_DISTANCE
                maxDistance = DEFAULT_MATCH_DISTANCE
            }
            val latitude: String
            val longitude: String
            // Travel coordinates are searched only when inTravel is 1 and both are non-blank.
            // ul_lat and ul_long always carry the device location.
            if (AccountStore.inTravel == 1 && AccountStore.trvlLatitude.isNotBlank() && AccountStore.trvlLongitude.isNotBlank()) {
                latitude = AccountStore.trvlLatitude
                longitude = AccountStore.trvlLongitude
            } else {
                latitude = AccountStore.latitude
                longitude = AccountStore.longitude
            }
            val params = mutableMapOf<String, Any>(
                "exact_age_search" to AccountStore.setting.ageSearch,
                "exact_dist_search" to AccountStore.setting.distanceSearch,
                "match_min_age" to ageMin,
                "match_max_age" to ageMax,
                "match_gender" to AccountStore.matchGender,
                "latitude" to latitude,
                "longitude" to longitude,
                "search_distance" to maxDistance,
                "ul_lat" to AccountStore.latitude,
                "ul_long" to AccountStore.longitude
            )
            if (LoginCache.photoVerified) {
                params["photo_verified"] = LoginCache.photoVerified.toInt()
            }
            // VIP filters are sent only when they are set. For non-VIP users, the stored filters
            // are reset in LoginCache instead.
            if (AccountStore.isVIP) {
                if (LoginCache.selectIntention.isNotBlank()) params["match_intention"] =
                    LoginCache.selectIntention
                if (LoginCache.selectEthnicity.isNotBlank()) params["match_ethnicity"] =
                    LoginCache.selectEthnicity
                if (LoginCache.selectBodyType.isNotBlank()) params["match_body_type"] =
                    LoginCache.selectBodyType
                if (LoginCache.selectMinHeight.isNotBlank()) params["match_min_height"] =
                    LoginCache.selectMinHeight
                if (LoginCache.selectMaxHeight.isNotBlank()) params["match_max_height"] =
                    LoginCache.selectMaxHeight
                if (LoginCache.selectLastOnline != 0) params["match_last_online"] =
                    LoginCache.selectLastOnline
                if (LoginCache.selectInterests.isNotBlank()) params["match_interests"] =
                    LoginCache.selectInterests
            } else LoginCache.resetVipFilter()
            params
        } else {
            mutableMapOf<String, Any>(
                "hst_id" to hstId
            )
        }
        // These fields are added in both branches.
        params["cc2"] = Locale.getDefault().country.uppercase()
        params["new_loc"] = 1
        params["offset"] = MATCH_LIST_OFFSET

        // Stays true until either callback runs. The UI can read it, but only this class writes
        // it.
        isRequest = true
        request({
            repository.getMatchUserList(params)
        }, {
            isRequest = false
            // 存储当前可滑动的次数
            LoginCache.maxBrowseCount = it.optInt("can_slide_count")
            LoginCache.startMatchCount = 0
            // 需要是多久之后的时间戳
            val nextTime = it.optLong("can_slide_next_time")
            // The server gives seconds from now, and this converts them to an absolute
            // epoch-millisecond time. For example, 3600 becomes now plus 3,600,000. Zero or
            // negative values are stored unchanged.
            LoginCache.startMatchNextTime =
                if (nextTime > 0) nextTime * 1000 + System.currentTimeMillis() else nextTime
            val result = it.toString().parseObject(MatchUsersModel::class.java)
            // reSearch is true only for full searches, not for hst_id lookups.
            result.reSearch = hstId.isBlank()
            // A pending shared profile is moved to the front. If list equality finds it, it is
            // swapped into index 0; otherwise it is inserted at 0. With none pending,
            // getShareProfile() fetches it, and since this list is emitted right away, the fetched
            // profile is merged only into a later full search.
            val shareUser = getShareProfile.value
            if (shareUser != null) {
                val index = result.data.indexOf(
                    shareUser
                )
                if (index == -1) result.data.add(0, shareUser)
                else Collections.swap(result.data, 0, index)
            } else {
                getShareProfile()
            }
            requestSuccess.value = result
            // 是否显示评分页
            if (it.optInt("show_rate_us") == 1) {
                // Emits only when the server flag is 1. An empty list sends false, so the rate
                // page is not shown over no cards.
                showRateUsPage.value = !result.data.isEmpty()
            }
        }, {
            isRequest = false
            requestFailure.call()
        })
    }

    /**
     * The local setting changes before the server call. The response is not handled.
     */
    fun unHide() {
        AccountStore.updateSetting("hide_from_all", 0)
        request({
            repository.unhide(0)
        })
    }

    /**
     * time maps a photo index to milliseconds; a missing index counts as 0. The value is sent as
     * seconds with two decimals in Locale.US so the decimal mark is always a dot: 1534 becomes
     * "1.53". No event is sent when the user has no public photos.
     */
    fun reportStayPhotoTime(
        actionType: ProfileActionType,
        user: UserProfileModel,
        time: SparseLongArray
    ) {
        val params = JSONArray()
        user.publicPhotos?.forEachIndexed { index, photo ->
            val stayTime = time.get(index, 0L)
            params.put(
                JSONObject().apply {
                    put("photo_id", photo.photoId)
                    put("photo_order", index)
                    put(
                        "stay_time",
                        if (stayTime > 0L) String.format(
                            Locale.US,
                            "%.2f",
                            stayTime / 1000F
                        ) else "0"
                    )
                }
            )
        }
        if (params.length() > 0) {
            AnalyticsManager.trackEvent(
                "PhotoStay",
                "MatchScroll",
                params = mapOf("prof_id" to user.userId, "action" to actionType.type, "data" to params)
            )
        }
    }

    /**
     * A reviewTs of 0 also tracks the button click and posts ResetDislikesEvent; any other value
     * skips both. The quota handling matches getMatchUsers, but there is no shared-profile merge
     * and isRequest is not touched.
     */
    fun reviewPassed(reviewTs: Long = 0L) {
        if (reviewTs == 0L) {
            AnalyticsManager.trackEvent(
                "AppClick",
                "MatchScroll",
                params = mapOf("click_btn" to "ReviewPassed")
            )
            postEvent(ResetDislikesEvent())
        }
        request({
            repository.reviewPassed(reviewTs, MATCH_LIST_OFFSET)
        }, {
            // 存储当前可滑动的次数
            LoginCache.maxBrowseCount = it.optInt("can_slide_count")
            LoginCache.startMatchCount = 0
            // 需要是多久之后的时间戳
            val nextTime = it.optLong("can_slide_next_time")
            LoginCache.startMatchNextTime =
                if (nextTime > 0) nextTime * 1000 + System.currentTimeMillis() else nextTime
            val result = it.toString().parseObject(MatchUsersModel::class.java)
            result.reviewMode = MatchScene.ReviewMode.ReviewDislike.mode
            requestSuccess.value = result
        }, {
            requestFailure.call()
        })
    }

    /**
     * 获取分享卡片链接
     */
    fun shareProfile(user: UserProfileModel) {
        // A URL already stored on the user is reused. Otherwise it is fetched behind a dialog and
        // stored on the user, so later shares skip the network.
        if (user.shareProfileUrl.isNotEmpty()) {
            shareProfile.value = user to user.shareProfileUrl
        } else {
            dialogRequest({
                repository.getShareProfileUrl(user.userId)
            }, {
                user.shareProfileUrl = it.optString("url")
                shareProfile.value = user to user.shareProfileUrl
            }, {
                showToast(ErrorCode.getErrorMessage(it.code))
            })
        }
    }

    /**
     * 拉黑
     */
    fun blockUser(user: UserProfileModel) {
        dialogRequest({
            repository.blockUser(user.userId, true)
        }, {
            // A block counts as a slide, and it also clears the liked state on the card.
            LoginCache.startMatchCount += 1
            user.iLiked = TrueOrFalse.False.type
            user.blockedByMe = TrueOrFalse.True.type
            postEvent(UserProfileActionEvent(ProfileActionType.Block, user, user.userId))
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * 喜欢
     */
    fun likeUser(user: UserProfileModel) {
        // Acting on the pending shared profile clears it, so the next full search does not put it
        // back in front.
        if (getShareProfile.value == user) getShareProfile.value = null
        request({
            repository.likeUser(
                user.gender,
                user.userId,
                "MatchScroll",
                "MatchScroll",
                user.showDistance,
                user.likedMe == 0
            )
        }, {
            LoginCache.startMatchCount += 1
            // When both out-of-likes conditions hold, the like is treated as refused: payVip fires
            // and the user is not marked liked, though startMatchCount has already gone up.
            if (it.optInt("can_slide_next_time") > 0 && it.optInt("out_of_likes") == 1) {
                payVip.value = user
            } else {
                val matched = it.optInt("matched") == 1
                user.iLiked = TrueOrFalse.True.type
                user.likeDate = Date()
                postEvent(UserProfileActionEvent(ProfileActionType.Like, user, user.userId))
                if (matched) {
                    // 保存新的配对
                    RealmManager.addNewMatch(user.toUserJSONObject())
                    postEvent(NewMatchedEvent(MatchedFromPage.CardStack, user))
                } else if (!NotificationManagerCompat.from(GlobalContext.instance)
                        .areNotificationsEnabled()
                ) {
                    // 显示通知引导
                    if (!LoginCache.showNotificationSetting || LoginCache.showNextNotificationSetting()) {
                        LoginCache.showNotificationSetting = true
                        LoginCache.lastShowNotificationSettingTime = 0L
                        showEnableSettingNotificationPage.value = user
                    }
                }
            }
        }, {
            // Code 310 asks for a fresh search through ReSearchEvent instead of showing a toast.
            // disLikeUser handles it the same way.
            if (it.code == 310) postEvent(ReSearchEvent())
            else showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * 不感兴趣
     */
    fun disLikeUser(user: UserProfileModel) {
        if (getShareProfile.value == user) getShareProfile.value = null
        request({
            repository.dislikeUser(user.userId, true)
        }, {
            LoginCache.startMatchCount += 1
            user.iLiked = TrueOrFalse.False.type
            user.dislikedDt = Date()
            postEvent(UserProfileActionEvent(ProfileActionType.DisLike, user, user.userId))
        }, {
            if (it.code == 310) postEvent(ReSearchEvent())
            else showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * 解除拉黑
     */
    fun unblockUser(user: UserProfileModel) {
        dialogRequest({
            repository.unblockUser(user.userId)
        }, {
            // Unblocking resets only blockedByMe. iLiked and startMatchCount stay as blockUser
            // left them.
            user.blockedByMe = TrueOrFalse.False.type
            postEvent(UserProfileActionEvent(ProfileActionType.Unblock, user, user.userId))
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * Share的卡片数据; null (set on a re-search, like or dislike) clears it.
     */
    val getShareProfile = SingleLiveEvent<UserProfileModel?>()

    /**
     * A fetch happens only when AppCache.linkMatch is valid. The link is cleared on both success
     * and failure, so each link is tried once.
     */
    fun getShareProfile() {
        val data = AppCache.linkMatch
        if (data?.isValid() == true) request({
            repository.getProfile(data.profId, data.profKey)
        }, {
            val result =
                it.toString().parseObject(UserProfileModel::class.java)
            getShareProfile.value = result
            AppCache.linkMatch = null
        }, {
            AppCache.linkMatch = null
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    companion object {
        /**
         * Sent as the offset parameter by both getMatchUsers and reviewPassed.
         */
        private const val MATCH_LIST_OFFSET = 20
    }

    /**
     * Only getMatchUsers sets this. reviewPassed and the action methods leave it unchanged.
     */
    var isRequest = false
        private set
}

package com.selravo.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.analytics.cache.AnalyticsCache
import com.selravo.core.DUID
import com.selravo.im.core.realm.table.AnalyticsEvent
import com.selravo.utils.EmulatorCheckUtil
import java.util.Locale
import java.util.concurrent.Executors
import org.json.JSONObject
import timber.log.Timber

/**
 * 埋点管理
 *
 * Every event is turned into one JSON object (common device and user fields plus the event's own
 * ones) and queued in the local store (Realm [AnalyticsEvent] through [AnalyticsCache]); the
 * queue is sent in batches by [UploadTask] while the app is in the foreground, when it goes to
 * the background, and whenever a batch is full. A batch is removed from the store only after the
 * server accepted it. Events are also written as Crashlytics breadcrumbs.
 *
 * The store is used from the main thread only (see [AnalyticsCache]), so events tracked on other
 * threads, e.g. by [AnalyticsRequestInterceptor], are handed over to it.
 */
object AnalyticsManager {

    private const val TAG = "Analytics"

    /**
     * Events per upload request.
     */
    private const val UPLOAD_BATCH_SIZE = 50L

    /**
     * Upload period while the app is in the foreground.
     */
    private const val UPLOAD_INTERVAL_MS = 60_000L

    /**
     * The store keeps at most this many events; the oldest ones go first when uploads keep
     * failing.
     */
    private const val MAX_STORED_EVENTS = 2000L

    private val handler = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()
    private val uploadTask = UploadTask()

    private var context: Context? = null
    private var debug = false
    private var uploading = false
    private var startedActivities = 0
    private var safetyNetRequested = false

    private var userId = ""
    private var gender = 0
    private var age = 0

    @Volatile
    private var advertisingId: String? = null

    @Volatile
    private var advertisingIdLoading = false

    private val uploadRunnable = Runnable { uploadNow() }

    /**
     * 网络类型
     */
    enum class NetType(val type: String) {
        NONE("none"),
        WIFI("wifi"),
        CELLULAR("cellular"),
        ETHERNET("ethernet"),
        VPN("vpn"),
        UNKNOWN("unknown")
    }

    /**
     * @param debug also writes every event to the log
     */
    fun init(context: Context, debug: Boolean) {
        if (this.context != null) {
            return
        }
        val app = context.applicationContext
        this.context = app
        this.debug = debug
        // Until an activity starts, the process runs without UI (e.g. started for a push).
        appRunningIsBackground = true
        (app as? Application)?.registerActivityLifecycleCallbacks(AppStateCallbacks())
        loadAdvertisingIdAsync()
        uploadTask.syncServerTime()
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setGender(gender: Int) {
        this.gender = gender
    }

    fun setAge(age: Int) {
        this.age = age
    }

    /**
     * @param eventName 事件名，例如 "Register"、"AppClick"
     * @param pageName 页面名（screen name）
     * @param type 事件类型，例如购买的 VIP 类型
     * @param params 事件参数
     * @param properties 事件属性，例如点击的按钮
     */
    fun trackEvent(
        eventName: String,
        pageName: String? = null,
        type: String? = null,
        params: Map<String, Any?>? = null,
        properties: Map<String, Any?>? = null
    ) {
        val event = baseEvent(eventName)
        pageName?.takeIf { it.isNotBlank() }?.let { event.put("page", it) }
        type?.takeIf { it.isNotBlank() }?.let { event.put("type", it) }
        params?.takeIf { it.isNotEmpty() }?.let { event.put("params", it.toJSONObject()) }
        properties?.takeIf { it.isNotEmpty() }?.let { event.put("properties", it.toJSONObject()) }
        record(eventName, event)
    }

    /**
     * 页面曝光
     */
    fun trackScreenEvent(screenName: String) {
        if (screenName.isBlank()) {
            return
        }
        trackEvent("ScreenView", screenName)
    }

    /**
     * 网络请求埋点
     *
     * @param path the request path, or the name of a third-party call such as "FacebookAuth"
     * @param duration seconds from sending the request to its response or failure
     * @param error the reply's error_code, or a negative code for a connection failure
     * @param code the HTTP status, 0 when there was no response
     * @param eventPath the screen that made the request
     * @param source the screen the user came from
     */
    fun trackWithRequest(
        path: String,
        duration: Float,
        error: Int,
        code: Int = 0,
        eventPath: String? = null,
        source: String? = null,
        params: Map<String, Any?>? = null
    ) {
        val event = baseEvent("Request")
        event.put("path", path)
        event.put("duration", duration.toDouble())
        event.put("error", error)
        event.put("code", code)
        eventPath?.takeIf { it.isNotBlank() }?.let { event.put("page", it) }
        source?.takeIf { it.isNotBlank() }?.let { event.put("source", it) }
        params?.takeIf { it.isNotEmpty() }?.let { event.put("params", it.toJSONObject()) }
        record(path, event)
    }

    /**
     * Reports the device integrity signals once per process. The SafetyNet attestation library
     * isn't part of the build, so what is sent is the local view: Play services state, root,
     * emulator.
     */
    fun requestSafetyNet() {
        val context = context ?: return
        if (safetyNetRequested) {
            return
        }
        safetyNetRequested = true
        worker.execute {
            val playServices = runCatching {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            }.getOrDefault(ConnectionResult.SERVICE_MISSING)
            val params = mapOf(
                "play_services" to playServices,
                "root" to if (EmulatorCheckUtil.isRoot()) 1 else 0,
                "emulator" to if (EmulatorCheckUtil.checkEmulator(context)) 1 else 0
            )
            trackEvent("SafetyNet", params = params)
        }
    }

    /**
     * 国家码：SIM 卡国家，其次网络国家，最后是系统地区；大写，例如 "US"
     */
    fun getCC(): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val cc = runCatching { tm?.simCountryIso }.getOrNull().takeUnless { it.isNullOrBlank() }
            ?: runCatching { tm?.networkCountryIso }.getOrNull().takeUnless { it.isNullOrBlank() }
            ?: Locale.getDefault().country
        return cc.uppercase(Locale.ROOT)
    }

    fun getCpuAbi(): String {
        return Build.SUPPORTED_ABIS.firstOrNull() ?: ""
    }

    /**
     * The Google advertising id, or "" while it is unknown, when the user limited ad tracking, or
     * when Play services can't give one. It is read off the main thread: on the main thread this
     * only starts the lookup and returns what is known so far.
     */
    fun getGoogleAdvertisingId(): String {
        advertisingId?.let { return it }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadAdvertisingIdAsync()
        } else {
            loadAdvertisingId()
        }
        return advertisingId ?: ""
    }

    fun getNetType(): NetType {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetType.UNKNOWN
        return runCatching {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetType.NONE
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetType.VPN
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.CELLULAR
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetType.ETHERNET
                else -> NetType.UNKNOWN
            }
        }.getOrDefault(NetType.UNKNOWN)
    }

    private fun loadAdvertisingIdAsync() {
        val context = context ?: return
        if (advertisingId != null || advertisingIdLoading) {
            return
        }
        advertisingIdLoading = true
        worker.execute {
            loadAdvertisingId(context)
            advertisingIdLoading = false
        }
    }

    private fun loadAdvertisingId(context: Context? = this.context) {
        context ?: return
        if (advertisingId != null) {
            return
        }
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingId = if (info.isLimitAdTrackingEnabled) "" else info.id ?: ""
        } catch (e: Exception) {
            // No Play services, or it isn't reachable: the id stays unknown and is asked for
            // again next time.
            Timber.tag(TAG).w(e, "advertising id unavailable")
        }
    }

    private fun baseEvent(eventName: String): JSONObject {
        val event = JSONObject()
        event.put("event", eventName)
        event.put("time", uploadTask.currentTimeMillis())
        event.put("user_id", userId)
        event.put("gender", gender)
        event.put("age", age)
        context?.let { context ->
            event.put("did", runCatching { DUID.get() }.getOrDefault(""))
            event.put("app_version", QMUIPackageHelper.getAppVersion(context))
            event.put("net_type", getNetType().type)
            event.put("cc", getCC())
        }
        event.put("os", "Android")
        event.put("os_version", Build.VERSION.SDK_INT.toString())
        event.put("brand", Build.BRAND)
        event.put("model", Build.MODEL)
        event.put("lang", Locale.getDefault().language)
        event.put("background", if (appRunningIsBackground) 1 else 0)
        return event
    }

    private fun record(name: String, event: JSONObject) {
        if (debug) {
            Timber.tag(TAG).d("%s", event)
        }
        val bundle = Bundle()
        event.keys().forEach { key -> bundle.putString(key, event.opt(key)?.toString()) }
        runCatching { FirebaseAnalyticsHelper.logEvent(name, bundle) }
            .onFailure { Timber.tag(TAG).w(it) }
        val json = event.toString()
        runOnMain {
            try {
                AnalyticsCache.add(AnalyticsEvent(eventJson = json))
                trimStore()
                if (context != null && !uploading && AnalyticsCache.size() >= UPLOAD_BATCH_SIZE) {
                    uploadNow()
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "event not stored")
            }
        }
    }

    private fun trimStore() {
        val excess = AnalyticsCache.size() - MAX_STORED_EVENTS
        if (excess > 0 && !uploading) {
            AnalyticsCache.delete(AnalyticsCache.getAll(excess))
        }
    }

    /**
     * Sends the oldest batch; on success the batch is removed and the next one follows.
     */
    private fun uploadNow() {
        handler.removeCallbacks(uploadRunnable)
        if (!appRunningIsBackground) {
            handler.postDelayed(uploadRunnable, UPLOAD_INTERVAL_MS)
        }
        if (uploading || context == null) {
            return
        }
        val events = try {
            AnalyticsCache.getAll(UPLOAD_BATCH_SIZE).map { it.eventJson }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            return
        }
        if (events.isEmpty()) {
            return
        }
        uploading = true
        try {
            uploadTask.upload(events, success = {
                uploading = false
                // New events get higher ids, so the first n by id are still the ones sent.
                runCatching { AnalyticsCache.delete(AnalyticsCache.getAll(events.size.toLong())) }
                    .onFailure { Timber.tag(TAG).e(it) }
                if (runCatching { AnalyticsCache.size() }.getOrDefault(0L) > 0) {
                    handler.post(uploadRunnable)
                }
            }, fail = {
                uploading = false
            })
        } catch (e: Exception) {
            // For example the upload keys are missing; the events stay queued.
            uploading = false
            Timber.tag(TAG).w(e, "upload not sent")
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    private fun Map<String, Any?>.toJSONObject(): JSONObject {
        val json = JSONObject()
        forEach { (key, value) -> json.put(key, JSONObject.wrap(value) ?: JSONObject.NULL) }
        return json
    }

    /**
     * Foreground when at least one activity is started; the queue is flushed on the way to the
     * background.
     */
    private class AppStateCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            if (appRunningIsBackground) {
                appRunningIsBackground = false
                handler.removeCallbacks(uploadRunnable)
                handler.postDelayed(uploadRunnable, UPLOAD_INTERVAL_MS)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities = (startedActivities - 1).coerceAtLeast(0)
            if (startedActivities == 0 && !activity.isChangingConfigurations) {
                appRunningIsBackground = true
                uploadNow()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

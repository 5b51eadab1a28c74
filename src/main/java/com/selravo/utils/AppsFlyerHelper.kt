package com.selravo.utils

import android.content.Context
import android.content.pm.PackageManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.selravo.core.cache.AppCache
import org.json.JSONObject
import timber.log.Timber

/**
 * AppsFlyer 归因与深度链接
 *
 * - Install attribution: a non-organic install's conversion data is kept in
 *   [AppCache.nonOrganicInstallInfo]; the home screen reports it once per account
 *   (`user/report_channel`, with the AppsFlyer id).
 * - Deep links (direct and deferred): their values go to the listener that [DeepLinkHelper]
 *   sets.
 *
 * The dev key comes from the manifest meta-data `appsflyer_dev_key`; the project holds none.
 */
object AppsFlyerHelper {

    private const val TAG = "AppsFlyerHelper"
    private const val META_DEV_KEY = "appsflyer_dev_key"
    private const val KEY_STATUS = "af_status"
    private const val STATUS_NON_ORGANIC = "Non-organic"
    private const val KEY_FIRST_LAUNCH = "is_first_launch"

    private var started = false
    private var onDeepLink: ((Map<String, String?>) -> Unit)? = null

    fun setOnDeepLinkListener(listener: (Map<String, String?>) -> Unit) {
        onDeepLink = listener
    }

    /**
     * Starts (or stops) AppsFlyer for this app.
     */
    fun enableAppsFlyer(context: Context, enable: Boolean) {
        val appsFlyer = AppsFlyerLib.getInstance()
        val app = context.applicationContext
        if (!enable) {
            if (started) {
                appsFlyer.stop(true, app)
                started = false
            }
            return
        }
        if (started) {
            return
        }
        started = true
        appsFlyer.init(devKey(app), conversionListener, app)
        appsFlyer.subscribeForDeepLink(deepLinkListener)
        appsFlyer.start(app)
    }

    private fun devKey(context: Context): String = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(META_DEV_KEY)
    }.getOrNull().orEmpty()

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            data ?: return
            Timber.tag(TAG).d("conversion %s", data)
            if (data[KEY_STATUS]?.toString() == STATUS_NON_ORGANIC &&
                AppCache.nonOrganicInstallInfo.isBlank()
            ) {
                AppCache.nonOrganicInstallInfo = JSONObject(data as Map<*, *>).toString()
            }
            // A deferred deep link: the link values come with the first launch's conversion data.
            if (data[KEY_FIRST_LAUNCH]?.toString() == "true") {
                deliver(data.mapValues { it.value?.toString() })
            }
        }

        override fun onConversionDataFail(error: String?) {
            Timber.tag(TAG).w("conversion failed: %s", error)
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            data?.let { deliver(it) }
        }

        override fun onAttributionFailure(error: String?) {
            Timber.tag(TAG).w("attribution failed: %s", error)
        }
    }

    private val deepLinkListener = object : DeepLinkListener {
        override fun onDeepLinking(result: DeepLinkResult) {
            if (result.status != DeepLinkResult.Status.FOUND) {
                Timber.tag(TAG).d("deep link %s", result.status)
                return
            }
            val click = result.deepLink?.clickEvent ?: return
            val values = mutableMapOf<String, String?>()
            click.keys().forEach { key -> values[key] = click.opt(key)?.toString() }
            deliver(values)
        }
    }

    private fun deliver(values: Map<String, String?>) {
        onDeepLink?.invoke(values)
    }
}

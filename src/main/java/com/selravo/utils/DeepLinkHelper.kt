package com.selravo.utils

import android.app.Activity
import android.net.Uri
import com.selravo.common.ext.postEvent
import com.selravo.core.cache.AppCache
import com.selravo.core.model.DeepLinkMatchModel
import timber.log.Timber

/**
 * 深度链接
 *
 * A shared link is the url that `get_share_url_v3` gives: with a prof_id it shares that profile
 * and carries its prof_key, without one it is the user's invite link. The link arrives either as
 * the data of the intent that opens SplashActivity, or through AppsFlyer (a OneLink click, also
 * deferred to the first launch after install), see [AppsFlyerHelper]. Either way the values are
 * kept in [AppCache.linkMatch] until the match screen has shown that profile, and a
 * [DeepLinkEvent] tells a running home screen.
 *
 * Forms read, query parameters first:
 * - `…?prof_id=<id>&prof_key=<key>` (also `deep_link_value` / `deep_link_sub1` from AppsFlyer)
 * - `…/share/<id>?prof_key=<key>`
 * - `…?referring_code=<code>` or `…/invite/<code>`
 */
object DeepLinkHelper {

    private const val KEY_PROF_ID = "prof_id"
    private const val KEY_PROF_KEY = "prof_key"
    private const val KEY_REFERRING_CODE = "referring_code"
    private const val KEY_AF_VALUE = "deep_link_value"
    private const val KEY_AF_SUB1 = "deep_link_sub1"
    private const val KEY_AF_SUB2 = "deep_link_sub2"
    private const val PATH_SHARE = "share"
    private const val PATH_INVITE = "invite"

    /**
     * Marks an intent whose link was already read, so recreating the activity doesn't read it
     * again.
     */
    private const val EXTRA_CONSUMED = "com.selravo.deeplink.consumed"

    /**
     * Hooks the AppsFlyer deep links up; call before AppsFlyer starts.
     */
    fun init() {
        AppsFlyerHelper.setOnDeepLinkListener { values -> onLinkValues(values, "appsflyer") }
    }

    /**
     * Reads the link in the activity's current intent (set it with setIntent in onNewIntent).
     */
    fun readDeepLink(activity: Activity) {
        val intent = activity.intent ?: return
        val uri = intent.data ?: return
        if (intent.getBooleanExtra(EXTRA_CONSUMED, false)) {
            return
        }
        intent.putExtra(EXTRA_CONSUMED, true)
        Timber.d("deep link %s", uri)
        parse(uri)?.let { dispatch(it, "intent") }
    }

    /**
     * Values of an AppsFlyer link (its click parameters).
     */
    fun onLinkValues(values: Map<String, String?>, from: String) {
        val profId = values[KEY_PROF_ID].orEmpty().ifBlank { values[KEY_AF_VALUE].orEmpty() }
        val profKey = values[KEY_PROF_KEY].orEmpty().ifBlank { values[KEY_AF_SUB1].orEmpty() }
        val code = values[KEY_REFERRING_CODE].orEmpty().ifBlank { values[KEY_AF_SUB2].orEmpty() }
        val fromLink = values["link"]?.let { runCatching { parse(Uri.parse(it)) }.getOrNull() }
        val model = DeepLinkMatchModel(
            profId.ifBlank { fromLink?.profId.orEmpty() },
            profKey.ifBlank { fromLink?.profKey.orEmpty() },
            code.ifBlank { fromLink?.referringCode.orEmpty() }
        )
        if (model.profId.isNotBlank() || model.referringCode.isNotBlank()) {
            dispatch(model, from)
        }
    }

    /**
     * The link's values, or null when it is no shared link (e.g. the Spotify login redirect).
     */
    fun parse(uri: Uri): DeepLinkMatchModel? {
        if (uri.isOpaque) {
            return null
        }
        val segments = uri.pathSegments.orEmpty()
        fun segmentAfter(name: String) =
            segments.indexOf(name).takeIf { it >= 0 }?.let { segments.getOrNull(it + 1) }.orEmpty()

        val profId = uri.getQueryParameter(KEY_PROF_ID).orEmpty()
            .ifBlank { uri.getQueryParameter(KEY_AF_VALUE).orEmpty() }
            .ifBlank { segmentAfter(PATH_SHARE) }
        val profKey = uri.getQueryParameter(KEY_PROF_KEY).orEmpty()
            .ifBlank { uri.getQueryParameter(KEY_AF_SUB1).orEmpty() }
        val code = uri.getQueryParameter(KEY_REFERRING_CODE).orEmpty()
            .ifBlank { segmentAfter(PATH_INVITE) }
        if (profId.isBlank() && code.isBlank()) {
            return null
        }
        return DeepLinkMatchModel(profId.trim(), profKey.trim(), code.trim())
    }

    private fun dispatch(model: DeepLinkMatchModel, from: String) {
        Timber.d("deep link from %s: %s", from, model)
        // A link to one's own profile, or one without its key, shows no card; an invite code is
        // still kept.
        if (!model.isValid() && model.referringCode.isBlank()) {
            return
        }
        AppCache.linkMatch = model
        postEvent(DeepLinkEvent(model))
    }
}

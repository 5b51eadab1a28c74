package com.selravo.discover

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.pickItem
import com.selravo.R
import com.selravo.api.ui.profile.ProfileDetailView
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MatchScene
import com.selravo.common.base.scene.BaseSceneActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.Shadows.shadowOf

/** The device's last known GPS fix, fresh now (San Francisco unless told otherwise). */
fun setLocation(latitude: Double = 37.7749, longitude: Double = -122.4194) {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val fix = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
    shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
}

/** MainScene's first tab. */
val BaseSceneActivity.matchScene: MatchScene
    get() = (requireNavigationScene().sceneList.first { it is MainScene } as MainScene).sceneList.first { it is MatchScene } as MatchScene

/** The card on top of MatchScene's stack, or null when there is none. */
val MatchScene.topCard: ProfileDetailView?
    get() = requireView().findViewById<ViewGroup>(R.id.card_stack_view).let { if (it.childCount == 0) null else it.getChildAt(it.childCount - 1) as ProfileDetailView }

/** The name line of a profile view ("Ava, 30"...). */
val ProfileDetailView.name: String
    get() = findViewById<android.widget.TextView>(R.id.profile_content_name_text).text.toString()

private fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

/** The shown views with this id name anywhere in the activity's window (DialogX dialogs live in the decor view). */
fun Activity.shown(idName: String): List<View> {
    val id = resources.getIdentifier(idName, "id", packageName)
    return window.decorView.all().filter { it.id == id && it.isShown }.toList()
}

/** Clicks the last shown view with this id name (a DialogX button such as btn_selectPositive). */
fun AppTest.clickShown(activity: Activity, idName: String) {
    later()
    activity.shown(idName).last().performClick()
    idle()
    later()
}

/** Picks item [index] of the DialogX bottom menu that shows. */
fun AppTest.pickMenu(activity: Activity, index: Int) {
    idle()
    activity.window.decorView.all().filterIsInstance<ListView>().last { it.isShown }.pickItem(index)
    idle()
}

/** All text shown in the activity's window, for checks on what the user sees. */
fun Activity.shownText(): String =
    window.decorView.all().filterIsInstance<android.widget.TextView>().filter { it.isShown }.joinToString("\n") { it.text.toString() }

/**
 * Another member acting on the stand-in server, as their own app would: signs [account] in with Google
 * (the account must exist, see StandInServer.readyAccount) and posts [path] with form [params].
 */
fun memberPost(account: String, path: String, vararg params: Pair<String, String>): org.json.JSONObject {
    fun post(path: String, session: String?, params: List<Pair<String, String>>): org.json.JSONObject {
        val connection = java.net.URL(AppTest.server.apiUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        if (session != null) connection.setRequestProperty("Cookie", "session_id=$session")
        connection.outputStream.use { out ->
            out.write(params.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        return org.json.JSONObject(connection.inputStream.bufferedReader().readText())
    }
    val session = post("google_login", null, listOf("token" to "google-$account")).getString("session_id")
    return post(path, session, params.toList())
}

/** Lets the clock run on by [seconds] (animations, throttles, delays) and then everything due. */
fun AppTest.later(seconds: Long = 1) {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
    idle()
}

/** Taps [id] inside [view] as a user does: past the click throttle, then lets the result and its animations run. */
fun AppTest.tap(view: View, id: Int = View.NO_ID) {
    later()
    (if (id == View.NO_ID) view else view.findViewById<View>(id)).performClick()
    idle()
    later()
}

/** The shown text view in [root] whose text is [text]. */
fun viewWithText(root: View, text: String): android.widget.TextView =
    root.all().filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.toString() == text }

/** The first photo of a profile view's media pager. */
fun firstPhoto(profile: View): View {
    val pager = profile.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.profile_media_vp)
    return (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
}

/** Passes the top card; the first pass of an install asks first ("Not interested"). */
fun AppTest.pass(activity: Activity, match: MatchScene) {
    tap(match.topCard!!, R.id.profile_header_dislike_btn)
    if (activity.shown("btn_selectPositive").isNotEmpty()) clickShown(activity, "btn_selectPositive")
}

/** Grants location and gives the device a fix, as signIn does for a ready account. */
fun allowLocation() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    setLocation()
}

/** The intent inside any share sheets (choosers) that wrap it. */
@Suppress("DEPRECATION")
fun unwrap(intent: android.content.Intent): android.content.Intent =
    if (intent.action == android.content.Intent.ACTION_CHOOSER) unwrap(intent.getParcelableExtra(android.content.Intent.EXTRA_INTENT)!!) else intent

/** The right-hand button of a scene's top bar (confirm). */
fun topBarRight(root: View): View =
    root.all().filterIsInstance<com.qmuiteam.qmui.alpha.QMUIAlphaImageButton>().filter { it.isShown }.maxByOrNull { IntArray(2).also(it::getLocationInWindow)[0] }!!

/** The row of a list (a RecyclerView's child) that shows [text]. */
fun rowWithText(root: View, text: String): View {
    var view: View = viewWithText(root, text)
    while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
    return view
}

/**
 * Records the requests the app sends (path and body as built, before its interceptors), and can
 * answer the next request to [failPath] with the server error [failCode] instead of sending it.
 */
class Requests {
    val sent = mutableListOf<Pair<String, String>>()
    var failPath: String? = null
    var failCode = 0

    init {
        com.drake.net.NetConfig.okHttpClient = com.drake.net.NetConfig.okHttpClient.newBuilder().apply {
            interceptors().add(0, okhttp3.Interceptor { chain ->
                val request = chain.request()
                val path = request.url.encodedPath.trimStart('/')
                val body = okio.Buffer().also { request.body?.writeTo(it) }.readUtf8()
                synchronized(sent) { sent += path to body }
                if (failPath != null && path.endsWith(failPath!!)) {
                    failPath = null
                    okhttp3.Response.Builder().request(request).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                        .body("""{"error_code":$failCode}""".toResponseBody("application/json".toMediaType())).build()
                } else chain.proceed(request)
            })
        }.build()
    }

    /** The bodies sent to [path] so far. */
    fun to(path: String): List<String> = synchronized(sent) { sent.filter { it.first.endsWith(path) }.map { it.second } }
}

/** Runs the app (clock and server replies) until [done], for at most [seconds] of its clock. */
fun AppTest.waitFor(seconds: Int = 20, done: () -> Boolean) {
    repeat(seconds) {
        if (done()) return
        later()
    }
}

/** MatchScene once its first cards show. */
fun AppTest.cards(activity: BaseSceneActivity): MatchScene =
    activity.matchScene.also { match -> waitFor { match.topCard != null } }

package com.selravo.account

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.scene.Scene
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.identity.IdentityActivity
import com.selravo.AppTest
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.activities.SplashActivity
import com.selravo.business.main.fragment.MainScene
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps the main screen's bottom tab at [index] (0 match … 3 feed, 4 account) and returns the scene it shows. */
fun MainScene.openTab(index: Int): Scene {
    val bar = requireView().findViewById<ViewGroup>(R.id.main_bottom_tab)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    bar.getChildAt(index).performClick()
    val ids = listOf(R.id.matchFragment, R.id.contactFragment, R.id.messageFragment, R.id.feedFragment, R.id.accountFragment)
    shadowOf(Looper.getMainLooper()).idle()
    return findSceneByTag(ids[index].toString())!!
}

/** The shown views in the activity's window (DialogX dialogs included) whose text contains [text]. */
fun Activity.viewsWithText(text: String): List<TextView> {
    val found = ArrayList<TextView>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text?.toString()?.contains(text) == true) found.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return found
}

/** The views of type [T] under this view. */
inline fun <reified T : View> View.findViewsOf(): List<T> = findViewsOf(T::class.java)

fun <T : View> View.findViewsOf(type: Class<T>): List<T> {
    val found = ArrayList<T>()
    fun walk(v: View) {
        if (type.isInstance(v)) found.add(type.cast(v)!!)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return found
}

/**
 * AppTest.signIn, except that it waits for the sign-in reply before it takes the activity the launcher
 * starts: on a loaded machine the reply can take longer than signIn's idle(), and signIn then launches
 * the sign-in stand-in's intent instead of MainActivity (a destroyed scenario).
 */
fun AppTest.signInMain(account: String, like: String): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    AppTest.server.readyAccount(account, like)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    System.setProperty("signin.google.account", account)
    val splash = ActivityScenario.launch<SplashActivity>(Intent(app, SplashActivity::class.java))
    var main: Intent? = null
    splash.onActivity { activity ->
        idle()
        activity.requireNavigationScene().sceneList.last().click(R.id.btnGoogle)
        val shadow = shadowOf(activity)
        val request = shadow.lastIntentSenderRequest
        request.send()
        val identity = Robolectric.buildActivity(IdentityActivity::class.java, shadow.nextStartedActivity).setup().get()
        shadow.callOnActivityResult(request.requestCode, shadowOf(identity).resultCode, shadowOf(identity).resultIntent)
        idleUntil("MainActivity started") {
            main = generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            main != null
        }
    }
    splash.close()
    return ActivityScenario.launch<MainActivity>(main!!).also { idle() }
}

/**
 * Idles the app until [done] holds (replies and the IM socket come on other threads), at most 15 s; the
 * main looper's clock moves 100 ms a round, so that layout passes and short delays run.
 */
fun AppTest.idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idle(4)
    }
}

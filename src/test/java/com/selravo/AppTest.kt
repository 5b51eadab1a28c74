package com.selravo

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bytedance.scene.Scene
import com.drake.net.NetConfig
import com.selravo.common.base.scene.BaseSceneActivity
import com.google.android.gms.auth.api.identity.IdentityActivity
import com.selravo.activities.MainActivity
import com.selravo.activities.SplashActivity
import com.selravo.standin.StandInServer
import java.time.Duration
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the tests that run the program: one stand-in server for the whole run, which the app is
 * pointed at before its Application starts; each test gets a fresh Application from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlayServicesShadow::class])
abstract class AppTest {

    /** The manifest's androidx.startup provider (WorkManager, the process lifecycle), which Robolectric doesn't create. */
    @Before
    fun runStartupInitializers() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.free.hookup.dating.apps.wild.androidx-startup")
    }

    @After
    fun stopApp() {
        // CoreStartup starts Koin in every Application's onCreate.
        stopKoin()
    }

    /**
     * Runs the main looper until nothing is due, and waits for the app's HTTP calls in between: while one is
     * queued or sent, or its reply is not yet read to its end, and a few rounds after, so that the reply
     * handed to the main thread runs (at most 30 s).
     */
    fun idle(rounds: Int = 20) {
        val end = System.currentTimeMillis() + 30_000
        var left = rounds
        while (left > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            left = if (server.answering() || httpInFlight()) maxOf(left, 4) else left - 1
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's API client holds a call that is queued or running, or a connection whose reply is still open. */
    private fun httpInFlight(): Boolean = NetConfig.okHttpClient.let {
        it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 ||
            it.connectionPool.connectionCount() > it.connectionPool.idleConnectionCount()
    }

    /** Clicks the view with this id in the scene's view. */
    fun Scene.click(id: Int) {
        // The app's clicks are throttled (500 ms) against the uptime clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * A finger's tap on [view] where it lies on screen: the touch goes down and up at its centre through
     * its window, to whatever lies on top there (past the app's click throttle, then lets the result run).
     */
    fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = IntArray(2).also(view::getLocationInWindow)
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
                .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        idle()
    }

    /** Sends the app to the background: its activity stops, and 700 ms later the process counts as stopped. */
    fun ActivityScenario<MainActivity>.toBackground() {
        moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    /** The scene on top of the activity's navigation stack. */
    val BaseSceneActivity.top: Scene get() = requireNavigationScene().sceneList.last()

    /**
     * Starts the program from the launcher and signs in with Google as [account] through LaunchScene and
     * the sign-in stand-in, as a user does; returns MainActivity, which the sign-in opens. With [like] (a
     * member's id in the server's members.json) the account already exists with that member's profile, a
     * photo and a verified selfie, and location is allowed, so that no onboarding page is due.
     */
    fun signIn(account: String, like: String? = null): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (like != null) {
            server.readyAccount(account, like)
            shadowOf(app)
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        System.setProperty("signin.google.account", account)
        val splash = ActivityScenario.launch<SplashActivity>(Intent(app, SplashActivity::class.java))
        var main: Intent? = null
        splash.onActivity { activity ->
            idle()
            activity.top.click(R.id.btnGoogle)
            // The One Tap stand-in answers at once; its result goes back to the launcher.
            val request = shadowOf(activity).lastIntentSenderRequest
            request.send()
            val identity = Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(identity.get()).resultCode, shadowOf(identity.get()).resultIntent)
            // It finished in onCreate; Robolectric's controller doesn't end it (it would hold the process in the foreground).
            identity.pause().stop().destroy()
            // The sign-in reply comes when the server answers; then the launcher starts MainActivity.
            val end = System.currentTimeMillis() + 30_000
            while (main == null && System.currentTimeMillis() < end) {
                idle(4)
                main = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.component?.className == MainActivity::class.java.name }
            }
        }
        splash.close()
        return ActivityScenario.launch<MainActivity>(main!!).also { idle() }
    }

    companion object {
        val server: StandInServer by lazy {
            StandInServer.start(0).also {
                System.setProperty("app.api.url", it.apiUrl())
                System.setProperty("app.im.url", it.imUrl())
                System.setProperty("app.geocode.url", it.apiUrl())
                System.setProperty("giphy.media.base", it.apiUrl())
            }
        }

        /** Runs before the first test's Application is created. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }
}

/**
 * Clicks row [position] of this list (a DialogX BottomMenu's) as a finger does: BottomMenu takes a row's
 * click only after a touch went down on its list (it drops clicks that come while its sheet is dragged).
 */
fun AdapterView<*>.pickItem(position: Int) {
    val t = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
        MotionEvent.obtain(t, t, action, 1f, 1f, 0).also { dispatchTouchEvent(it) }.recycle()
    performItemClick(getChildAt(position - firstVisiblePosition), position, getItemIdAtPosition(position))
    shadowOf(Looper.getMainLooper()).idle()
}

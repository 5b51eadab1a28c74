package com.selravo.background

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.selravo.AppTest
import com.selravo.activities.MainActivity

/**
 * AppTest.signIn, then MainActivity. Now and then the launcher sends a second One Tap request, and
 * signIn then launches that request's stand-in activity (which closes at once) in place of
 * MainActivity; the account is signed in by then, so MainActivity is opened as the sign-in does.
 *
 * signIn sets the One Tap stand-in up to resumed although it finishes in onCreate (Robolectric's
 * ActivityController doesn't stop at finish()), so it would keep the process in the foreground
 * forever; it is ended here as Android ends a finished activity.
 */
fun AppTest.signInMain(account: String, like: String? = null): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val resumed = LinkedHashSet<Activity>()
    val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) { resumed.add(activity) }
        override fun onActivityPaused(activity: Activity) { resumed.remove(activity) }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
    app.registerActivityLifecycleCallbacks(tracker)
    val scenario = try { signIn(account, like) } finally { app.unregisterActivityLifecycleCallbacks(tracker) }
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    resumed.filter { it.isFinishing }.forEach {
        instrumentation.callActivityOnPause(it)
        instrumentation.callActivityOnStop(it)
        instrumentation.callActivityOnDestroy(it)
    }
    idle()
    if (scenario.state != Lifecycle.State.DESTROYED) return scenario
    return ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).also { idle() }
}

package com.selravo.background

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.activities.MainActivity

/**
 * AppTest.signIn, then MainActivity. Now and then the launcher sends a second One Tap request, and
 * signIn then launches that request's stand-in activity (which closes at once) in place of
 * MainActivity; the account is signed in by then, so MainActivity is opened as the sign-in does.
 */
fun AppTest.signInMain(account: String, like: String? = null): ActivityScenario<MainActivity> {
    val scenario = signIn(account, like)
    if (scenario.state != Lifecycle.State.DESTROYED) return scenario
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    return ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).also { idle() }
}

package com.selravo.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bytedance.scene.Scene
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.identity.IdentityActivity
import com.selravo.AppTest
import com.selravo.activities.SplashActivity
import com.selravo.business.login.view.PinCodeView
import com.selravo.common.CacheKey
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the sign-in tests share: the launcher, the sign-in stand-ins' answers, typing and reading the screen. */
abstract class SignInScreens : AppTest() {

    /** Starts the program at the launcher, as a tap on its icon does. */
    fun launcher(): ActivityScenario<SplashActivity> =
        ActivityScenario.launch<SplashActivity>(
            Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
        ).also { idle() }

    /**
     * The program has no keys for the sealed bodies of send_sms and email_code_request (CoreInject decodes
     * nothing, so CacheKey.apiIv and apiRsaKey stay empty and the app throws before sending). Only a test hands
     * it the stand-in server's own test keys, so that the steps after that one can run.
     */
    fun useServerKeys() {
        CacheKey.apiIv = server.apiIv()
        CacheKey.apiRsaKey = server.apiRsaPublicKey()
    }

    /** Hands the Google One Tap stand-in's answer back to the activity that asked for it. */
    fun answerGoogle(activity: Activity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        request.send()
        idle()
        // The request's own start is the last IdentityActivity started (Robolectric may record it twice).
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .last { it.component?.className == IdentityActivity::class.java.name }
        val identity = Robolectric.buildActivity(IdentityActivity::class.java, started).setup()
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(identity.get()).resultCode, shadowOf(identity.get()).resultIntent)
        // It finished; as the system does, it goes away (a started one left behind would hold the process in
        // the foreground: ProcessLifecycleOwner).
        identity.pause().stop().destroy()
        idle()
    }

    /** Hands the Facebook login stand-in's answer back to the activity that started it. */
    fun answerFacebook(activity: Activity) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, started.intent).setup().get()
        shadowOf(activity).nextStartedActivity
        shadowOf(activity).callOnActivityResult(started.requestCode, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        idle()
    }

    fun Scene.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
        idle()
    }

    /** Types a code into the pin-code boxes, as an SMS auto-fill or a paste does. */
    fun Scene.typeCode(id: Int, code: String) {
        (requireView().findViewById<PinCodeView>(id).getChildAt(0) as EditText).setText(code)
        idle()
    }

    fun Scene.shown(id: Int): Boolean = requireView().findViewById<View>(id).isShown

    /** Every text shown in the activity's window, banners and dialogs included. */
    fun Activity.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /** The classes of the activities started since the last look (the sign-in stand-ins' among them). */
    fun Activity.started(): List<String> =
        generateSequence { shadowOf(this).nextStartedActivity }.map { it.component!!.className }.toList()

    /** Runs the main looper's clock on, so that frames (layout) and short delays come due. */
    fun later(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        idle()
    }
}

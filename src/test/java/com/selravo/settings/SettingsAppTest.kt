package com.selravo.settings

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.selravo.AppTest
import com.selravo.pickItem
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.account.fragment.DeleteScene
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertTrue

/** Tests that start at the account tab's settings, signed in with a ready account. */
abstract class SettingsAppTest : AppTest() {

    /** Signs in as [account], opens the account tab and taps its settings button. */
    fun openSettings(account: String, body: (MainActivity) -> Unit) {
        val scenario: ActivityScenario<MainActivity> = signIn(account, like = "200003")
        scenario.onActivity { activity ->
            // An onboarding page may sit above MainScene; the settings go on top of the stack.
            val main = activity.requireNavigationScene().sceneList.first { it is MainScene }
            val tabs = main.requireView().findViewById<ViewGroup>(R.id.main_bottom_tab)
            tabs.getChildAt(4).performClick()
            idle()
            // The account tab is a child of MainScene; its settings button pushes SettingsScene.
            main.click(R.id.account_settings_btn)
            assertTrue(activity.top is SettingsScene)
            body(activity)
        }
    }

    /** A finger tap on [view] (a CupertinoSwitch reacts to touches only). */
    fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** The views under the activity's window (DialogX shows its dialogs there). */
    fun Activity.views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /**
     * On DeleteScene (delete or deactivate), taps the listed reason [reason], or writes it in the box
     * below the list when none is listed, then taps the send button under the box, as laid out on screen.
     */
    fun MainActivity.giveReason(reason: String) {
        assertTrue(top is DeleteScene)
        val page = top.requireView()
        val row = views().lastOrNull { it is TextView && it.text.toString() == reason && it.isShown }
        if (row != null) (row.parent as View).performClick()
        else page.findViewById<EditText>(R.id.account_delete_reasons_edit).setText(reason)
        idle()
        page.findViewById<View>(R.id.account_delete_btn).performClick()
        idle()
    }

    /** Clicks the shown view whose text is [text] (a dialog button). */
    fun Activity.clickText(text: String) {
        val v = views().last { it is TextView && it.text.toString() == text && it.isShown }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    /** Picks item [index] of the shown list (a DialogX BottomMenu). */
    fun Activity.pickListItem(index: Int) {
        val list = views().last { it is AdapterView<*> && it.isShown } as AdapterView<*>
        // Once the dialog is up: BottomMenu takes a row only while it stands where it stood at the touch.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.pickItem(index)
        idle()
    }
}

package com.selravo.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.scene.Scene
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.MainScene
import java.time.Duration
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
 * Idles the app until [done] holds (replies and the IM socket come on other threads), at most 30 s; the
 * main looper's clock moves 100 ms a round, so that layout passes and short delays run.
 */
fun AppTest.idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idle(4)
    }
}

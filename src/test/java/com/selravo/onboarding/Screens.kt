package com.selravo.onboarding

import com.selravo.pickItem
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Every window's views on the screen (activities, dialogs, pop-ups), the top-most last. */
private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }

private fun View.find(match: (View) -> Boolean): View? {
    if (isShown && match(this)) return this
    if (this is ViewGroup) for (i in childCount - 1 downTo 0) getChildAt(i).find(match)?.let { return it }
    return null
}

/** The shown view whose text is [text], in the top-most window that has one, or null. */
fun findText(text: String): View? = windows().asReversed().firstNotNullOfOrNull { w -> w.find { it is TextView && it.text.toString() == text } }

/** Taps the shown view whose text is [text] (a dialog's or a menu's button), past the app's click throttle. */
fun clickText(text: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val view = findText(text) ?: error("no view shows \"$text\"")
    // A menu row's text may sit in a row that takes the click, or in a list's row.
    var v: View = view
    while (!v.hasOnClickListeners()) {
        val parent = v.parent as? View ?: break
        if (parent is AdapterView<*>) {
            parent.pickItem(parent.getPositionForView(v))
            return
        }
        v = parent
    }
    (if (v.hasOnClickListeners()) v else view).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds (work on the IO threads and the server's replies in between), up to [seconds]. */
fun waitFor(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Advances the clock too, for the screens' delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}

/** The row at [position] of this list, once the list has laid it out. */
fun androidx.recyclerview.widget.RecyclerView.itemAt(position: Int): View {
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

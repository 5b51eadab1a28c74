package com.selravo.background

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selravo.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Update check: MainActivity (@CheckVersion) asks cur_ver on resume and offers a newer version, with "Later". */
class UpdateCheckTest : AppTest() {
    @Test
    fun newerVersionIsOffered() {
        // Installed 1.0.0: the server's 1.1 is newer, segment by segment (not "11" < "100" with the dots stripped).
        System.setProperty("standin.curVer", "1.1")
        System.setProperty("standin.lowestVer", "1.0.0")
        signIn("jade", like = "200003").onActivity { activity ->
            val texts = shownTexts(activity.window.decorView)
            assertTrue(texts.contains("New version 1.1"))
            assertTrue(texts.contains("Later"))
        }
    }
}

fun shownTexts(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

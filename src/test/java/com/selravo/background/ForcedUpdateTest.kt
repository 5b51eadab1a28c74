package com.selravo.background

import com.selravo.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rule of the update check: below lowest_ver the update is forced, with no "Later". */
class ForcedUpdateTest : AppTest() {
    @Test
    fun belowLowestVersionIsForced() {
        System.setProperty("standin.curVer", "1.2.0")
        System.setProperty("standin.lowestVer", "1.1.0")
        signIn("kai", like = "200003").onActivity { activity ->
            val texts = shownTexts(activity.window.decorView)
            assertTrue(texts.contains("New version 1.2.0"))
            assertFalse(texts.contains("Later"))
        }
    }
}

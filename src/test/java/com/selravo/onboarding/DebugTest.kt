package com.selravo.onboarding

import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DebugTest : AppTest() {
    @Test
    fun d() {
        val s = signIn("rosa", like = "200003")
        println("STATE " + s.state)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        while (true) { val n = shadowOf(app).nextStartedActivity ?: break; println("NEXT $n ${n.extras?.keySet()}") }
    }
}

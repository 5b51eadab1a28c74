package com.selravo

import com.selravo.standin.StandInServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Base of the tests that run the program: one stand-in server for the whole run, which the app is
 * pointed at before its Application starts; each test gets a fresh Application from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    @After
    fun stopApp() {
        // CoreStartup starts Koin in every Application's onCreate.
        stopKoin()
    }

    companion object {
        val server: StandInServer by lazy {
            StandInServer.start(0).also {
                System.setProperty("app.api.url", it.apiUrl())
                System.setProperty("app.im.url", it.imUrl())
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

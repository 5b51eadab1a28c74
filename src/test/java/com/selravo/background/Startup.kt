package com.selravo.background

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Starts the manifest's androidx.startup InitializationProvider (WorkManager, the process lifecycle),
 * which Robolectric doesn't create; call before the program starts.
 */
fun runStartupInitializers() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.free.hookup.dating.apps.wild.androidx-startup")
}

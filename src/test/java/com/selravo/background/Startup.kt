package com.selravo.background

import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer

/**
 * Runs the androidx.startup initializers that the manifest's InitializationProvider names (WorkManager,
 * the process lifecycle), which Robolectric doesn't start; call before the program starts.
 */
fun runStartupInitializers() {
    val app = AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
    app.initializeComponent(ProcessLifecycleInitializer::class.java)
    app.initializeComponent(WorkManagerInitializer::class.java)
}

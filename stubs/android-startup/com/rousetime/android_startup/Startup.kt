// Stand-in for android-startup (not served by any registry): one initialisation step run by StartupManager.
package com.rousetime.android_startup

import android.content.Context

interface Startup<T> {
    /** Does the work; runs after every dependency has finished. */
    fun create(context: Context): T?

    /** True: create() runs on the main thread; false: on a background thread. */
    fun callCreateOnMainThread(): Boolean

    /** True: StartupManager.await() waits for this step (when it runs in the background). */
    fun waitOnMainThread(): Boolean

    /** The steps that must finish before this one; null or empty for none. */
    fun dependencies(): List<Class<out Startup<*>>>?
}

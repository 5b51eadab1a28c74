// Stand-in for android-startup (not served by any registry): base class of a startup step, with no
// dependencies unless it overrides dependencies().
package com.rousetime.android_startup

abstract class AndroidStartup<T> : Startup<T> {
    override fun dependencies(): List<Class<out Startup<*>>>? = null
}

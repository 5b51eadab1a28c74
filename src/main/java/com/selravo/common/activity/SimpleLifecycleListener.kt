/*
 * Offers two ways to handle Activity lifecycle events with less boilerplate. The first is an open
 * class whose seven callbacks do nothing, so a subclass overrides only the ones it needs. The
 * second is an Application extension that takes one optional lambda per event. It wraps those
 * lambdas in an anonymous callbacks object and registers it with the Application. Each event is
 * then passed to the matching lambda with the same arguments.
 */
package com.selravo.common.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Open no-op [Application.ActivityLifecycleCallbacks], so subclasses override only the callbacks
 * they need.
 */
open class SimpleLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/**
 *
 * 简化 [Application.ActivityLifecycleCallbacks] 的回调方法.
 *
 */
inline fun Application.registerActivityLifecycleCallbacks(
    crossinline onCreated: (activity: Activity, savedInstanceState: Bundle?) -> Unit = { _, _ -> },
    crossinline onStarted: (activity: Activity) -> Unit = {},
    crossinline onResumed: (activity: Activity) -> Unit = {},
    crossinline onPaused: (activity: Activity) -> Unit = {},
    crossinline onStopped: (activity: Activity) -> Unit = {},
    crossinline onSaveInstanceState: (activity: Activity, outState: Bundle) -> Unit = { _, _ -> },
    crossinline onDestroyed: (activity: Activity) -> Unit = {},
) {
    // The callbacks object is created and registered here but not returned, so a caller of this
    // function has no reference to pass to unregisterActivityLifecycleCallbacks.
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The lambdas must be crossinline because they run inside this object's methods, not
            // directly in the inlined body. Each default lambda does nothing, so any event without
            // a lambda is ignored.
            onCreated(activity, savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) {
            onStarted(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onStopped(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onSaveInstanceState(activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed(activity)
        }
    })
}

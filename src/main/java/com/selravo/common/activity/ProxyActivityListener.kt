/*
 * Receives Application activity lifecycle callbacks, logs each one, keeps AppManager's stack in
 * step by adding on create and removing on destroy, and forwards every event to the listeners
 * registered for the activity's exact class. Listeners sit in a map from class to list. Each
 * callback copies the list before it iterates, so a listener that unregisters itself during
 * dispatch does not disturb the loop. Unregistering needs the same class and listener instance
 * used to register.
 */
package com.selravo.common.activity

import android.app.Activity
import android.os.Bundle
import timber.log.Timber
import java.util.ArrayList

class ProxyActivityListener(private val activityManager: AppManager) : SimpleLifecycleListener() {

    /**
     * Keyed by exact runtime class, so a listener registered for a superclass gets no events from
     * its subclasses.
     */
    private val activityLifecycleListeners = mutableMapOf<Class<Activity>, MutableList<SimpleLifecycleListener>>()

    /**
     * Duplicates aren't checked: registering one listener twice delivers each event twice until it
     * has been unregistered twice.
     */
    fun registerActivityLifecycleListener(
        clazz: Class<Activity>,
        lifecycleListener: SimpleLifecycleListener,
    ) {
        val listeners = activityLifecycleListeners[clazz] ?: mutableListOf()
        listeners.add(lifecycleListener)
        activityLifecycleListeners[clazz] = listeners
    }

    /**
     * Returns false when the class has no list or the listener isn't in it; once the last listener
     * is gone, the map entry itself is dropped.
     */
    fun unregisterActivityLifecycleListener(
        clazz: Class<Activity>,
        lifecycleListener: SimpleLifecycleListener,
    ): Boolean {
        synchronized(activityLifecycleListeners) {
            val listeners = activityLifecycleListeners[clazz]
            if (listeners != null) {
                val result = listeners.remove(lifecycleListener)
                if (listeners.isEmpty()) {
                    activityLifecycleListeners.remove(clazz)
                }
                return result
            }
        }
        return false
    }

    override fun onActivityStarted(activity: Activity) {
        log(activity, "onActivityStarted")
        // A missing or empty list returns early without copying; otherwise the copy lets listeners
        // change registrations while being notified.
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(activity, "onActivityCreated")
        // Pushed before listeners run, so they already see this activity at the top of AppManager.
        activityManager.add(activity)
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        log(activity, "onActivityResumed")
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        log(activity, "onActivityStopped")
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityStopped(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        log(activity, "onActivityPaused")
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(activity, "onActivitySaveInstanceState")
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        log(activity, "onActivityDestroyed")
        // Removed before listeners run; this does nothing if pop or remove(filter) has already
        // unlinked it.
        activityManager.remove(activity)
        val listCopy =
            activityLifecycleListeners[activity.javaClass]?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    ArrayList(list)
                }
                ?: return
        listCopy.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    /**
     * Writes a debug line made of the callback name followed by the fully qualified activity class
     * name.
     */
    private fun log(activity: Activity, state: String) {
        Timber.d("$state ${activity.javaClass.name}")
    }
}

/*
 * Keeps an in-memory stack of live activities that ProxyActivityListener fills and empties once
 * init has registered it with the Application: it pushes each activity on create and removes it on
 * destroy. The stack therefore runs from oldest at the bottom to newest on top, and callers query
 * it (get, peek, isExist), finish entries (pop, remove by filter) or act on the top activity. Only
 * activities created after init are tracked, and calls to init after the first are ignored.
 * Per-class lifecycle listeners are handed straight to the proxy.
 */
package com.selravo.common.activity

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import java.util.Stack

object AppManager : IActivityManager<Activity> {

    /**
     * Set by the first init so a second call neither swaps app nor registers the proxy twice.
     */
    private var initialized: Boolean = false

    /**
     * The last element is the top, so peek, pop and lastOrNull all refer to the newest activity.
     */
    private val activities by lazy { Stack<Activity>() }
    private val proxyActivityListener by lazy { ProxyActivityListener(this) }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
        private set

    fun init(application: Application) {
        if (initialized) {
            return
        }
        app = application
        application.registerActivityLifecycleCallbacks(proxyActivityListener)
        initialized = true
    }

    /**
     * Scans from the bottom, so the oldest instance wins; classes are compared with ==, so
     * subclasses of clazz don't match.
     */
    override fun get(clazz: Class<*>): Activity? {
        activities.forEach {
            if (it.javaClass == clazz) return it
        }
        return null
    }

    /**
     * Removes through the iterator so the loop stays valid while entries drop out, and unlinks
     * each match before finishing it, so the later destroy callback finds nothing left to remove.
     */
    override fun remove(filter: (Activity) -> Boolean) {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (filter(activity)) {
                iterator.remove()
                activity.finish()
            }
        }
    }

    override fun add(activity: Activity) {
        activities.add(activity)
    }

    override fun remove(activity: Activity) {
        activities.remove(activity)
    }

    override fun peek(): Activity? {
        return if (activities.isEmpty()) {
            null
        } else activities.peek()
    }

    /**
     * Index counts down from the top: with A, B, C pushed in that order, index 0 gives C and 2
     * gives A, while 3 or -1 give null.
     */
    override fun peek(index: Int): Activity? {
        val size = activities.size
        return if (index < 0 || index >= size) {
            null
        } else activities.elementAt(size - 1 - index)
    }

    /**
     * The empty check avoids the EmptyStackException that Stack.pop would throw.
     */
    override fun pop() {
        if (activities.isEmpty()) {
            return
        }
        val activity = activities.pop()
        activity?.finish()
    }

    override fun moveTaskToBack(nonRoot: Boolean) {
        if (activities.isEmpty()) {
            return
        }
        val activity = activities.peek()
        activity?.moveTaskToBack(nonRoot)
    }

    override fun isEmpty(): Boolean {
        return activities.isEmpty()
    }

    /**
     * Matches on simple name, unlike get, so a same-named class from another package also counts
     * as present.
     */
    override fun isExist(clazz: Class<*>): Boolean {
        if (activities.isEmpty()) {
            return false
        }
        val simpleName = clazz.simpleName
        activities.forEach {
            if (it.javaClass.simpleName == simpleName) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing unless the newest activity is a ComponentActivity.
     */
    override fun onBackPressed() {
        (activities.lastOrNull() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun registerActivityLifecycleListener(
        clazz: Class<Activity>,
        lifecycleListener: SimpleLifecycleListener,
    ) {
        proxyActivityListener.registerActivityLifecycleListener(clazz, lifecycleListener)
    }

    override fun unregisterActivityLifecycleListener(
        clazz: Class<Activity>,
        lifecycleListener: SimpleLifecycleListener,
    ) {
        proxyActivityListener.unregisterActivityLifecycleListener(clazz, lifecycleListener)
    }
}

/*
 * Contract for a stack-ordered tracker of activities of type T, offering lookup, removal,
 * top-of-stack actions and registration of listeners for a single activity class.
 */
package com.selravo.common.activity

import android.app.Activity

interface IActivityManager<T> {
    fun get(clazz: Class<*>): T?

    fun remove(filter: (Activity) -> Boolean)

    fun add(activity: T)

    fun remove(activity: T)

    fun peek(): T?

    fun peek(index: Int): T?

    fun pop()

    fun moveTaskToBack(nonRoot: Boolean)

    fun isEmpty(): Boolean

    fun isExist(clazz: Class<*>): Boolean

    fun onBackPressed()

    fun registerActivityLifecycleListener(
        clazz: Class<T>,
        lifecycleListener: SimpleLifecycleListener,
    )

    fun unregisterActivityLifecycleListener(
        clazz: Class<T>,
        lifecycleListener: SimpleLifecycleListener,
    )
}

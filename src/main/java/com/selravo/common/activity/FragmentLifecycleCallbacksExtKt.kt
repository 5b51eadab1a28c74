/*
 * Registers one set of fragment lifecycle callbacks, either on a single FragmentManager or,
 * through the Application, on each FragmentActivity's supportFragmentManager as that activity is
 * created.
 */
@file:JvmName("FragmentLifecycleCallbacksExtKt")

package com.selravo.common.activity

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun FragmentManager.registerFragmentLifecycleExtCallbacks(
    callbacks: SimpleFragmentLifecycleCallbacks,
    recursive: Boolean,
) {
    registerFragmentLifecycleCallbacks(callbacks, recursive)
}

fun Application.registerFragmentLifecycleExtCallbacks(
    callbacks: SimpleFragmentLifecycleCallbacks,
    recursive: Boolean,
) {
    // Only FragmentActivity instances created after this call are hooked; with recursive true,
    // callbacks also cover fragments in child managers.
    registerActivityLifecycleCallbacks(onCreated = { activity, bundle ->
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleExtCallbacks(
                callbacks,
                recursive
            )
        }
    })
}

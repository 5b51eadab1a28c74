/*
 * Extension helpers that unwrap a Context to its Activity and report whether that Activity is
 * destroyed or finishing.
 */
@file:JvmName("AppManagerKt")

package com.selravo.common.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Throws the same exception as findActivity when no Activity can be reached.
 */
fun Context.isActivityDestroy(): Boolean {
    val activity = findActivity()
    return activity.isDestroyed || activity.isFinishing
}

/**
 * Recurses through baseContext until it reaches an Activity, or throws once the chain ends at a
 * context that is neither.
 */
fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> throw IllegalStateException("Unable to retrieve Activity from the current context")
    }
}

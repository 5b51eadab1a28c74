/*
 * Activity helpers for transition animations, launching by class and lazily reading intent extras;
 * the extra readers return Lazy, so the intent is read on first property access.
 */
package com.selravo.common.ext

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selravo.common.R
import kotlin.reflect.KClass

fun Activity.runTransitionExitAnim(
        enter: Int = R.anim.slide_scale_in,
        exit: Int = R.anim.slide_top_out
) {
    this.overridePendingTransition(enter, exit)
}


fun Activity.runTransitionEnterAnim(
        enter: Int = R.anim.slide_top_in,
        exit: Int = R.anim.slide_scale_out

) {
    this.overridePendingTransition(enter, exit)
}

fun Activity.startActivity(clazz: KClass<out Activity>, options: Bundle? = null, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, clazz.java)
    // Runs before the launch so callers can add extras or flags.
    block(intent)
    this.startActivity(intent, options)
}


fun Activity.stringExtra(name: String, defaultValue: String = "") = lazy {
    intent.getStringExtra(name) ?: defaultValue
}


fun Activity.intExtra(name: String, defaultValue: Int = 0) = lazy {
    intent.getIntExtra(name, defaultValue)
}


/**
 * 以类的简单名为 key 读取 Parcelable 参数，缺失时抛出异常
 * */
inline fun <reified T : Parcelable> Activity.parcelableExtra(clazz: KClass<T>) = lazy {
    val intent = intent
    // The key is the class's simple name, which senders must match; a missing extra makes the
    // final !! throw.
    val className = clazz.simpleName!!
    (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(className, T::class.java) else intent.getParcelableExtra<T>(className))!!
}

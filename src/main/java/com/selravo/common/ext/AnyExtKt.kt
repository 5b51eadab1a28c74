package com.selravo.common.ext

/**
 * Don't need the NotNull => checked state
 */
inline fun <reified T> Any.saveAs(): T {
    // A mismatch throws ClassCastException here, except for generic arguments, which are erased.
    return this as T;
}


fun <T> T?.onNull(action: () -> Unit): T? {
    if (this == null) action()
    return this
}


/**
 * Returns the receiver unchanged so calls can chain.
 */
fun <T> T?.onNotNull(action: T.() -> Unit): T? = this.apply {
    this?.run {
        action(this)
    }
}

/**
 * 条件
 * */
fun <T> T.onPredicate(predicate: T.() -> Boolean, action: T.() -> Unit) = this.apply {
    if (predicate())
        action()
}

/**
 * Don't need the NotNull => checked state
 */
fun <T> Any.saveAsUnChecked(): T {
    return this as T;
}

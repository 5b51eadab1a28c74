/*
 * Maps true to 1 and false to 0.
 */
package com.free.hookup.dating.apps.wild.extension

fun Boolean.toInt() = if (this) 1 else 0

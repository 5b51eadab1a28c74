/*
 * Runs the block on one Editor, then writes it synchronously with commit.
 */
package com.free.hookup.dating.apps.wild.extension

import android.content.SharedPreferences

fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.func()
    editor.commit()
}

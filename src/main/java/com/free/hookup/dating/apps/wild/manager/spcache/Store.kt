/*
 * Wraps a subclass-chosen SharedPreferences with typed put, get and remove helpers keyed by
 * string.
 */
package com.free.hookup.dating.apps.wild.manager.spcache

import android.content.Context
import android.content.SharedPreferences

abstract class Store(context: Context) {
    protected val preferences: SharedPreferences

    /**
     * This runs in the base constructor, so a subclass override of getSharedPreferences must not
     * rely on that subclass's own fields.
     */
    init {
        preferences = getSharedPreferences(context)
    }

    abstract fun getSharedPreferences(context: Context): SharedPreferences

    fun put(key: String, value: String) {
        val edit = preferences.edit()
        edit.putString(key, value)
        // apply() makes the write visible to reads at once but writes it to disk asynchronously.
        edit.apply()
    }

    fun put(key: String, value: Int) {
        val edit = preferences.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun put(key: String, value: Boolean) {
        val edit = preferences.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getString(key: String, default: String = ""): String {
        // getString is nullable by signature, so the elvis returns the default instead.
        return preferences.getString(key, default) ?: default
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun remove(key: String) {
        val edit = preferences.edit()
        edit.remove(key)
        edit.apply()
    }
}

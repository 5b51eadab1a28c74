/*
 * Backs the SmartKey settings interface with MMKV. Each instance opens the store named after the
 * config and forwards every get, put, remove and clear call to it, so writes go straight to that
 * store with no buffering in this class.
 */
package com.selravo.core.cache

import cn.vove7.smartkey.SettingsStore
import com.tencent.mmkv.MMKV

/**
 * SmartKey backend named by @Config(implCls = MmkvSettingsImpl::class, name = ...): the values of one
 * config live in the MMKV store whose id is the config name. MMKV.initialize must have run first.
 */
class MmkvSettingsImpl(name: String) : SettingsStore {

    /**
     * Opened once at construction in single-process mode, so the store is not guarded for use from
     * several processes.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE)

    override fun contains(key: String): Boolean = mmkv.containsKey(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)

    /**
     * Gives null when the key is absent; unlike the other getters it takes no default.
     */
    override fun getString(key: String): String? = mmkv.decodeString(key, null)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun clear() {
        // Wipes every key of this config's store only; stores of other configs are untouched.
        mmkv.clearAll()
    }
}

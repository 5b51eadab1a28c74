// Stand-in for SmartKey (not served by any registry): an object whose properties are stored settings. Its
// @Config annotation names the backend and the store name; set() writes a value by key, clear() empties it.
package cn.vove7.smartkey

import cn.vove7.smartkey.annotation.Config
import com.google.gson.Gson
import java.lang.reflect.Type

interface BaseConfig {
    /** Stores [value] under [key]: primitives and strings as they are, other objects as JSON, null removes. */
    operator fun set(key: String, value: Any?) {
        ConfigStore.of(this).write(key, value, value?.javaClass)
    }

    /** Removes every value of this config. */
    fun clear() {
        ConfigStore.of(this).clear()
    }
}

/** The backend of one BaseConfig, plus the objects decoded from JSON (kept so edits to them can be saved back). */
internal class ConfigStore(private val store: SettingsStore) {
    private val objects = HashMap<String, Any?>()

    @Synchronized
    fun read(key: String, type: Type, default: Any?): Any? {
        val stored = store.contains(key)
        return when (type) {
            Boolean::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
            Float::class.javaObjectType, Double::class.javaObjectType, String::class.java ->
                if (stored) readPrimitive(key, type, default) else default
            else -> objects.getOrPut(key) {
                (if (stored) store.getString(key) else null)?.let { json ->
                    try {
                        gson.fromJson<Any?>(json, type)
                    } catch (e: Exception) {
                        null
                    }
                } ?: copy(default, type)
            }
        }
    }

    private fun readPrimitive(key: String, type: Type, default: Any?): Any? = when (type) {
        Boolean::class.javaObjectType -> store.getBoolean(key, default as? Boolean ?: false)
        Int::class.javaObjectType -> store.getInt(key, default as? Int ?: 0)
        Long::class.javaObjectType -> store.getLong(key, default as? Long ?: 0L)
        Float::class.javaObjectType -> store.getFloat(key, default as? Float ?: 0f)
        Double::class.javaObjectType -> store.getDouble(key, default as? Double ?: 0.0)
        else -> store.getString(key) ?: default
    }

    /** A fresh copy of a default object, so edits made to a read value never change the default. */
    private fun copy(default: Any?, type: Type): Any? =
        if (default == null) null else gson.fromJson<Any?>(gson.toJson(default, type), type)

    @Synchronized
    fun write(key: String, value: Any?, type: Type?) {
        objects.remove(key)
        when {
            value == null -> store.remove(key)
            value is Boolean -> store.putBoolean(key, value)
            value is Int -> store.putInt(key, value)
            value is Long -> store.putLong(key, value)
            value is Float -> store.putFloat(key, value)
            value is Double -> store.putDouble(key, value)
            value is String -> store.putString(key, value)
            else -> store.putString(key, gson.toJson(value, type ?: value.javaClass))
        }
    }

    @Synchronized
    fun clear() {
        objects.clear()
        store.clear()
    }

    companion object {
        private val gson = Gson()
        private val stores = HashMap<Class<*>, ConfigStore>()

        fun of(config: BaseConfig): ConfigStore = synchronized(stores) {
            stores.getOrPut(config.javaClass) {
                val annotation = config.javaClass.getAnnotation(Config::class.java)
                    ?: throw IllegalStateException("${config.javaClass.name} has no @Config annotation")
                val backend = annotation.implCls.java.getConstructor(String::class.java).newInstance(annotation.name)
                ConfigStore(backend as SettingsStore)
            }
        }
    }
}

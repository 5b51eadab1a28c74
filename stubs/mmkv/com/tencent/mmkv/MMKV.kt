// Stand-in for Tencent MMKV (its native library cannot load on the JVM): a typed key-value store per id.
// One instance per id is shared in the process; each is kept in memory and written through to
// <filesDir>/mmkv/<id>.properties, where every value carries its type.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import java.io.File
import java.net.URLEncoder
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = LinkedHashMap<String, Any>()

    init {
        if (file.isFile) {
            val properties = Properties()
            file.inputStream().use { properties.load(it) }
            for (key in properties.stringPropertyNames()) {
                decodeStored(properties.getProperty(key))?.let { values[key] = it }
            }
        }
    }

    fun encode(key: String, value: Boolean): Boolean = put(key, value)
    fun encode(key: String, value: Int): Boolean = put(key, value)
    fun encode(key: String, value: Long): Boolean = put(key, value)
    fun encode(key: String, value: Float): Boolean = put(key, value)
    fun encode(key: String, value: Double): Boolean = put(key, value)

    /** A null value removes the key. */
    fun encode(key: String, value: String?): Boolean = put(key, value)

    // The decoders convert between number types, and parse numbers and booleans stored as strings.
    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = when (val v = get(key)) {
        is Boolean -> v
        is Number -> v.toInt() != 0
        is String -> v.toBooleanStrictOrNull() ?: defaultValue
        else -> defaultValue
    }

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = number(key)?.toInt() ?: defaultValue

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = number(key)?.toLong() ?: defaultValue

    @JvmOverloads
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = number(key)?.toFloat() ?: defaultValue

    @JvmOverloads
    fun decodeDouble(key: String, defaultValue: Double = 0.0): Double = number(key)?.toDouble() ?: defaultValue

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = when (val v = get(key)) {
        null -> defaultValue
        is String -> v
        is Set<*> -> JSONArray(v).toString()
        else -> v.toString()
    }

    @Synchronized
    fun containsKey(key: String): Boolean = values.containsKey(key)

    @Synchronized
    fun removeValueForKey(key: String) {
        if (values.remove(key) != null) save()
    }

    @Synchronized
    fun clearAll() {
        values.clear()
        save()
    }

    /** Copies every entry of [preferences] with its type; returns how many were copied. */
    @Synchronized
    fun importFromSharedPreferences(preferences: SharedPreferences): Int {
        var count = 0
        for ((key, value) in preferences.all) {
            when (value) {
                is Boolean, is Int, is Long, is Float, is Double, is String -> values[key] = value
                is Set<*> -> values[key] = value.filterIsInstance<String>().toSet()
                else -> continue
            }
            count++
        }
        if (count > 0) save()
        return count
    }

    @Synchronized
    private fun get(key: String): Any? = values[key]

    private fun number(key: String): Number? = when (val v = get(key)) {
        is Number -> v
        is Boolean -> if (v) 1 else 0
        is String -> v.toLongOrNull() ?: v.toDoubleOrNull()
        else -> null
    }

    @Synchronized
    private fun put(key: String, value: Any?): Boolean {
        if (value == null) values.remove(key) else values[key] = value
        return save()
    }

    /** Writes all values to a temporary file, then moves it over the store file. */
    private fun save(): Boolean {
        val properties = Properties()
        for ((key, value) in values) properties.setProperty(key, encodeStored(value))
        return try {
            file.parentFile?.mkdirs()
            val tmp = File(file.path + ".tmp")
            tmp.outputStream().use { properties.store(it, null) }
            tmp.renameTo(file) || run { tmp.copyTo(file, overwrite = true); tmp.delete() }
        } catch (e: Exception) {
            false
        }
    }

    private fun encodeStored(value: Any): String = when (value) {
        is Boolean -> "Z:$value"
        is Int -> "I:$value"
        is Long -> "J:$value"
        is Float -> "F:$value"
        is Double -> "D:$value"
        is Set<*> -> "T:" + JSONArray(value).toString()
        else -> "S:$value"
    }

    private fun decodeStored(stored: String): Any? {
        val text = stored.substring(2.coerceAtMost(stored.length))
        return when (stored.take(2)) {
            "Z:" -> text.toBoolean()
            "I:" -> text.toIntOrNull()
            "J:" -> text.toLongOrNull()
            "F:" -> text.toFloatOrNull()
            "D:" -> text.toDoubleOrNull()
            "T:" -> JSONArray(text).let { array -> (0 until array.length()).map { array.getString(it) }.toSet() }
            "S:" -> text
            else -> null
        }
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        @Volatile
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /** Sets the store folder to <filesDir>/mmkv and returns its path. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            rootDir = dir
            return dir.absolutePath
        }

        /** The store of [mmapID]; the same instance for the same id. [mode] changes nothing here. */
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            synchronized(instances) {
                return instances.getOrPut(mmapID) {
                    MMKV(File(dir, URLEncoder.encode(mmapID, "UTF-8") + ".properties"))
                }
            }
        }
    }
}

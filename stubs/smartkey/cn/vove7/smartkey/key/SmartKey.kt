// Stand-in for SmartKey (not served by any registry): property delegates of a BaseConfig. A property is
// stored under [key] (its own name when null) in the config's store; reading a missing key gives the
// default. Objects and lists are stored as JSON (Gson), and the decoded object is kept until the property
// is set again, so an edited object can be assigned back.
package cn.vove7.smartkey.key

import cn.vove7.smartkey.BaseConfig
import cn.vove7.smartkey.ConfigStore
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SmartKey<T> @PublishedApi internal constructor(
    private val default: T,
    private val key: String?,
    private val type: Type
) : ReadWriteProperty<BaseConfig, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: BaseConfig, property: KProperty<*>): T =
        ConfigStore.of(thisRef).read(key ?: property.name, type, default) as T

    override fun setValue(thisRef: BaseConfig, property: KProperty<*>, value: T) {
        ConfigStore.of(thisRef).write(key ?: property.name, value, type)
    }
}

/** A stored setting of type T (a primitive, String, or any object Gson can write; T may be nullable). */
inline fun <reified T> smartKey(default: T, key: String? = null): SmartKey<T> =
    SmartKey(default, key, object : TypeToken<T>() {}.type)

/** A stored list of T, kept as a JSON array. */
inline fun <reified T> smartKeyList(default: MutableList<T>, key: String? = null): SmartKey<MutableList<T>> =
    SmartKey(default, key, object : TypeToken<ArrayList<T>>() {}.type)

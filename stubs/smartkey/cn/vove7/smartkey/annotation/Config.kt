// Stand-in for SmartKey (not served by any registry): names the store of a BaseConfig object. implCls is a
// SettingsStore class with a public (String) constructor, which gets [name].
package cn.vove7.smartkey.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Config(val implCls: KClass<*>, val name: String)

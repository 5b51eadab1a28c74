/*
 * Runtime-retained class annotation that names a Scene subclass, readable through reflection.
 */
package com.selravo.common.base.annotation

import com.bytedance.scene.Scene
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RootScene(val value: KClass<out Scene>)

/*
 * Runtime-retained field annotation carrying a key name, readable through reflection.
 */
package com.caldalor.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreDecryption(val keyName: String)

/*
 * Holds string values, each tagged with @CoreDecryption and a key name, and exposes three combined
 * keys, each built by joining two private halves in a fixed order. The init block hands the object
 * to the "common" CoreInject instance the first time CacheKey is accessed, before any property
 * read returns.
 */
package com.selravo.common

import com.caldalor.annotation.CoreDecryption
import com.caldalor.annotation.CoreInject

object CacheKey {


    @CoreDecryption(keyName = "apiIv")
    var apiIv: String = ""

    @CoreDecryption(keyName = "apiRsaKey")
    var apiRsaKey: String = ""

    @CoreDecryption(keyName = "bdataIv")
    var bdataIv: String = ""

    @CoreDecryption(keyName = "bdataRsaKey")
    var bdataRsaKey: String = ""


    /**
     * Recomputed on every read, so it follows the halves' current values; apiKey1 always comes
     * before apiKey2.
     */
    val apikey: String
        get() = apiKey1 + apiKey2

    val bdatakey: String
        get() = bdataKey1 + bdataKey2

    val imKey: String
        get() = imKey1 + imKey2

    @CoreDecryption(keyName = "apiKey1")
    private var apiKey1: String = ""

    @CoreDecryption(keyName = "apiKey2")
    private var apiKey2: String = ""

    @CoreDecryption(keyName = "bdataKey1")
    private var bdataKey1: String = ""

    @CoreDecryption(keyName = "bdataKey2")
    private var bdataKey2: String = ""

    @CoreDecryption(keyName = "imKey1")
    private var imKey1: String = ""

    @CoreDecryption(keyName = "imKey2")
    private var imKey2: String = ""

    init {
        CoreInject.getInstant("common").inject(CacheKey)
    }
}

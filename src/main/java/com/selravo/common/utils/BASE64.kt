/*
 * Thin wrappers over Android's Base64 that always use NO_WRAP, so encoded text has no line breaks,
 * matching what AES and RSA here produce and decode.
 */
package com.selravo.common.utils

import android.util.Base64

/**
 * BASE64 编码和解码的类方法
 *
 */
object BASE64 {

    @JvmStatic
    fun encode(plain: ByteArray): ByteArray {
        return Base64.encode(plain, Base64.NO_WRAP)
    }

    @JvmStatic
    fun encodeToString(plain: ByteArray): String {
        return Base64.encodeToString(plain, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decode(text: String): ByteArray {
        return Base64.decode(text, Base64.NO_WRAP)
    }


    @JvmStatic
    fun decode(text: ByteArray): ByteArray {
        return Base64.decode(text, Base64.NO_WRAP)
    }

}

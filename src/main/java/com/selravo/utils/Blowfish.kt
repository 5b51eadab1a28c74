/*
 * Encrypts a string with a string key into single-line Base64. Kotlin's toByteArray gives UTF-8
 * bytes for both text and key.
 */
package com.selravo.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Blowfish 加密（ECB/PKCS5Padding），结果为 Base64（NO_WRAP）
 */
object Blowfish {

    private const val ALGORITHM = "Blowfish"
    private const val TRANSFORMATION = "Blowfish/ECB/PKCS5Padding"

    fun encrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key's bytes are used as given; Blowfish takes 4 to 56 bytes, and init throws
        // InvalidKeyException outside that range.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), ALGORITHM))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}

/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes, using PKCS#1 padding, and
 * returns Base64 ciphertext. Failures in key decoding or encryption are rethrown to the caller.
 */
package com.selravo.common.utils

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSA {
    private const val RSA = "RSA"

    fun encrypt(publicKey: String, data: String): String {
        return BASE64.encodeToString(
            runCatching {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                val factory = KeyFactory.getInstance(RSA)
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    factory.generatePublic(X509EncodedKeySpec(BASE64.decode(publicKey)))
                )
                cipher.doFinal(data.toByteArray())
            }.getOrThrow()
        )
    }
}

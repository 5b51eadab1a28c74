/*
 * Encrypts and decrypts text with AES in CBC mode: strings become UTF-8 bytes, pass through one
 * shared cipher routine, and ciphertext travels as Base64 without line breaks. Key and IV are
 * taken as raw string bytes, so the key must be 16, 24 or 32 bytes and the IV 16 bytes.
 */
package com.selravo.common.utils

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {
    @JvmStatic
    fun encrypt(content: String, key: String, iv: String): String {
        val contentBytes = content.toByteArray()
        val keyBytes = key.toByteArray()
        val result = encryptBytes(contentBytes, keyBytes, iv)
        // Output is Base64 so binary ciphertext can travel as text; decrypt reverses this with
        // BASE64.decode.
        return BASE64.encodeToString(result)
    }


    @JvmStatic
    fun decrypt(content: String, key: String, iv: String): String {
        val contentBytes = BASE64.decode(content)
        val keyBytes = key.toByteArray()
        val result = decryptBytes(contentBytes, keyBytes, iv)
        // Bytes are read back as UTF-8, matching the encoding used in encrypt.
        return String(result)
    }

    @JvmStatic
    fun encryptBytes(contentBytes: ByteArray, keyBytes: ByteArray, iv: String): ByteArray {
        return cipherOperation(contentBytes, keyBytes, iv, Cipher.ENCRYPT_MODE)
    }

    @JvmStatic
    private fun decryptBytes(contentBytes: ByteArray, keyBytes: ByteArray, iv: String): ByteArray {
        return cipherOperation(contentBytes, keyBytes, iv, Cipher.DECRYPT_MODE)
    }

    @JvmStatic
    private fun cipherOperation(
        contentBytes: ByteArray,
        keyBytes: ByteArray,
        iv: String,
        mode: Int
    ): ByteArray {
        // A new Cipher is made on each call; a bad key or IV length makes init throw, and a wrong
        // key or damaged input makes doFinal throw when decrypting.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val key: Key = SecretKeySpec(keyBytes, "AES")
        cipher.init(mode, key, IvParameterSpec(iv.toByteArray()))
        return cipher.doFinal(contentBytes)
    }
}

/*
 * Decrypts Base64-encoded AES-CBC messages using a passphrase string. The passphrase is hashed
 * into an AES key, and the payload is decrypted with a fixed IV. Any failure yields an empty
 * string.
 */
package app.common.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesDecryptor private constructor() {

    /**
     * This blocks instantiation, even through reflection, so the class is used only through its
     * companion.
     */
    init {
        throw IllegalAccessException()
    }

    companion object {
        private val iv = byteArrayOf(0x4F, 0x15, 0x7F, 0x30, 0x22, 0x3F, 0x4D, 0x1A,
                0x2A, 0x68, 0x6B, 0x4A, 0x31, 0x49, 0x55, 0x6C)

        // Skips a three-character prefix, Base64-decodes the rest and decrypts it; returns "" on any failure.
        @JvmStatic
        fun decrypt(key: String, message: String): String = try {
            // A message shorter than three characters makes substring throw, and the catch turns
            // that into "". The Base64 flag 0 is DEFAULT.
            deriveKey(key).run { decryptAes(this, iv, Base64.decode(message.substring(3).toByteArray(Charset.forName(CHARSET)), 0)).toString(Charset.forName(CHARSET)) }
        } catch (e: Exception ) {
            e.printStackTrace()
            ""
        }

        // The AES key is the MD5 digest of the key string.
        private fun deriveKey(key: String): SecretKeySpec {
            MessageDigest.getInstance(HASH_ALGORITHM).apply {
                update(key.toByteArray(Charset.forName(CHARSET)))
            }.run {
                // MD5 yields 16 bytes, so the key is always AES-128.
                return SecretKeySpec(digest(), "AES")
            }
        }

        private fun decryptAes(keySpec: SecretKeySpec, iv: ByteArray, cipherMessage: ByteArray): ByteArray =
                Cipher.getInstance(AES_MODE).apply {
                    // The 16-byte IV matches the AES block size that CBC requires.
                    init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
                }.doFinal(cipherMessage)

        private const val CHARSET = "UTF-8"
        private const val AES_MODE = "AES/CBC/PKCS5Padding"
        private const val HASH_ALGORITHM = "MD5"
    }

}

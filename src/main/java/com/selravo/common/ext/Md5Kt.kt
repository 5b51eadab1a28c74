/*
 * Computes MD5 digests of strings or bytes and returns them as lowercase hex, two characters per
 * byte.
 */
package com.selravo.common.ext

import java.io.IOException
import java.security.MessageDigest

fun String.md5(): String {
    return this.toByteArray().md5()
}

fun ByteArray.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this)
    return digest.hex()

}

@Throws(IOException::class)
fun ByteArray.hex(): String {
    // A negative byte such as -1 formats as "ff", so each byte always gives exactly two
    // characters.
    return fold("") { str, it -> str + "%02x".format(it) }
}

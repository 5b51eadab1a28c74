// Stand-in for PersistentCookieJar (not served by any registry): turns a cookie into a string and back,
// with every field (name, value, expiry, domain, path, secure, httpOnly, hostOnly, persistent).
package com.franmontiel.persistentcookiejar.persistence

import okhttp3.Cookie
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class SerializableCookie {

    /** Hex of the cookie's fields; null if they cannot be written. */
    fun encode(cookie: Cookie): String? = try {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(VERSION)
            out.writeUTF(cookie.name)
            out.writeUTF(cookie.value)
            out.writeLong(cookie.expiresAt)
            out.writeUTF(cookie.domain)
            out.writeUTF(cookie.path)
            out.writeBoolean(cookie.secure)
            out.writeBoolean(cookie.httpOnly)
            out.writeBoolean(cookie.hostOnly)
            out.writeBoolean(cookie.persistent)
        }
        Buffer().write(bytes.toByteArray()).readByteString().hex()
    } catch (e: Exception) {
        null
    }

    /** The cookie that [encode] wrote, or null when the string is not one. */
    fun decode(encodedCookie: String): Cookie? = try {
        DataInputStream(ByteArrayInputStream(encodedCookie.decodeHex().toByteArray())).use { input ->
            require(input.readInt() == VERSION)
            val builder = Cookie.Builder().name(input.readUTF()).value(input.readUTF())
            val expiresAt = input.readLong()
            val domain = input.readUTF()
            builder.path(input.readUTF())
            if (input.readBoolean()) builder.secure()
            if (input.readBoolean()) builder.httpOnly()
            if (input.readBoolean()) builder.hostOnlyDomain(domain) else builder.domain(domain)
            if (input.readBoolean()) builder.expiresAt(expiresAt)
            builder.build()
        }
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val VERSION = 1
    }
}

// Stand-in for drake Net (not served by any registry): helpers that read request bodies without sending
// them: peekBytes copies up to byteCount bytes (a negative count means all), and a multipart part's name
// and value come from its Content-Disposition header and its body.
@file:JvmName("BodyExtensionKt")

package com.drake.net.body

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.ByteString

fun RequestBody.peekBytes(byteCount: Long = 1024 * 1024): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    val count = if (byteCount < 0) buffer.size else minOf(byteCount, buffer.size)
    return buffer.readByteString(count)
}

/** The part's form field name, or null when it has none. */
fun MultipartBody.Part.name(): String? = dispositionParam("name")

/** The file name of a file part, otherwise the part's text. */
fun MultipartBody.Part.value(): String? =
    dispositionParam("filename") ?: body.peekBytes(-1).utf8()

private fun MultipartBody.Part.dispositionParam(param: String): String? {
    val disposition = headers?.get("Content-Disposition") ?: return null
    val match = Regex("""(?:^|;)\s*$param="([^"]*)"""").find(disposition) ?: return null
    // OkHttp writes a quote, CR and LF in these values as %22, %0D and %0A.
    return match.groupValues[1].replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n")
}

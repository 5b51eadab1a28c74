// Stand-in for drake Net (not served by any registry): a RequestBody that wraps another one and writes it
// unchanged. The app only tests for this type; this Net sends its bodies unwrapped.
package com.drake.net.body

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

open class NetRequestBody(private val body: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()
    override fun contentLength(): Long = body.contentLength()
    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}

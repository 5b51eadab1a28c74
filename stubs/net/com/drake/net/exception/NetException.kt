// Stand-in for drake Net (not served by any registry): the failure of a request, with the request it
// concerns.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {
    override fun getLocalizedMessage(): String = "${super.getLocalizedMessage()} (${request.url})"
}

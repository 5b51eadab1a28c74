// Stand-in for drake Net (not served by any registry): a reply whose HTTP code is not 2xx.
package com.drake.net.exception

import okhttp3.Response

class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)

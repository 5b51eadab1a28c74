/*
 * Fills a request with prof_id and action as given, and with data, a list of maps, turned into one
 * string by toJSONString.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.common.ext.toJSONString

internal class ReportStayPhotoTimeBody(
    private val profId: String,
    private val action: Int,
    private val data: List<Map<String, Any>>
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
        request.param("action", action)
        request.param("data", data.toJSONString())
    }
}

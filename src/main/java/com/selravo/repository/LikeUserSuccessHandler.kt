/*
 * Handles a successful like response by recording in LoginCache when the next swipe is allowed,
 * then scheduling NotifyWork after that delay.
 */
package com.selravo.repository

import com.selravo.common.http.ApiResponse
import com.selravo.core.cache.LoginCache
import com.selravo.notify.NotifyWork
import java.util.concurrent.TimeUnit

internal object LikeUserSuccessHandler : (ApiResponse.Success) -> Unit {
    override fun invoke(response: ApiResponse.Success) {
        val canNextTime = response.data.optLong("can_slide_next_time")
        LoginCache.startMatchNextTime =
            if (canNextTime > 0) System.currentTimeMillis() + 1000 * canNextTime else 0L
        if (canNextTime > 0) {
            NotifyWork.beginUniqueWork(canNextTime, TimeUnit.SECONDS)
        }
    }
}

/*
 * Inspects every HTTP response for an application error code and reacts to it without changing
 * what the caller receives. A response with code 0 can carry coin data, which is copied into
 * AccountStore. A response with code 99 posts a session-expiry event. A response with code 111 or
 * 122 also sets AppCache.blocked. Once that flag is set, later calls never reach the network and
 * get a delayed synthetic reply instead.
 */
package com.selravo.core.interceptor

import com.selravo.common.ext.parseObject
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toJSONObject
import com.selravo.common.ext.toJSONString
import com.selravo.core.account.AccountStore
import com.selravo.core.account.CoinsModel
import com.selravo.core.cache.AppCache
import com.selravo.core.event.SessionExpireEvent
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.StandardCharsets

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val originResponse: Response
        // While blocked, each request waits 30 seconds and is answered locally with a 200 carrying
        // error_code 111. An interrupted sleep is swallowed by runCatching, so the reply is still
        // returned.
        if (AppCache.blocked) {
            runCatching { Thread.sleep(30_000) }
            return Response.Builder()
                .code(200)
                .request(originRequest)
                .protocol(Protocol.HTTP_2)
                .message("Ok")
                .body(mapOf("error_code" to 111).toJSONString().toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            originResponse = chain.proceed(originRequest)
            val body = originResponse.body
            if (body != null) {
                val source = body.source()
                // Buffers the whole body. Reading from a clone leaves the original bytes in the
                // buffer, so the caller can still consume the body afterwards.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                // A body that is not JSON, or that fails to parse, throws inside runCatching and
                // is ignored, so the response passes through untouched.
                runCatching {
                    val json = buffer.clone().readString(StandardCharsets.UTF_8).toJSONObject()
                    val errorCode: Int = json.optInt("error_code")
                    when (errorCode) {
                        0 -> {
                            if (json.has("coins_status")) {
                                val coinsStatus = json.optString("coins_status")
                                val coinsModel = coinsStatus.parseObject(CoinsModel::class.java)
                                // Only the two coin fields from the parsed model are written into
                                // the account store.
                                AccountStore.updateCoins {
                                    allCoins = coinsModel.allCoins
                                    coinsCount = coinsModel.coinsCount
                                }
                            }
                        }
                        99 -> {
                            postEvent(SessionExpireEvent())
                        }
                        111, 122 -> {// 自动封号
                            // Setting the flag routes every later request through the blocked
                            // branch above for as long as AppCache keeps it.
                            AppCache.blocked = true
                            postEvent(SessionExpireEvent())
                        }
                    }
                }
            }
        }
        // Returned as received from the chain; only its buffered copy was read.
        return originResponse
    }
}

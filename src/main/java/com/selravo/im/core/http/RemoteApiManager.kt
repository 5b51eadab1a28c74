/*
 * Sends the app's IM requests to the backend and stores successful results in Realm through
 * RealmManager. Each public call goes through runPost, which posts inside a scopeNet coroutine,
 * parses the reply as JSON and passes one ApiResponse to an action. Callers that pass a result
 * callback get it after any Realm write. Profile lookups share runningList, so a repeated profile
 * id is ignored while its earlier request is pending.
 */
package com.selravo.im.core.http

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNet
import com.selravo.common.ext.toJSONObject
import com.selravo.common.http.ApiError
import com.selravo.common.http.ApiResponse
import com.selravo.common.imageloader.preloadImage
import com.selravo.im.core.realm.RealmManager
import com.selravo.im.core.realm.table.Message
import java.io.File
import org.json.JSONObject

object RemoteApiManager {

    private const val URL_PROFILE = "user/profile_v3"
    private const val URL_LIST_CHATTED = "chatted_list_v3"
    private const val URL_LIST_NEW_MATCHES = "new_matches"
    private const val URL_UPLOAD_IM_PHOTO = "upload_im_photo_v4"

    // Profile ids whose request is still in flight
    private val runningList = arrayListOf<String>()

    /**
     * Repeat calls are dropped until the action runs. The id is removed on success and on failure,
     * including the catch path, so a later call can retry.
     */
    fun getProfileInfo(profileId: String) {
        if (runningList.contains(profileId)) return
        runningList.add(profileId)
        runPost(URL_PROFILE, block = {
            param("prof_id", profileId)
        }, action = {
            runningList.remove(profileId)
            if (it is ApiResponse.Success) {
                RealmManager.updateUser(it.data)
            }
        })
    }

    fun getChattedList(result: (ApiResponse) -> Unit) {
        runPost(URL_LIST_CHATTED, action = {
            if (it is ApiResponse.Success) {
                RealmManager.updateChattedList(it.data.getJSONArray("list"))
            }
            result(it)
        })
    }

    fun getNewMatches(result: (ApiResponse) -> Unit) {
        runPost(URL_LIST_NEW_MATCHES, action = {
            if (it is ApiResponse.Success) {
                RealmManager.updateNewMatchedList(it.data.getJSONArray("list"))
            }
            result(it)
        })
    }

    fun uploadImPhoto(message: Message, result: (ApiResponse) -> Unit) {
        // These values are read before posting, and the request block that runs later uses these
        // captured copies.
        val file = File(message.message)
        val receiverUserID = message.receiverUserID
        val args = message.args
        runPost(URL_UPLOAD_IM_PHOTO, block = {
            param("file", file)
            param("receiver_id", receiverUserID)
            val duration = args.toJSONObject().optString("sec")
            if (duration.isNotBlank()) {
                param("duration", duration)
            }
        }, action = {
            if (it is ApiResponse.Success) {
                val info = it.data.getJSONObject("picture")
                RealmManager.updateMessagePhoto(message, info)
                preloadImage(message.message) {
                    blur(25, 5)
                }
            }
            result(it)
        })
    }

    private fun runPost(
        path: String,
        tag: Any? = null,
        block: BodyRequest.() -> Unit = {},
        action: (ApiResponse) -> Unit = {},
    ) {
        scopeNet {
            val jsonStr = Post<String>(path, tag, block).await()
            val response = JSONObject(jsonStr)
            // A missing error_code defaults to 0 and counts as success. For example, error_code 3
            // gives a Failure built from ApiError.error(3, response).
            val errorCode = response.optInt("error_code", 0)
            if (errorCode == 0) {
                action(ApiResponse.Success(response))
            } else {
                val apiError = ApiError.error(errorCode, response)
                action(ApiResponse.Failure(apiError))
            }
        }.catch {
            // Network and parse exceptions end here and are reported as a generic Failure.
            it.printStackTrace()
            action(ApiResponse.Failure(ApiError.error()))
        }

    }

}

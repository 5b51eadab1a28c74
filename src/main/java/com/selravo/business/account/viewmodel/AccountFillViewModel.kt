/*
 * Drives a multi-page account form. refreshFillPage loads the page list, and nextPage and prevPage
 * move currentPageIndex through it. On the last page, nextPage calls submit instead, which turns
 * each page's uploadValue into server fields and sends them in one update. Photos take a separate
 * path: removePhoto and uploadMedia call the repository at once, update AccountStore and fire
 * refreshPhotosUI, so submit skips the photo page.
 */
package com.selravo.business.account.viewmodel

import com.selravo.api.model.MustacheData
import com.selravo.business.account.model.FillPageInfo
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.DATE_YMD
import com.selravo.common.ext.dateFormat
import com.selravo.common.ext.parseObject
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.repository.RemoteRepository
import org.json.JSONObject
import java.util.Date
import kotlin.math.pow

class AccountFillViewModel(
        private val repository: RemoteRepository
) : BaseViewModel() {
    /** 当前填写到的页码 */
    val currentPageIndex = IntLiveData()

    /** 下一步的按钮是否可用 */
    val nextButtonEnable = BooleanLiveData()

    /** 前一步的按钮是否可用 */
    val prevButtonEnable = BooleanLiveData()

    /** 需要填写的信息列表 */
    val fillPageInfoList = ArrayList<FillPageInfo>()

    /** 用户添加或删除了照片 UI 刷新信号*/
    val refreshPhotosUI = Single2LiveEvent()

    /** 信息提交成功信号 */
    val updateSuccess = Single2LiveEvent()

    /** 刷新填写信息页 */
    fun refreshFillPage() {
        // Clearing first keeps a repeated refresh from appending a second copy of the pages.
        fillPageInfoList.clear()
        fillPageInfoList.addAll(FillPageInfo.provideFillPageInfoList())
    }

    /**  用户在填写完当前页后点击了下一页 */
    fun nextPage() {
        nextButtonEnable.value = false
        // On the last index there is no page to move to, so the press submits and the index stays
        // where it is.
        if (currentPageIndex.value == fillPageInfoList.size - 1) {
            submit()
        } else {
            currentPageIndex.value = currentPageIndex.value + 1
        }
    }

    /** 用户点击了上一页的操作 */
    fun prevPage() {
        nextButtonEnable.value = false
        // No lower bound is checked here, so callers must only call this when a previous page
        // exists.
        currentPageIndex.value = currentPageIndex.value - 1
    }

    fun removePhoto(photoId: String) {
        // The local photo is removed only after the server confirms, and the verification status
        // is kept if the response carries one.
        dialogRequest(block = { repository.removePhoto(photoId) },
                onSuccess = {
                    if (it.has("photo_verified_status")) {
                        AccountStore.photoVerifiedStatus = it.optInt("photo_verified_status")
                    }
                    AccountStore.removePublicPhoto(photoId)
                    refreshPhotosUI.call()
                })
    }

    fun uploadMedia(photo: String, video: String?, oldPhotoId: String?) {
        // oldPhotoId is passed on to AccountStore.updatePublicPhoto with the returned picture, and
        // null is passed through as well.
        dialogRequest(block = { repository.updatePublicMedia(photo, video, oldPhotoId) },
                onSuccess = {
                    val photoModel = it.getString("picture").parseObject(PhotoModel::class.java)
                    if (it.has("photo_verified_status")) {
                        AccountStore.photoVerifiedStatus = it.optInt("photo_verified_status")
                    }
                    AccountStore.updatePublicPhoto(oldPhotoId, photoModel)
                    refreshPhotosUI.call()
                },
                onError = {
                    showToast(ErrorCode.getErrorMessage(it.code))
                })
    }

    /**
     * Builds a flat key-value map from every page and sends it once; pages whose value is missing,
     * blank or empty add no keys.
     */
    private fun submit() {
        val jsonMap = mutableMapOf<String, Any>()        //提交到后台的键值对
        fillPageInfoList.forEach { info ->
            when (info.uploadKey) {
                "photo" -> return@forEach
                "height" -> {
                    //高度拆分为英尺和英寸两个字段提交
                    val rawHeight = info.uploadValue?.toString()?.split("-")
                    if (rawHeight == null) {
                        //没有值时不提交
                    } else {
                        jsonMap["height_feet"] = rawHeight[0]
                        jsonMap["height_inches"] = rawHeight[1]
                    }
                }
                // Sent as yyyy-MM-dd, the form user/update and the local store read.
                "birthday" -> (info.uploadValue as? Date)?.let { jsonMap["birthday"] = it.dateFormat(DATE_YMD) }
                "occupation" -> {
                    val rawVal = info.uploadValue?.toString()?.split(",")
                    // Only a value with exactly two comma-separated parts is sent, so "3,7" gives
                    // career_field "3" and career_role "7".
                    if (rawVal != null && rawVal.size == 2) {
                        jsonMap["career_field"] = rawVal[0]
                        jsonMap["career_role"] = rawVal[1]
                    }
                }
                "new_email" -> {
                    // A value that is not a Map adds nothing; a missing send_email becomes 0 and a
                    // missing new_email becomes "".
                    val map = info.uploadValue as? Map<*, *>
                    map?.let {
                        jsonMap["new_email"] = map["new_email"]?.toString() ?: ""
                        jsonMap["send_email"] = map["send_email"]?.toString()?.toInt() ?: 0
                    }
                }
                else -> {
                    // 当为List类型时按key换算成数值提交
                    val rawUploadValue = when (val uploadValue = info.uploadValue) {
                        is MutableList<*> -> uploadValue
                        else -> null
                    }
                    // An empty list makes this block return Unit rather than null, so the run
                    // fallback below is skipped and nothing is sent for that key.
                    rawUploadValue?.let { anyList ->
                        if (anyList.isNotEmpty()) {
                            jsonMap[info.uploadKey] = when (info.uploadKey) {
                                "tags" -> {
                                    // Each tag value becomes one bit of a mask, so tags with
                                    // values 0 and 3 give 1 + 8 = 9.
                                    anyList.fold(0L) { acc, data ->
                                        acc + 2.0.pow((data as MustacheData).value.toDouble()).toLong()
                                    }
                                }
                                "match_gender" -> anyList.fold(0L) { acc, data -> acc + (data as MustacheData).value }
                                else -> (anyList.first() as MustacheData).value
                            }
                        }
                    } ?: run {
                        (info.uploadValue?.toString() ?: "").also {
                            // 空白字符串不提交
                            if (it.isNotBlank()) {
                                // Values that are not lists are sent as their string form, for
                                // example plain text typed in an input page.
                                jsonMap[info.uploadKey] = it
                            }
                        }
                    }
                }
            }
        }
        // Every field can be skipped, for example when the user changed nothing, so the flow still
        // ends with updateSuccess.
        if (jsonMap.isEmpty()) {
            // 没有需要提交的内容时直接视为成功
            updateSuccess.call()
        } else {
            // On success, the local account is updated from the same map that was sent, so local
            // data matches the submitted keys, such as height_feet.
            dialogRequest(block = { repository.updateUserInfo(jsonMap) },
                    onSuccess = {
                        AccountMapper().transform(
                                JSONObject(jsonMap.toMap())     //用提交的字段更新本地
                        )
                        updateSuccess.call()
                    },
                    onError = { showToast(ErrorCode.getErrorMessage(it.code)) }
            )
        }
    }
}

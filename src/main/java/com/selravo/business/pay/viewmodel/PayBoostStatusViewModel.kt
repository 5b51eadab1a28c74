/*
 * Starts or fetches a user's boost from the server and saves the returned JSON in
 * LoginCache.boostStatus after making time_to_go absolute. boost reports success through
 * boostSuccess with no payload. getBoostStatus also publishes the converted status as a
 * BoostStatusModel. Both show an ErrorCode toast on failure.
 */
package com.selravo.business.pay.viewmodel

import com.selravo.business.pay.model.BoostStatusModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseObject
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.cache.LoginCache
import com.selravo.repository.RemoteRepository

class PayBoostStatusViewModel(private val repository: RemoteRepository) : BaseViewModel(){
    val boostSuccess = Single2LiveEvent()
    val boostStatus = SingleLiveEvent<BoostStatusModel>()

    fun boost(){
        request({
            repository.boostUser()
        }, { it ->
            // the server sends a relative countdown; store it as an absolute time in seconds
            val timeToGo = it.getLong("time_to_go")
            // For example, time_to_go 300 at 1,000,000 epoch seconds is stored as 1,000,300; zero
            // or negative values are stored unchanged.
            if (timeToGo > 0) {
                it.put("time_to_go",  System.currentTimeMillis()/1000+timeToGo)
            }
            // The cache is written before the event fires, so observers that read LoginCache see
            // the new status.
            LoginCache.boostStatus = it.toString()
            boostSuccess.call()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun getBoostStatus(){
        request({
            repository.getBoostStatus()
        }, {
            val timeToGo = it.getLong("time_to_go")
            if (timeToGo > 0) {
                it.put("time_to_go",  System.currentTimeMillis()/1000+timeToGo)
            }

            LoginCache.boostStatus = it.toString()
            // The model is parsed from the converted JSON, so its time_to_go holds the deadline,
            // not the seconds remaining.
            boostStatus.value = it.toString().parseObject(BoostStatusModel::class.java)
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }
}

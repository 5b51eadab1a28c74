/*
 * Sets or clears the account's travel search location on the server and keeps AccountStore in
 * step. Both methods run their request under a dialog, and failures only show a toast. On success,
 * cancelTravelSearch clears inTravel and fires set without a model. setTravelSearch sets inTravel,
 * stores the model's coordinates and place names, then emits that model.
 */
package com.selravo.business.account.viewmodel

import com.selravo.business.account.fragment.select.model.SelectLocationModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class ChooseLocationViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * 作用:更换定位
     */
    val set = SingleLiveEvent<SelectLocationModel>()

    // 取消漫游
    fun cancelTravelSearch() {
        dialogRequest({ repository.cancelTravelSearch() }, {
            // inTravel is cleared, but the stored trvl fields keep their old values.
            AccountStore.inTravel = 0
            set.call()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    // 设置漫游
    fun setTravelSearch(model: SelectLocationModel) {
        dialogRequest(
            {
                repository.setTravelSearch(model.country, model.state, model.city, model.lat, model.lng)
            }, {
                // AccountStore is written before set is emitted, so observers that read it see the
                // new location.
                AccountStore.inTravel = 1
                AccountStore.trvlLatitude = model.lat
                AccountStore.trvlLongitude = model.lng
                AccountStore.trvlCity = model.city
                AccountStore.trvlState = model.state
                AccountStore.trvlCountry = model.country
                set.value = model
            }, {
                showToast(ErrorCode.getErrorMessage(it.code))
            })
    }

}

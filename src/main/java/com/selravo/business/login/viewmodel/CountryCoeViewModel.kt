/*
 * Holds one observable search text value for its screen to bind.
 */
package com.selravo.business.login.viewmodel

import com.selravo.common.base.BaseViewModel
import com.selravo.common.livedata.StringLiveData

class CountryCoeViewModel : BaseViewModel() {
    val searchText = StringLiveData()
}

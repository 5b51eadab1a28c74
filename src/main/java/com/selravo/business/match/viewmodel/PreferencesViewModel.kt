/*
 * Holds LiveData fields for a preferences screen, string labels for each filter plus three boolean
 * switches. It has no logic, so all values are written and observed by whatever binds to it.
 */
package com.selravo.business.match.viewmodel

import com.selravo.common.base.BaseViewModel
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.StringLiveData

class PreferencesViewModel : BaseViewModel() {
    val interestedInValue = StringLiveData()
    val distanceValue = StringLiveData()
    val ageRangeValue = StringLiveData()
    val locationValue = StringLiveData()

    val photoVerified = BooleanLiveData()
    val ageRange = BooleanLiveData()
    val distanceRange = BooleanLiveData()

    val lastOnline = StringLiveData()
    val intention = StringLiveData()
    val interests = StringLiveData()
    val ethnicity = StringLiveData()
    val bodyType = StringLiveData()
    val height = StringLiveData()
}

/*
 * LiveData<Boolean> that starts at false and whose getValue reports a null value as false.
 */
package com.selravo.common.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData(value: Boolean = false) : MutableLiveData<Boolean>(value) {
    public override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}

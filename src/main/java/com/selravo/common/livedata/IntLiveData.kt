/*
 * LiveData<Int> that starts at 0 and whose getValue reports a null value as 0.
 */
package com.selravo.common.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData(value: Int = 0) : MutableLiveData<Int>(value) {
    public override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}

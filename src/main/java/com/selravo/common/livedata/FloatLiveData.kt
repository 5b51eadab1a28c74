/*
 * LiveData<Float> that starts at 0f and whose getValue asserts the value is non-null.
 */
package com.selravo.common.livedata

import androidx.lifecycle.MutableLiveData

class FloatLiveData(value: Float = 0f) : MutableLiveData<Float>(value) {
    public override fun getValue(): Float {
        return super.getValue()!!
    }
}

/*
 * LiveData<String> that starts empty and whose getValue reports a null value as an empty string.
 */
package com.selravo.common.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData(value: String = "") : MutableLiveData<String>(value) {
    public override fun getValue(): String {
        return super.getValue() ?: ""
    }
}

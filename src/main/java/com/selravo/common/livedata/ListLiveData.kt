/*
 * LiveData list that starts empty and whose getValue reports a null value as an empty list.
 */
package com.selravo.common.livedata

import androidx.lifecycle.MutableLiveData

class ListLiveData<T>(value: List<T> = emptyList()) : MutableLiveData<List<T>>(value) {

    public override fun getValue(): List<T> {
        return super.getValue() ?: emptyList()
    }
}

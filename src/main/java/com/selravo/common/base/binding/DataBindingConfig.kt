/*
 * Holds the main binding variable id, an optional view model and extra variable-id-to-object pairs
 * that are passed to data binding.
 */
package com.selravo.common.base.binding

import android.util.SparseArray
import com.selravo.common.base.BaseViewModel

class DataBindingConfig(
        val variableId: Int = 0,
        val viewModel: BaseViewModel? = null
) {

    internal val bindingParams = SparseArray<Any>()

    fun addParam(variableId: Int, obj: Any): DataBindingConfig {
        // Only the first object given for an id is kept, and later calls with that id are ignored.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, obj)
        }
        return this
    }

}

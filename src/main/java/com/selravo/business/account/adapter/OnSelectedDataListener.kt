/*
 * Callbacks from SelectDetailsAdapter. If onClickIntercept returns true, the tap is consumed
 * before the selection changes.
 */
package com.selravo.business.account.adapter

import com.selravo.api.model.MustacheData

interface OnSelectedDataListener {
    fun onSelected(data: Any?)
    fun onClickIntercept(adapter: SelectDetailsAdapter, item: MustacheData): Boolean
}

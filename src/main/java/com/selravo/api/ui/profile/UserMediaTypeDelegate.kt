/*
 * Chooses layout type 0 for PhotoModel items and 1 for anything else, such as a count.
 */
package com.selravo.api.ui.profile

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.selravo.core.account.PhotoModel

/**
 *照片和私密相册的多布局
 */
internal class UserMediaTypeDelegate : BaseMultiTypeDelegate<Any>() {

    override fun getItemType(data: List<Any>, position: Int): Int {
        return if (data[position] is PhotoModel) 0 else 1
    }

}

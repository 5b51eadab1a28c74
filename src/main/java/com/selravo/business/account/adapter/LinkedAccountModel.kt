/*
 * A row for a linked-account list. A row built without a loginType, which defaults to -1, is a
 * section header.
 */
package com.selravo.business.account.adapter

import com.chad.library.adapter.base.entity.SectionEntity

class LinkedAccountModel constructor(
    val title: String,
    var value: String? = null,
    val loginType: Int = -1,
) : SectionEntity {

    override val isHeader: Boolean
        get() = loginType == -1
}

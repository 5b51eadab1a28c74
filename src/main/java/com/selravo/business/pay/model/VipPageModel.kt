/*
 * Describes one upgrade page; privilegeName holds a VIPPrivileges enum name or is empty.
 */
package com.selravo.business.pay.model

data class VipPageModel(
    val imageResId: Int,
    var title: String,
    var desc: String,
    var privilegeName: String,
    var svip: Boolean = false
)

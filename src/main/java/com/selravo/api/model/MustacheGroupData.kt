/*
 * Holds one interests group: icon drawable id, id, label and rows.
 */
package com.selravo.api.model

data class MustacheGroupData(
    var icon: Int,
    var id: Int,
    var name: String,
    var rows: List<MustacheData>
)

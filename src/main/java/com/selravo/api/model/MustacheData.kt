/*
 * Holds one option's value and text; valueString shows value 0 as empty.
 */
package com.selravo.api.model

data class MustacheData(
    var value: Int,
    var text: String
) {
    val valueString: String get() = if (value == 0) "" else value.toString()
}

/*
 * Email helpers: checkEmail needs the whole string to match, while findEmail returns only the
 * first match inside it, or null.
 */
package com.selravo.common.ext

/**
 * Description: Email check
 */
fun String.checkEmail(): Boolean {
    val regex = Regex("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]{2,}\$")
    return regex.matches(this)
}

/**
 * extract eamils
 */
fun String.findEmail(): String? {
    val re = "([-a-zA-Z_0-9.]+)@(\\w+(\\.[a-zA-Z]{2,})+)".toRegex()
    return re.find(this)?.value
}

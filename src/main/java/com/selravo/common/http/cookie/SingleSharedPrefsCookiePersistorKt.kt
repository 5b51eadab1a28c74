/*
 * Reports true when no stored cookie is still live, including when none is stored; one live cookie
 * gives false.
 */
@file:JvmName("SingleSharedPrefsCookiePersistorKt")

package com.selravo.common.http.cookie

import android.content.Context

fun currentCookieIsExpired(context: Context): Boolean {
    SingleSharedPrefsCookiePersistor(context).loadAll()
        .forEach {
            if (SingleSharedPrefsCookiePersistor.isCookieExpired(it).not()) {
                return false
            }
        }
    return true
}

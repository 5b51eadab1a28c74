/*
 * Immutable pair of an icon value and message text.
 */
package com.selravo.utils

data class InAppNotification(val icon: Int, val message: String)

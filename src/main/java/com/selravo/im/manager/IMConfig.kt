/*
 * Configuration for the IM layer, carrying only the server host.
 */
package com.selravo.im.manager

data class IMConfig(
    //server地址
    val imHost: String
) {
}

/*
 * Callbacks reporting connection state: connecting, connected, or failed with a code.
 */
package com.selravo.im.manager

interface IMListener {

    fun onConnecting()

    fun onConnectSuccess()

    fun onConnectFailed(code: Int, error: String?)
}

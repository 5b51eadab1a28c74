/*
 * Sends one field whose name and integer value both come from the caller.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class ChangeSettingBody(private val key: String, private val value: Int) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param(key, value)
    }
}

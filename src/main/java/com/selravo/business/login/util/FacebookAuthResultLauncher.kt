/*
 * Holds a registered Facebook login launcher and starts it with the public_profile and email
 * permissions on every launch call.
 */
package com.selravo.business.login.util

import androidx.activity.result.ActivityResultLauncher

/**
 * Facebook 授权启动器
 */
class FacebookAuthResultLauncher(
    private val launcher: ActivityResultLauncher<Collection<String>>
) {
    private val permissions: List<String> = listOf("public_profile", "email")

    fun launch() {
        launcher.launch(permissions)
    }
}

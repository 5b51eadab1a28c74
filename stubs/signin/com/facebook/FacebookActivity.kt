// Stand-in for the Facebook SDK's FacebookActivity (the login dialog; no Facebook app or network here):
// it answers at once from a setting and finishes. With the Java system property `signin.facebook.account`
// set it returns RESULT_OK and the access token "facebook-<account>"; without it, RESULT_CANCELED (the
// login callback's onCancel). LoginManager starts it for a result; under Robolectric a test builds it from
// the started intent and hands its result back to the caller.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class FacebookActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = System.getProperty("signin.facebook.account")?.trim()?.takeIf { it.isNotEmpty() }
        if (account != null) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TOKEN, "facebook-$account"))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    internal companion object {
        const val EXTRA_TOKEN = "com.facebook.LoginFragment:Result.token"
        const val EXTRA_PERMISSIONS = "com.facebook.LoginFragment:Request.permissions"
    }
}

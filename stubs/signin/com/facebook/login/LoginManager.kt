// Stand-in for Facebook Login's LoginManager (com.facebook.android:facebook-login): starts the stand-in
// login dialog (com.facebook.FacebookActivity) for a result, either through the activity-result contract or
// from a fragment with a CallbackManager, and turns that result into onSuccess(LoginResult) with the token
// "facebook-<account>", onCancel() or onError(). The token becomes the current AccessToken until logOut().
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {

    /**
     * Clears only this in-memory current token; the real logOut also clears the current profile
     * and authentication token.
     */
    fun logOut() {
        AccessToken.current = null
    }

    /** Starts the login dialog from [fragment]; the result comes back through its activity's CallbackManager. */
    fun logInWithReadPermissions(fragment: Fragment?, permissions: Collection<String>) {
        val host = fragment ?: throw FacebookException("There is no fragment to start the login from")
        @Suppress("DEPRECATION")
        host.startActivityForResult(loginIntent(host.requireContext(), permissions), REQUEST_CODE)
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        val manager = callbackManager as? CallbackManagerImpl
            ?: throw FacebookException("Use a CallbackManager made by CallbackManager.Factory.create()")
        manager.register(REQUEST_CODE) { resultCode, data -> onActivityResult(resultCode, data, callback) }
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        (callbackManager as? CallbackManagerImpl)?.unregister(REQUEST_CODE)
    }

    fun createLogInActivityResultContract(): ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters> =
        object : ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            override fun createIntent(context: Context, input: Collection<String>): Intent = loginIntent(context, input)

            // Only wraps the result; the real contract, when given a CallbackManager, also passes
            // the result on to it, so here the caller must hand it to onActivityResult.
            override fun parseResult(resultCode: Int, intent: Intent?) =
                CallbackManager.ActivityResultParameters(REQUEST_CODE, resultCode, intent)
        }

    @JvmOverloads
    fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>? = null): Boolean {
        val token = data?.getStringExtra(FacebookActivity.EXTRA_TOKEN)
        when {
            resultCode != Activity.RESULT_OK -> callback?.onCancel()
            token.isNullOrEmpty() -> callback?.onError(FacebookException("The login returned no access token"))
            else -> {
                val accessToken = AccessToken(token)
                AccessToken.current = accessToken
                callback?.onSuccess(LoginResult(accessToken))
            }
        }
        return true
    }

    private fun loginIntent(context: Context, permissions: Collection<String>): Intent =
        Intent(context, FacebookActivity::class.java)
            .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, ArrayList(permissions))

    companion object {
        private const val REQUEST_CODE = 0xFB01

        private val shared by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = shared
    }
}

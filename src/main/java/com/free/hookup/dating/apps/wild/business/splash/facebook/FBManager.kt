/*
 * Wraps Facebook login as an RxJava Observable that emits the user's access token string.
 * Subscribing logs out any prior session, starts a read-permission login from the fragment, and
 * registers a callback on a CallbackManager shared across subscriptions. The host must forward
 * onActivityResult so the manager can deliver the login result, and call onDestroy to unregister
 * the callback.
 */
package com.free.hookup.dating.apps.wild.business.splash.facebook

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.free.hookup.dating.apps.wild.base.KFragment
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import timber.log.Timber
import java.lang.ref.WeakReference

class FBManager {
    /**
     * This is created lazily on first subscribe and stays null until then, so onActivityResult and
     * onDestroy do nothing before any login.
     */
    private var callbackManager: CallbackManager? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager == null)
            return
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun onDestroy() {
        if (callbackManager != null)
            LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    fun getUserToken(fragment: KFragment): Observable<String> {
        return Observable.create(FacebookRequestObservable(fragment))
    }

    inner class FacebookRequestObservable(fragment: KFragment) :
        ObservableOnSubscribe<String> {

        /**
         * The reference is weak so a pending login does not keep the fragment alive. A success
         * arriving after the fragment is collected is dropped.
         */
        var weakFragment: WeakReference<KFragment> = WeakReference(fragment)

        override fun subscribe(emitter: ObservableEmitter<String>) {
            val instance = LoginManager.getInstance()
            // Clears any previous session so each subscription runs a fresh login prompt.
            instance.logOut()
            instance.logInWithReadPermissions(
                weakFragment.get(),
                arrayListOf("email", "user_gender", "public_profile", "user_birthday")
            )
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create()
            }
            instance.registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(esul: LoginResult?) {
                        val fragment = weakFragment.get() ?: return
                        if (esul != null && fragment.isAdded && esul.accessToken != null) {
                            // Only a non-empty token is emitted. onComplete is never called, so
                            // the stream stays open after success.
                            if (esul.accessToken.token.isNullOrEmpty().not()) {
                                emitter.onNext(esul.accessToken.token)
                            }
                        }
                    }

                    // A cancel only logs, and the subscriber receives no event.
                    override fun onCancel() {
                        Timber.d("FB_Login -> onCancel")
                    }

                    override fun onError(exception: FacebookException?) {
                        if (exception != null) {
                            if (!emitter.isDisposed) {
                                emitter.onError(exception)
                            }
                            Timber.e(exception)
                        }
                    }
                })
        }
    }

}

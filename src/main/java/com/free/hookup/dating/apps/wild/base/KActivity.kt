/*
 * Base activity that registers itself with the shared AppManager for its whole lifetime, marks
 * itself as current between onResume and onStop, and opens and closes a Flurry session around each
 * visible period. Rx subscriptions added through addSubscribe go into one lazily created container
 * that destAllCall clears and onDestroy disposes. Three specific activity types get custom
 * transitions when created and when finished.
 */
package com.free.hookup.dating.apps.wild.base

import android.os.Bundle
import com.flurry.android.FlurryAgent
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.activitys.SplashActivity
import com.free.hookup.dating.apps.wild.business.imagebrower.ImageBrowserActivity
import com.free.hookup.dating.apps.wild.manager.AppManager
import com.free.hookup.dating.apps.wild.manager.user.UserDataManager
import com.quavimex.base.ui.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class KActivity : BaseActivity() {
    private var compositeDisposable: CompositeDisposable? = null
    private val appManager = AppManager.getAppManager()
    var userDataManager: UserDataManager = UserDataManager.getInstance()
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appManager.addActivity(this)
        if (this is MainActivity || this is ImageBrowserActivity || this is SplashActivity) {
            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit)
        }
    }

    override fun onStart() {
        super.onStart()

        try {
            FlurryAgent.onStartSession(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // The slot is cleared only if it still holds this activity, so an activity that resumed
        // before this one stopped keeps its place.
        if (appManager.currentActivity == this) {
            appManager.currentActivity = null
        }
        try {
            FlurryAgent.onEndSession(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addSubscribe(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear in destAllCall, dispose also makes the container dispose any subscription
        // added later instead of holding it.
        compositeDisposable?.dispose()
        appManager.removeActivity(this)
    }

    override fun onResume() {
        super.onResume()
        appManager.currentActivity = this
    }

    fun destAllCall() {
        compositeDisposable?.clear()
    }

    fun activityIsDestroyed(): Boolean {
        return isFinishing || isDestroyed
    }

    override fun finish() {
        super.finish()
        if (this is MainActivity || this is ImageBrowserActivity || this is SplashActivity) {
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
        }
    }
}

/*
 * Shows the splash screen, waits 1.5 seconds, then either sends a logged-in user home or reveals
 * fading login and sign-up entry points. init hides both buttons and starts the timer, and
 * onDestroyView disposes it so skip cannot fire after the view is gone. Each entry opens
 * LoginFragment behind a fast-click check: the login text passes isLogin true and the sign-up
 * button passes false.
 */
package com.free.hookup.dating.apps.wild.business.splash

import android.os.Bundle
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.quavimex.android.extension.fadeIn
import com.quavimex.android.extension.setVisible
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.ext.tintStatusBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import android.widget.TextView

class SplashFragment : KFragment() {
    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * This is the timer subscription from init. It is kept so onDestroyView can cancel a pending
     * skip.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun init(savedInstanceState: Bundle?) {
        // Both entries start hidden so they only appear once skip finds the user is not logged in.
        view?.findViewById<QMUIRoundButton>(R.id.signup)!!.setVisible(false)
        view?.findViewById<TextView>(R.id.login)!!.setVisible(false)

        // Results are observed on the main thread because skip touches views and starts fragments.
        disposable = Single.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { skip() }
    }

    private fun skip() {
        if (getUserDataManager().isLogin()) {
            MainActivity.goHome(mActivity)
        } else {
            // 未登录时显示登录和注册入口
            view?.findViewById<TextView>(R.id.login)!!.setOnClickListener { _ ->
                if (AndroidUtils.checkFastClick()) start(
                    LoginFragment.newInstance(
                        isLogin = true
                    )
                )
            }
            view?.findViewById<QMUIRoundButton>(R.id.signup)!!.setOnClickListener { _ ->
                if (AndroidUtils.checkFastClick()) start(
                    LoginFragment.newInstance(
                        isLogin = false
                    )
                )
            }
            // Alpha is set to zero before showing, so the buttons do not appear fully opaque
            // before fadeIn runs.
            view?.findViewById<QMUIRoundButton>(R.id.signup)!!.alpha = 0f
            view?.findViewById<TextView>(R.id.login)!!.alpha = 0f
            view?.findViewById<QMUIRoundButton>(R.id.signup)!!.setVisible(true)
            view?.findViewById<TextView>(R.id.login)!!.setVisible(true)
            view?.findViewById<TextView>(R.id.login)!!.fadeIn()
            view?.findViewById<QMUIRoundButton>(R.id.signup)!!.fadeIn()
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        tintStatusBar(true)
    }
}

/*
 * Launch activity that shows the system splash screen and LaunchScene. It reads deep links from
 * both the launch intent and later intents. It finishes at once when brought to the front of an
 * existing task, and forwards logged-in users to MainActivity. Finishing always plays the custom
 * exit transition, and toLogin restarts it in a fresh, cleared task.
 */
package com.selravo.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selravo.business.login.fragment.LaunchScene
import com.selravo.common.base.annotation.RootScene
import com.selravo.common.base.scene.BaseSceneActivity
import com.selravo.common.ext.runTransitionEnterAnim
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.common.ext.startActivity
import com.selravo.core.account.AccountStore
import com.selravo.utils.DeepLinkHelper
import timber.log.Timber

@RootScene(LaunchScene::class)
class SplashActivity : BaseSceneActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, as the androidx splash-screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        DeepLinkHelper.readDeepLink(this)

        // The deep link is read before this check, so even a relaunch that finishes immediately
        // still records it.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // This activity is not finished here; MainActivity.onCreate asks AppManager to remove
        // non-MainActivity entries instead.
        if (AccountStore.isLogin) {
            MainActivity.openMain(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d(intent?.data.toString() + " onNewIntent")
        // Replacing the stored intent lets readDeepLink(this) read the new data rather than the
        // original launch intent.
        setIntent(intent)

        DeepLinkHelper.readDeepLink(this)
    }

    override fun finish() {
        super.finish()
        runTransitionExitAnim()
    }

    companion object {
        fun toLogin(act: Activity) {
            act.startActivity(SplashActivity::class) {
                // CLEAR_TASK combined with NEW_TASK empties the task, so the new SplashActivity
                // becomes its only activity.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            act.runTransitionEnterAnim()
        }
    }
}

/*
 * Checks that choosing human review in PhotoVerificationMethodScene sets verifyMethod to 1 both
 * locally and on the server. The scene is reached from the account tab through settings. The local
 * value is then reset, and a user info refresh must bring 1 back.
 */
package com.selravo.onboarding

import android.view.ViewGroup
import com.selravo.AppTest
import com.selravo.R
import com.selravo.api.event.RefreshUserInfoEvent
import com.selravo.business.account.fragment.settings.PhotoVerificationMethodScene
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.ext.postEvent
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationMethodTest : AppTest() {
    @Test
    fun humanReviewChosenInSettingsIsSavedOnTheServer() {
        signIn("quinn", like = "200003").onActivity { activity ->
            // The account tab, then settings.
            (activity.top as MainScene).requireView().findViewById<ViewGroup>(R.id.main_bottom_tab).getChildAt(4).performClick()
            idle()
            activity.top.click(R.id.account_settings_btn)
            activity.top.click(R.id.setting_photo_verification_layout)
            assertEquals(PhotoVerificationMethodScene::class, activity.top::class)
            activity.top.click(R.id.human_review_layout)
            activity.onBackPressed()
            idle()
            assertEquals(SettingsScene::class, activity.top::class)
            assertEquals(1, AccountStore.setting.verifyMethod)
            // What the server keeps comes back with the account.
            AccountStore.updateSetting { verifyMethod = 0 }
            postEvent(RefreshUserInfoEvent())
            waitFor { AccountStore.setting.verifyMethod == 1 }
        }
    }
}

/*
 * Shows three notification switches preset from the stored user settings. When the view is torn
 * down, it turns each switch state into a string through toInt and hands all three to the hosting
 * MainActivity's changeSetting. Nothing is saved while the switches are toggled; only their states
 * at exit are sent.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.extension.toInt

class NotificationsFragment : KFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_notifications
    }

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.notifications)
        // The switches show the stored settings, since their states are all sent on exit.
        val settings = userDataManager.userStore.settings
        requireView().findViewById<SwitchCompat>(R.id.switch_messages).isChecked = settings.messageNotification == 1
        requireView().findViewById<SwitchCompat>(R.id.switch_likes).isChecked = settings.likedMeNotification == 1
        requireView().findViewById<SwitchCompat>(R.id.switch_email_notifucations).isChecked = settings.emailNotification == 1
    }

    // Saves the switch states when leaving the screen
    override fun onDestroyView() {
        (mActivity as MainActivity).apply {
            // The host must be a MainActivity or the cast above throws. The messages switch fills
            // email_notification_is_show, the likes switch fills anyone_like_me and the email
            // switch fills show_notification_email.
            val EmailNotification_is_show =
                requireView().findViewById<SwitchCompat>(R.id.switch_messages).isChecked.toInt().toString()
            val Anyone_can_like_me =
                requireView().findViewById<SwitchCompat>(R.id.switch_likes).isChecked.toInt().toString()
            val show_notification_email =
                requireView().findViewById<SwitchCompat>(R.id.switch_email_notifucations).isChecked.toInt().toString()

            changeSetting(
                anyone_like_me = Anyone_can_like_me,
                email_notification_is_show = EmailNotification_is_show,
                show_notification_email = show_notification_email
            )
        }


        // Called last, since the switches are read through requireView() above and must still be
        // reachable.
        super.onDestroyView()
    }
}

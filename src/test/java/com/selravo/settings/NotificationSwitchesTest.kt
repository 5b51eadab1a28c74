/*
 * Toggles two settings switches with simulated touches and checks that the account's stored
 * settings follow: the push-messages switch goes from on to off and the hide-profile flag is
 * stored, while the settings page stays on top.
 */
package com.selravo.settings

import com.selravo.R
import com.selravo.core.account.AccountStore
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.common.view.CupertinoSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 47: a tap on a notification switch and on a privacy switch saves them through user/settings. */
class NotificationSwitchesTest : SettingsAppTest() {
    @Test
    fun switchesAreSaved() = openSettings("nina") { activity ->
        val view = activity.top.requireView()
        val messages = view.findViewById<CupertinoSwitch>(R.id.setting_push_messages_switch)
        val hideProfile = view.findViewById<CupertinoSwitch>(R.id.setting_hide_profile_switch)
        assertTrue(messages.isOn)
        // Each tap is a down and up touch pair followed by an idle, so whatever the switch posts
        // has run before the asserts below.
        tap(messages)
        tap(hideProfile)
        assertFalse(messages.isOn)
        // The stored flags are ints: 0 matches the messages switch now off, and 1 is the
        // hide-profile flag after its tap.
        assertEquals(0, AccountStore.setting.messageNotification)
        assertEquals(1, AccountStore.setting.hideFromAll)
        assertTrue(activity.top is SettingsScene)
    }
}

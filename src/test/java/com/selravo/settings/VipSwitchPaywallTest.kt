package com.selravo.settings

import com.selravo.R
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.common.view.CupertinoSwitch
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rule of job 47: a non-VIP turning on "hide my distance" meets the paywall and the switch goes back off, unsaved. */
class VipSwitchPaywallTest : SettingsAppTest() {
    @Test
    fun vipOnlySwitchRevertsForNonVip() = openSettings("omar") { activity ->
        assertFalse(AccountStore.isVIP)
        val distance = activity.top.requireView().findViewById<CupertinoSwitch>(R.id.setting_hide_distance_switch)
        val before = AccountStore.setting.showDistance
        tap(distance)
        assertTrue(activity.top is PayVipScene)
        assertFalse(distance.isOn)
        assertEquals(before, AccountStore.setting.showDistance)
    }
}

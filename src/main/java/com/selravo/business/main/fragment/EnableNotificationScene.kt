/*
 * Asks the user to enable notifications. The main button either requests the runtime permission or
 * opens the system notification settings. The other button stores a time one day ahead in
 * LoginCache and then closes the page.
 */
package com.selravo.business.main.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import com.bytedance.scene.ktx.requestPermissions
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.jumpNotificationSettings
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiMainCheckNotificationSettingsFragmentBinding
import java.util.Calendar
import java.util.Date

/**
 * 检查通知权限页
 */
class EnableNotificationScene :
    BaseScene<BusiMainCheckNotificationSettingsFragmentBinding>(R.layout.busi_main_check_notification_settings_fragment) {


    override fun initView(savedInstanceState: Bundle?) {
        interceptBack()
        binding.locationActionBtn.onClick {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). Below
            // that, the page sends the user to the notification settings and stays open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1) {
                    // The callback pops the page without checking the result.
                    pop()
                }
            } else {
                requireActivity().jumpNotificationSettings()
            }
        }
        binding.locationNoBtn.onClick {
            val calendar = Calendar.getInstance()
            val currentDate = Date()
            calendar.time = currentDate
            // If the button is pressed at 10:00 today, the saved value is 10:00 tomorrow in epoch
            // milliseconds.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            LoginCache.lastShowNotificationSettingTime = calendar.time.time
            pop()
        }
    }
}

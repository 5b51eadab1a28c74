/*
 * Shows the app's about screen. A custom top bar has a left image that pops this scene and the
 * about-app title. Two text entries each open a fixed web page in WebActivity, and each page is
 * titled with the same string resource as its entry.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.divider
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.databinding.BusiSettingAboutFragmentBinding

class AboutScene : BaseScene<BusiSettingAboutFragmentBinding>(R.layout.busi_setting_about_fragment) {

    /**
     * requireActivity() is called only when an entry is clicked, not while the view is being set
     * up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage { pop() }
            title(R.string.settings_about_app)
            divider()
        }

        binding.settingsPrivacyText.onClick {
            WebActivity.openWeb(requireActivity(), getString(R.string.privacy_policy), "https://www.datingapp.example/privacy-policy.html?app_type=6&is_text_page=1")
        }

        binding.settingsTerms.onClick {
            WebActivity.openWeb(requireActivity(), getString(R.string.terms_of_use), "https://www.datingapp.example/terms-of-use.html?app_type=6&is_text_page=1")
        }
    }
}

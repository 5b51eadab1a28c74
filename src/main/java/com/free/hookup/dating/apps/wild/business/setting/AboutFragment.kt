/*
 * Settings page with a top bar and two buttons, each opening a BrowserActivity on a fixed page
 * from AppConstant: one for the privacy policy and one for the terms of use.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.os.Bundle
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.BrowserActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.constant.AppConstant
import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : KFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_about


    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.about_app)
        btn_privacy_policy.setOnClickListener {
            BrowserActivity.intentTo(mActivity, AppConstant.privacyPolicyHtml)
        }
        btn_terms_of_use.setOnClickListener {
            BrowserActivity.intentTo(mActivity, AppConstant.termsOfUseHtml)
        }

    }

}

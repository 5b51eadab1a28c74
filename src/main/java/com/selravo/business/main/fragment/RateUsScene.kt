/*
 * Rate-us prompt that records in AppCache when it was shown and what the user chose; either button
 * closes it. Skipping increments matchRateUsCount, while rating sets lastShowRateUsTime to -1 and
 * opens the Play Store.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.core.cache.AppCache
import com.selravo.databinding.BusiMainRateUsFragmentBinding
import com.selravo.utils.openPlayStore

class RateUsScene : BaseScene<BusiMainRateUsFragmentBinding>(R.layout.busi_main_rate_us_fragment) {

    override fun initView(savedInstanceState: Bundle?) {
        // Written on every view setup.
        AppCache.lastShowRateUsTime = System.currentTimeMillis()
        binding.rateUsSkipBtn.onClick {
            AppCache.matchRateUsCount = AppCache.matchRateUsCount + 1
            pop()
        }
        binding.rateUsBtn.onClick {
            // If the prompt was shown at time T, skipping leaves T and raises the count from n to
            // n+1; rating leaves the count and stores -1.
            AppCache.lastShowRateUsTime = -1
            requireActivity().openPlayStore()
            pop()
        }

    }
}

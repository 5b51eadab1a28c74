/*
 * Lets the user pick a height in feet and inches on two wheels and stores it in the current fill
 * page as a "feet-inches" string. The wheel listeners keep heightFeet and heightInches in step
 * with the selection. A posted task loads any saved value into both the fields and the wheels, and
 * clickNextButtonIntercept writes the fields back to uploadValue before the base class decides
 * whether to consume the click.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.selravo.BR
import com.selravo.R
import com.selravo.common.getColorEx
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.view.wheelview.adapter.NumericWheelAdapter
import com.selravo.databinding.BusiAccountFillHeightFragmentBinding

@ScreenName("Height")
class AccountHeightScene : AccountFillBaseScene<BusiAccountFillHeightFragmentBinding>(R.layout.busi_account_fill_height_fragment) {

    override fun getDataBindConfig() = DataBindingConfig().addParam(BR.model, currentFillPageInfo)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The feet wheel offers 4 to 7, so its item index is feet minus 4; the inches wheel offers
        // 0 to 11, where the index equals the inches.
        binding.userHeightStart.setAdapter(NumericWheelAdapter(4, 7))
        binding.userHeightEnd.setAdapter(NumericWheelAdapter(0, 11))
        binding.userHeightStart.setLabel("'")
        binding.userHeightEnd.setLabel("''")
        binding.userHeightStart.isCenterLabel(false)
        binding.userHeightEnd.isCenterLabel(false)
        binding.userHeightStart.setCyclic(false)
        binding.userHeightEnd.setCyclic(false)
        binding.userHeightStart.setTextColorOut(getColorEx(R.color.gray_5))
        binding.userHeightEnd.setTextColorOut(getColorEx(R.color.gray_5))
        binding.userHeightStart.setTextColorCenter(getColorEx(R.color.black_1))
        binding.userHeightEnd.setTextColorCenter(getColorEx(R.color.black_1))
        binding.userHeightStart.setTextSize(20F)
        binding.userHeightEnd.setTextSize(20F)

        // Undoes the offset: item 2 on the feet wheel gives 6 feet.
        binding.userHeightStart.setOnItemSelectedListener { heightFeet = it + 4 }
        binding.userHeightEnd.setOnItemSelectedListener { heightInches = it }

        // Stored value is "feet-inches"; fall back to 4'0'' when missing or malformed
        binding.userHeightStart.post {
            try {
                // !! throws on a missing value, a value without a dash fails at split[1], and a
                // non-numeric part fails in toInt; all of them land in the catch.
                val split = currentFillPageInfo.uploadValue!!.toString().split("-")
                heightFeet = split[0].toInt()
                heightInches = split[1].toInt()
            } catch (e: Throwable) {
                heightFeet = 4
                heightInches = 0
            }
            // A stored "5-10" selects feet item 1 and inches item 10.
            binding.userHeightStart.setCurrentItem(heightFeet - 4)
            binding.userHeightEnd.setCurrentItem(heightInches)
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // The wheels always hold a value, so next is enabled whenever this page becomes
            // visible.
            userFillViewModel.nextButtonEnable.value = true
        }
    }

    override fun clickNextButtonIntercept(): Boolean {
        // Feet 5 and inches 10 become "5-10", the same shape the posted loader parses.
        currentFillPageInfo.uploadValue = "$heightFeet-$heightInches"
        return super.clickNextButtonIntercept()
    }

    override val userFillType: String get() = "height"

    private var heightFeet = 0
    private var heightInches = 0
}

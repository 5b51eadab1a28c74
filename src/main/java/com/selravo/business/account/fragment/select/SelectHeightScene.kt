/*
 * Wheel picker for height in feet and inches, run in one of two modes chosen by an argument.
 * Profile mode shows numeric wheels for feet (4–7) and inches (0–11), starts them from the passed
 * text and returns text such as 5'11''. Match mode puts the same height list, led by a no-limit
 * entry, on both wheels and starts them from LoginCache. It writes the choice back there as
 * "feet.inches" strings and returns a range text, but sends a non-VIP user who sets any limit to
 * the VIP page instead. Both modes hand their text to setResult and then pop the scene.
 */
package com.selravo.business.account.fragment.select

import android.os.Bundle
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.getColorEx
import com.selravo.common.view.wheelview.adapter.ArrayWheelAdapter
import com.selravo.common.view.wheelview.adapter.NumericWheelAdapter
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiAccountSelectHeightFragmentBinding

/**
 * 身高选择。两种用法：
 * - 资料里的身高（isMatch = false）：左轮选英尺 4–7，右轮选英寸 0–11，结果是 5'11'' 这样的文字；
 * - 匹配筛选的身高范围（isMatch = true，VIP）：左轮最低、右轮最高，"-" 表示不限，保存在
 *   LoginCache.selectMinHeight / selectMaxHeight（"5.11"），结果是 5'11'' - 6'2'' 这样的文字，都不限时为 "--"。
 */
class SelectHeightScene : BaseScene<BusiAccountSelectHeightFragmentBinding>(R.layout.busi_account_select_height_fragment) {

    companion object {
        private const val KEY_IS_MATCH = "select_height_is_match"
        private const val KEY_HEIGHT = "select_height_value"

        private const val MIN_FEET = 4
        private const val MAX_FEET = 7
        private const val NO_LIMIT = "-"

        /**
         * [height] is the profile height as shown ("5'11''"); match mode reads LoginCache instead.
         */
        fun createArguments(isMatch: Boolean, height: String? = null): Bundle {
            return bundleOf(
                KEY_IS_MATCH to isMatch,
                KEY_HEIGHT to height
            )
        }

        /** "5'11''" for 5 feet 11 inches. */
        private fun display(feet: Int, inches: Int) = "$feet'$inches''"
    }

    private val isMatch by smartArgument(KEY_IS_MATCH, false)
    private val height by smartArgument(KEY_HEIGHT, "")

    /**
     * Match-mode wheel items: "no limit" first, then every height from 4'0'' to 7'11''.
     */
    private val matchItems: List<String> by lazy {
        // 1 + 4 × 12 = 49 items: index 0 is "-", index 1 is 4'0'' and index 48 is 7'11''.
        listOf(NO_LIMIT) + (MIN_FEET..MAX_FEET).flatMap { feet -> (0..11).map { display(feet, it) } }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage { pop() }
        }
        binding.detailsTitleText.setText(R.string.user_height_title)
        listOf(binding.userHeightStart, binding.userHeightEnd).forEach {
            it.setCyclic(false)
            it.isCenterLabel(false)
            it.setTextColorOut(getColorEx(R.color.gray_5))
            it.setTextColorCenter(getColorEx(R.color.black_1))
            it.setTextSize(20F)
        }
        // The styling above applies to both wheels before the mode sets their adapters.
        if (isMatch) initMatchHeight() else initProfileHeight()
    }

    private fun initProfileHeight() {
        binding.userHeightStart.setAdapter(NumericWheelAdapter(MIN_FEET, MAX_FEET))
        binding.userHeightEnd.setAdapter(NumericWheelAdapter(0, 11))
        binding.userHeightStart.setLabel("'")
        binding.userHeightEnd.setLabel("''")

        // "5'11''" back to wheel positions; a missing or malformed height starts at 5'0''.
        val parts = height.orEmpty().replace("''", "").split("'")
        // Example: "6'2''" loses its "''" to become "6'2", which splits into feet 6 and inches 2.
        // Feet outside 4–7, such as 9, are clamped to 7.
        val feet = parts.getOrNull(0)?.toIntOrNull()?.coerceIn(MIN_FEET, MAX_FEET) ?: 5
        val inches = parts.getOrNull(1)?.toIntOrNull()?.coerceIn(0, 11) ?: 0
        // The feet wheel starts at MIN_FEET, so 6 feet is index 2.
        binding.userHeightStart.setCurrentItem(feet - MIN_FEET)
        binding.userHeightEnd.setCurrentItem(inches)

        binding.detailsSubmitBtn.onClick {
            // Feet index 1 and inches 11 give 5'11''.
            val result = display(MIN_FEET + binding.userHeightStart.currentItem, binding.userHeightEnd.currentItem)
            setResult(result)
            pop()
        }
    }

    private fun initMatchHeight() {
        binding.userHeightStart.setAdapter(ArrayWheelAdapter(matchItems))
        binding.userHeightEnd.setAdapter(ArrayWheelAdapter(matchItems))
        // A blank stored value gives index 0, no limit.
        binding.userHeightStart.setCurrentItem(indexOfStored(LoginCache.selectMinHeight))
        binding.userHeightEnd.setCurrentItem(indexOfStored(LoginCache.selectMaxHeight))

        binding.detailsSubmitBtn.onClick {
            var min = binding.userHeightStart.currentItem
            var max = binding.userHeightEnd.currentItem
            // Height is an advanced filter: only VIPs may set a limit.
            if ((min != 0 || max != 0) && !AccountStore.isVIP) {
                PayVipScene.pushVipPage(this, VIPPrivileges.VIP_ADVANCED_FILTERS)
                return@onClick
            }
            // A lower limit above the upper one is taken the other way round.
            if (min != 0 && max != 0 && min > max) min = max.also { max = min }
            // Index 0 is never swapped, so a side with no limit stays empty.
            LoginCache.selectMinHeight = toStored(min)
            LoginCache.selectMaxHeight = toStored(max)
            setResult(matchDisplay(min, max))
            pop()
        }
    }

    /** Wheel index of a stored "5.11" (0, no limit, when blank or malformed). */
    private fun indexOfStored(value: String): Int {
        val parts = value.split(".")
        val feet = parts.getOrNull(0)?.toIntOrNull() ?: return 0
        val inches = parts.getOrNull(1)?.toIntOrNull() ?: 0
        if (feet !in MIN_FEET..MAX_FEET || inches !in 0..11) return 0
        // Example: "5.11" gives 1 + (5 − 4) × 12 + 11 = 24.
        return 1 + (feet - MIN_FEET) * 12 + inches
    }

    /** Stored form of a wheel index: "5.11", or "" for no limit. */
    private fun toStored(index: Int): String {
        if (index <= 0) return ""
        // Inverse of indexOfStored: index 24 gives feet 4 + 23 / 12 = 5 and inches 23 % 12 = 11,
        // which is "5.11".
        val feet = MIN_FEET + (index - 1) / 12
        val inches = (index - 1) % 12
        return "$feet.$inches"
    }

    /** The text the preferences page shows: "5'6'' - -", or "--" when neither side is limited. */
    private fun matchDisplay(min: Int, max: Int): String {
        if (min == 0 && max == 0) return "--"
        // Example: min 0 and max 30 give "- - 6'5''", because index 30 is 6 feet and 29 % 12 = 5
        // inches.
        return "${matchItems[min]} - ${matchItems[max]}"
    }
}

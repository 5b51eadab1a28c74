/*
 * Lets the user pick interests from grouped options and returns them as two bit masks plus
 * comma-separated text. For INTERESTS the incoming masks come from the arguments, and for
 * MATCH_INTERESTS they come from LoginCache. Any other type closes the scene at once. Decoding
 * fills selectData, which the adapter reads and edits as its checked list. The submit button
 * re-encodes selectData into masks, sets the result and pops.
 */
package com.selravo.business.account.fragment.select

import android.os.Bundle
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.enums.AccountDetailsType
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.business.account.adapter.SelectInterestsAdapter
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiAccountSelectInterestsFragmentBinding
import kotlin.math.pow

class SelectInterestsScene : BaseScene<BusiAccountSelectInterestsFragmentBinding>(R.layout.busi_account_select_interests_fragment) {

    companion object {
        private const val KEY_SELECT_INTERESTS_TYPE = "select_interests_type"
        private const val KEY_SELECT_INTERESTS_VALUE = "select_interests_value"
        private const val KEY_SELECT_INTERESTS2_VALUE = "select_interests2_value"

        /**
         * The type is stored by its type value. interests and interests2 are the two masks decoded
         * in initView.
         */
        fun createArguments(type: AccountDetailsType, interests: Long, interests2: Long): Bundle {
            return bundleOf(
                KEY_SELECT_INTERESTS_TYPE to type.type,
                KEY_SELECT_INTERESTS_VALUE to interests,
                KEY_SELECT_INTERESTS2_VALUE to interests2
            )
        }
    }

    private val selectType by smartArgument(KEY_SELECT_INTERESTS_TYPE, AccountDetailsType.MATCH_INTERESTS.type)
    private val selectInterestsValue by smartArgument(KEY_SELECT_INTERESTS_VALUE, 0L)
    /**
     * Holds the mask stored under KEY_SELECT_INTERESTS2_VALUE, which covers option values 63 to
     * 125.
     */
    private val selectInterests1Value by smartArgument(KEY_SELECT_INTERESTS2_VALUE, 0L)
    /**
     * Shared checked list: the adapter reads it through getChecked, decoding appends to it, and
     * submit encodes it.
     */
    private var selectData: ArrayList<MustacheData> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                pop()
            }
        }

        var interestsValue = selectInterestsValue
        var interests1Value = selectInterests1Value
        // For MATCH_INTERESTS the argument masks are replaced by the cached strings. A missing or
        // non-numeric cache entry counts as 0, meaning nothing is selected.
        when (selectType) {
            AccountDetailsType.MATCH_INTERESTS.type -> {
                interestsValue = LoginCache.selectInterests.toLongOrNull() ?: 0L
                interests1Value = LoginCache.selectInterests1.toLongOrNull() ?: 0L
            }

            AccountDetailsType.INTERESTS.type -> {

            }

            else -> {
                // Unknown types close the scene and return before the adapter or the list is set
                // up.
                pop()
                return
            }
        }

        val adapter = object : SelectInterestsAdapter() {
            override fun getChecked(): MutableList<MustacheData> {
                return selectData
            }

            // For a non-VIP user editing match interests, this pushes the VIP page for advanced
            // filters and returns false. It returns true in every other case.
            override fun onItemClickIntercept(): Boolean {
                if (selectType == AccountDetailsType.MATCH_INTERESTS.type && !AccountStore.isVIP) {
                    PayVipScene.pushVipPage(this@SelectInterestsScene, VIPPrivileges.VIP_ADVANCED_FILTERS)
                    return false
                }
                return true
            }

            // The title shows the current count out of 10; for example, 3 selected items give
            // (3/10).
            override fun onSelectChanged() {
                binding.detailsTitleText.text = getString(R.string.user_interests) + "(${selectData.size}/10)"
            }
        }

        binding.detailsListRv.adapter = adapter

        val context = requireSceneContext()
        val interestsList = Mustache.getInterests(context)
        // Each value maps to a bit: value / 63 picks the mask, value % 63 the bit in it
        for (group in interestsList) {
            for (value in group.rows) {
                // For example, value 70 gives 70 / 63 = 1 and 70 % 63 = 7, so it is tested against
                // bit 128 of interests1Value. Value 5 tests bit 32 of interestsValue. Values of
                // 126 or more match neither branch and are never preselected.
                val value1 = value.value % 63
                val pow = 2.0.pow(value1).toLong()
                when (value.value / 63) {
                    0 -> {
                        // Only a positive mask is tested, so 0 or a negative value leaves this
                        // group unselected.
                        if (interestsValue > 0L && pow and interestsValue != 0L) {
                            selectData.add(value)
                        }
                    }

                    1 -> {
                        if (interests1Value > 0L && pow and interests1Value != 0L) {
                            selectData.add(value)
                        }
                    }
                }
            }
        }
        // The count suffix appears only when something was preselected; onSelectChanged adds it
        // after any change.
        if (selectData.isNotEmpty()) {
            binding.detailsTitleText.text = getString(R.string.user_interests) + "(${selectData.size}/10)"
        } else {
            binding.detailsTitleText.text = getString(R.string.user_interests)
        }
        adapter.setList(interestsList)

        binding.detailsSubmitBtn.onClick {
            // Both masks are rebuilt from scratch, so the result reflects only the current
            // selectData. Selected values 5 and 70 yield value1 = 32 and value2 = 128.
            var value1 = 0L
            var value2 = 0L
            var desc = StringBuffer()
            for (data in selectData) {
                val value = data.value % 63
                val pow = 2.0.pow(value).toLong()
                // The separator goes before every item except the first, giving text like A, B, C.
                if (desc.isNotBlank()) {
                    desc.append(", ")
                }
                desc.append(data.text)
                when (data.value / 63) {
                    0 -> value1 += pow
                    1 -> value2 += pow
                }
            }
            // The result pair holds the masks as a comma-joined string such as "32,128", with the
            // description text as the second element.
            setResult("$value1,$value2" to desc.toString())
            pop()
        }
    }
}

/*
 * Presents a fixed list of profile options for one fill-in step and keeps the chosen entries in
 * the current page info's upload value. The userFillType key picks the option list and the
 * analytics screen name. match_gender is the only multi-choice key; every other key is single
 * choice. Clicks update the shared checked list, refresh rows and set the view model's next-button
 * flag. That flag is also recomputed whenever the scene becomes visible.
 */
package com.selravo.business.account.fragment.fill

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selravo.BR
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.account.adapter.FillSelectAdapter
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.dp
import com.selravo.databinding.BusiAccountFillSelectFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class AccountSelectScene :
    AccountFillBaseScene<BusiAccountFillSelectFragmentBinding>(R.layout.busi_account_fill_select_fragment) {

    companion object {
        /**
         * Stores the key under USER_FILL_TYPE. The key must be one of the eight cases handled by
         * dataList, or the first access to that list throws.
         */
        fun newInstance(key: String) = AccountSelectScene().apply {
            arguments = bundleOf("USER_FILL_TYPE" to key)
        }
    }

    /**
     * Resolved on first access, so requireSceneContext must work by then. An unknown userFillType
     * throws here rather than giving an empty list.
     */
    private val dataList: ArrayList<MustacheData> by lazy {
        when (userFillType) {
            "gender" -> Mustache.Gender.getDataList(requireSceneContext())
            "income" -> Mustache.Income.getDataList(requireSceneContext())
            "ethnicity" -> Mustache.Ethnicity.getDataList(requireSceneContext())
            "education" -> Mustache.EducationLevel.getDataList(requireSceneContext())
            "relationship" -> Mustache.Relationship.getDataList(requireSceneContext())
            "intention" -> Mustache.Intention.getDataList(requireSceneContext())
            "match_gender" -> Mustache.MatchGender.getDataList(requireSceneContext())
            "body_type" -> Mustache.BodyType.getDataList(requireSceneContext())
            else -> throw Exception("Please check the code!")
        }
    }
    private val adapter by lazy {
        // Single choice for every key except match_gender, which allows several entries.
        object : FillSelectAdapter(userFillType != "match_gender") {
            /**
             * The getter reads currentFillPageInfo.uploadValue on every access, so the selection
             * lives in the page info and not in the adapter. If uploadValue is null or not a list,
             * a new empty list is stored there and returned, and later reads get that same list.
             */
            override val checkedList: MutableList<MustacheData> get() {
                return (currentFillPageInfo.uploadValue as? MutableList<MustacheData>) ?: let {
                    val map = mutableListOf<MustacheData>()
                    currentFillPageInfo.uploadValue = map
                    map
                }
            }
        }
    }

    /**
     * Binds the same page info object whose uploadValue holds the checked list.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig().addParam(BR.model, currentFillPageInfo)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Unknown keys give an empty screen name, but dataList still throws for them when the
        // adapter is filled below.
        val screenName = when (userFillType) {
            "gender" -> "Gender"
            "income" -> "Income"
            "ethnicity" -> "Ethnicity"
            "education" -> "Education"
            "relationship" -> "Relationship"
            "intention" -> "Intention"
            "match_gender" -> "MatchGender"
            "body_type" -> "BodyType"
            else -> ""
        }
        this.screenName = screenName

        // When nothing is saved yet, match_gender starts with the first three options checked, so
        // its data list needs at least three entries. A selection already held in uploadValue is
        // kept as it is.
        if (userFillType == "match_gender") {
            adapter.checkedList.apply {
                if (isEmpty()) {
                    add(dataList[0])
                    add(dataList[1])
                    add(dataList[2])
                }
            }
        }

        adapter.setNewInstance(dataList)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Single choice replaces the selection and refreshes every row, so the previously
            // checked row is cleared. Multi choice toggles the item, and only its own row needs a
            // refresh.
            if (adapter.singleChoice) {
                adapter.checkedList.clear()
                adapter.checkedList.add(item)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                if (adapter.checkedList.contains(item)) {
                    adapter.checkedList.remove(item)
                } else {
                    adapter.checkedList.add(item)
                }
                adapter.notifyItemChanged(position)
            }
            // For example, unchecking the last checked match_gender option leaves the list empty
            // and disables the next button.
            userFillViewModel.nextButtonEnable
                .setValue(adapter.checkedList.isNotEmpty())

            // Reports the first checked option's value, or 0 when nothing is checked.
            if (userFillType == "gender") {
                AnalyticsManager.setGender(adapter.checkedList.getOrNull(0)?.value ?: 0)
            }
        }
        // Transparent 14 dp dividers act as spacing between rows, with one after the last row as
        // well.
        binding.userFillSelectRv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireActivity()).showLastDivider()
                .size(dp(14)).color(Color.TRANSPARENT).build()
        )
        binding.userFillSelectRv.adapter = adapter
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // On each show, only gender and match_gender require a selection. Every other key enables
        // the next button even with nothing checked.
        if (visible) {
            userFillViewModel.nextButtonEnable.setValue(
                when (userFillType) {
                    "gender", "match_gender" -> adapter.checkedList.isNotEmpty()
                    else -> true
                }
            )
        }
    }
}

/*
 * Shows a list of options for one profile detail or match filter, picked by a type code passed in
 * the arguments, and returns the user's choice to the scene that pushed it. initView picks the
 * title, icon, option list and preselection for that type from the arguments, LoginCache or
 * AccountStore. The adapter listener gates some clicks behind the VIP page and opens location
 * picking. The listener's callbacks write selectData, which the submit button reads, turns into a
 * value/text pair result, and then pops the scene. Callers build the arguments with
 * createArguments.
 */
package com.selravo.business.account.fragment.select

import android.os.Bundle
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.enums.AccountDetailsType
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.account.adapter.OnSelectedDataListener
import com.selravo.business.account.adapter.SelectDetailsAdapter
import com.selravo.business.account.fragment.ChooseLocationScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiAccountSelectDetailsFragmentBinding
import kotlin.math.pow

class SelectDetailsScene : BaseScene<BusiAccountSelectDetailsFragmentBinding>(R.layout.busi_account_select_details_fragment) {

    /**
     * Compared against AccountDetailsType.type values in initView; a code that matches no branch
     * makes the scene pop at once.
     */
    private val selectType by smartArgument(KEY_SELECT_DETAILS_TYPE, 0)
    /**
     * Used only by the six profile-detail branches to preselect an item; the match-filter branches
     * read their saved selection from LoginCache or AccountStore instead.
     */
    private val selectedValue by smartArgument(KEY_SELECT_DETAILS_VALUE, 0)
    /**
     * Holds the last selection reported through onSelected, or the location row set after
     * ChooseLocationScene returns. It is a List of MustacheData for multi-choice and a single
     * MustacheData otherwise; while null, submit sets no result.
     */
    private var selectData: Any? = null

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage { pop() }
        }
        val singleChoice: Boolean
        val title: String
        val iconRes: Int
        // Each branch that continues fills exactly one of selectedItem (single choice) or
        // selectedItems (multi choice), and the adapter gets the matching preselection call below.
        val selectedItem: MustacheData?
        var selectedItems: List<MustacheData>? = null
        val dataList: List<MustacheData>
        if (selectType == AccountDetailsType.INTENTION.type) {
            singleChoice = true
            title = getString(R.string.user_intention_title)
            iconRes = R.drawable.profile_intention_icon
            dataList = Mustache.Intention.getDataList(requireSceneContext())
            // If selectedValue matches no item, selectedItem is null and nothing is preselected.
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.BODY_TYPE.type) {
            singleChoice = true
            title = getString(R.string.user_body_type_title)
            iconRes = R.drawable.profile_body_type_icon
            dataList = Mustache.BodyType.getDataList(requireSceneContext())
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.ETHNICITY.type) {
            singleChoice = true
            title = getString(R.string.user_ethnicity_title)
            iconRes = R.drawable.profile_ethnicity_icon
            dataList = Mustache.Ethnicity.getDataList(requireSceneContext())
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.EDUCATION.type) {
            singleChoice = true
            title = getString(R.string.user_education_title)
            iconRes = R.drawable.profile_education_icon
            dataList = Mustache.EducationLevel.getDataList(requireSceneContext())
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.INCOME.type) {
            singleChoice = true
            title = getString(R.string.user_income_title)
            iconRes = R.drawable.profile_income_icon
            dataList = Mustache.Income.getDataList(requireSceneContext())
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.RELATIONSHIP.type) {
            singleChoice = true
            title = getString(R.string.user_relationship_title)
            iconRes = R.drawable.profile_relationship_icon
            dataList = Mustache.Relationship.getDataList(requireSceneContext())
            selectedItem = dataList.firstOrNull { it.value == selectedValue }
        } else if (selectType == AccountDetailsType.MATCH_LAST_ONLINE.type) {
            singleChoice = true
            title = getString(R.string.user_last_online)
            iconRes = R.drawable.profile_match_online_icon
            dataList = Mustache.MatchLastOnline.getDataList(requireSceneContext())
            // The saved last-online filter, not the argument value, decides the preselected row.
            selectedItem = dataList.firstOrNull { it.value == LoginCache.selectLastOnline }
        } else if (selectType == AccountDetailsType.MATCH_ETHNICITY.type) {
            singleChoice = false
            title = getString(R.string.user_ethnicity_title)
            iconRes = R.drawable.profile_ethnicity_icon
            dataList = Mustache.MatchEthnicity.getDataList(requireSceneContext())
            selectedItems = mutableListOf<MustacheData>().apply {
                // Saved filters are comma-separated item values. For example "2,5" preselects the
                // items whose value is 2 and 5, and tokens with no matching item are skipped.
                LoginCache.selectEthnicity.split(",").forEach { value ->
                    dataList.firstOrNull { it.value.toString() == value }?.let { add(it) }
                }
                // Falls back to the first option when no saved token matched, such as when the
                // saved string is empty.
                if (isEmpty()) {
                    add(dataList[0])
                }
            }
            selectedItem = null
        } else if (selectType == AccountDetailsType.MATCH_BODY_TYPE.type) {
            singleChoice = false
            title = getString(R.string.user_body_type_title)
            iconRes = R.drawable.profile_body_type_icon
            dataList = Mustache.MatchBodyType.getDataList(requireSceneContext())
            selectedItems = mutableListOf<MustacheData>().apply {
                LoginCache.selectBodyType.split(",").forEach { value ->
                    dataList.firstOrNull { it.value.toString() == value }?.let { add(it) }
                }
                if (isEmpty()) {
                    add(dataList[0])
                }
            }
            selectedItem = null
        } else if (selectType == AccountDetailsType.MATCH_INTENTION.type) {
            singleChoice = false
            title = getString(R.string.user_intention_title)
            iconRes = R.drawable.profile_intention_icon
            dataList = Mustache.MatchIntention.getDataList(requireSceneContext())
            selectedItems = mutableListOf<MustacheData>().apply {
                LoginCache.selectIntention.split(",").forEach { value ->
                    dataList.firstOrNull { it.value.toString() == value }?.let { add(it) }
                }
                if (isEmpty()) {
                    add(dataList[0])
                }
            }
            selectedItem = null
        } else if (selectType == AccountDetailsType.MATCH_GENDER.type) {
            singleChoice = false
            title = getString(R.string.user_interested_in)
            iconRes = R.drawable.profile_match_gender_icon
            dataList = Mustache.MatchGender.getDataList(requireSceneContext())
            val matchGender = AccountStore.matchGender
            // matchGender is treated as a bit mask, and an item is preselected when its value
            // shares any bit with it. For example, a mask of 3 selects items with value 1 or 2.
            selectedItems = dataList.filter { (it.value.toLong() and matchGender.toLong()) != 0L }
            selectedItem = null
        } else if (selectType == AccountDetailsType.MATCH_LOCATION.type) {
            singleChoice = true
            title = getString(R.string.user_location)
            iconRes = R.drawable.profile_match_location_icon
            // Prefers the account city, then the state. If both are blank, the first row uses the
            // generic "near me" text.
            val defaultCityName = if (AccountStore.city.isNotBlank()) {
                AccountStore.city
            } else if (AccountStore.state.isNotBlank()) {
                AccountStore.state
            } else {
                ""
            }
            val nearCityHint = if (defaultCityName.isNotBlank()) {
                getString(R.string.located_near_city, defaultCityName)
            } else {
                getString(R.string.located_near_me)
            }
            val selectCityHint = if (LoginCache.selectLocation.isNotBlank()) {
                getString(R.string.located_near_city, LoginCache.selectLocation)
            } else {
                getString(R.string.choose_a_different_location)
            }
            // Two fixed rows: value 0 means near the current place and value 1 means the chosen
            // location. onClickIntercept tests value 1 and the location callback reads
            // adapter.data[1], so this order must be kept.
            dataList = listOf(
                MustacheData(0, nearCityHint),
                MustacheData(1, selectCityHint),
            )
            // The saved location mode (0 or 1) picks which row starts selected.
            selectedItem = dataList.firstOrNull { it.value == LoginCache.selectLocationMode }
        } else {
            // Unknown type: leave before any binding or adapter setup.
            pop()
            return
        }
        // 适配头部
        binding.detailsTitleText.text = title
        // The icon is drawn above the title text as its top compound drawable.
        binding.detailsTitleText.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        val adapter = SelectDetailsAdapter(object : OnSelectedDataListener {

            // Returns true when the click was handled here by opening another page, and false to
            // let the adapter handle it as usual.
            override fun onClickIntercept(
                adapter: SelectDetailsAdapter,
                item: MustacheData
            ): Boolean {
                if (selectType == AccountDetailsType.MATCH_LOCATION.type) {
                    if (1 != item.value) {
                        // Choosing the near-me row saves the mode at once, before submit is
                        // pressed.
                        LoginCache.selectLocationMode = item.value
                        return false
                    } else {
                        // Changing location needs VIP, so non-VIP users get the VIP page instead.
                        if (!AccountStore.isVIP) {
                            PayVipScene.pushVipPage(this@SelectDetailsScene, VIPPrivileges.VIP_CHANGE_LOCATION)
                        } else {
                            push(ChooseLocationScene::class) {
                                // When ChooseLocationScene returns, the second row's text is
                                // rebuilt from the newly saved location, stored as selectData and
                                // marked selected in the adapter.
                                setPushResultCallback {
                                    val data = adapter.data[1]
                                    data.text = getString(R.string.located_near_city, LoginCache.selectLocation)
                                    selectData = data
                                    adapter.setSingleData(data)
                                }
                            }
                        }
                        return true
                    }
                } else {
                    if (selectType == AccountDetailsType.MATCH_LAST_ONLINE.type
                        || selectType == AccountDetailsType.MATCH_INTENTION.type
                        || selectType == AccountDetailsType.MATCH_BODY_TYPE.type
                        || selectType == AccountDetailsType.MATCH_ETHNICITY.type
                    ) {
                        // For these filter types, clicking any item with non-empty text sends a
                        // non-VIP user to the advanced-filters VIP page instead of selecting it.
                        if (item.text.isNotEmpty() && !AccountStore.isVIP) {
                            PayVipScene.pushVipPage(this@SelectDetailsScene, VIPPrivileges.VIP_ADVANCED_FILTERS)
                            return true
                        }
                    }
                    return false
                }
            }

            override fun onSelected(data: Any?) {
                // Whatever the adapter passes here, a list or a single item, is what submit later
                // reads.
                selectData = data
            }
        })
        // Data and choice mode must be set before the preselection calls so those items exist in
        // the adapter.
        adapter.setData(dataList.toMutableList(), singleChoice)
        if (selectedItem != null) adapter.setSingleData(selectedItem)
        if (selectedItems != null) adapter.setMultiData(selectedItems.toMutableList())
        binding.detailsListRv.adapter = adapter

        binding.detailsSubmitBtn.onClick {
            // With nothing selected, no result is set and the scene simply pops.
            selectData?.apply {
                if (this is List<*>) {
                    val text = StringBuffer()
                    val str = StringBuffer()
                    var value = 0L
                    for (a in this) {
                        a as MustacheData
                        // Interests are packed as a bit sum of 2^value. For example, values 0 and
                        // 3 give 1 + 8 = 9.
                        if (selectType == AccountDetailsType.MATCH_INTERESTS.type) {
                            value += 2.0.pow(a.value).toLong()
                        } else if (selectType == AccountDetailsType.MATCH_INTENTION.type
                            || selectType == AccountDetailsType.MATCH_ETHNICITY.type
                            || selectType == AccountDetailsType.MATCH_BODY_TYPE.type
                        ) {
                            if (!str.isBlank()) {
                                str.append(",")
                            }
                            str.append(a.value)
                        } else {
                            // Other multi-choice types return the plain sum of values. For
                            // example, values 1 and 2 give 3.
                            value += a.value
                        }
                        if (!text.isBlank()) {
                            text.append(", ")
                        }
                        text.append(a.text)
                    }
                    // str is filled only for the comma-joined types; the others return the numeric
                    // value as a string. An empty list gives "0" with empty text.
                    if (str.isNotEmpty()) {
                        setResult(str.toString() to text.toString())
                    } else {
                        setResult(value.toString() to text.toString())
                    }
                } else if (this is MustacheData) {
                    // Single choice returns the item's value as a string together with its display
                    // text.
                    setResult(this.value.toString() to this.text)
                }
            }
            // Pops whether or not a result was set.
            pop()
        }
    }


    companion object {
        private const val KEY_SELECT_DETAILS_TYPE = "select_details_type"
        private const val KEY_SELECT_DETAILS_VALUE = "select_details_value"
        /**
         * Builds the Bundle read by the two smartArgument delegates. value defaults to 0 and only
         * matters for the profile-detail types.
         */
        fun createArguments(type: AccountDetailsType, value: Int = 0): Bundle {
            return bundleOf(
                KEY_SELECT_DETAILS_TYPE to type.type,
                KEY_SELECT_DETAILS_VALUE to value,
            )
        }
    }
}

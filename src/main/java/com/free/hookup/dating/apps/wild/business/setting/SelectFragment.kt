/*
 * A selection screen that lets the user pick one or several options and returns the choice to the
 * screen that opened it. The choice of list comes from the fileName argument. It is either the
 * list MustacheUtils builds for that name, or, for MATCH_LOCATION, two location rows built from
 * shared preferences. init reads the arguments from newInstance, sets the title, builds
 * SelectDetailsAdapter with a listener, preselects the initial values and wires the submit button.
 * Submit sends fileName and the chosen MustacheBean back through setFragmentResult. Some options
 * send non-VIP users to VipFragment. An UpdateLocationEvent from the bus rewrites the second
 * location row.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateLocationEvent
import com.free.hookup.dating.apps.wild.business.match.ChooseMapLocationFragment
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.edit
import com.free.hookup.dating.apps.wild.extension.getSharedPreference
import com.hwangjr.rxbus.annotation.Subscribe
import com.quavimex.android.bean.MustacheBean
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.android.utils.MustacheUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SelectFragment : KFragment() {

    companion object {

        const val HEIGHT = "height"
        const val BIRTHDAY = "birthday"
        /**
         * Result bundle keys: the key entry always holds fileName, and the value entry holds one
         * MustacheBean, which may pack several selections joined by commas.
         */
        const val FRAGMENT_RET_KEY = "ret_key"
        const val FRAGMENT_RET_VALUE = "ret_value"

        // 身体类型
        const val BODY_TYPE = "bodyType.mustache"
        // 民族
        const val ETHNICITY = "ethnicity.mustache"
        // 教育水平
        const val EDUCATION = "education.mustache"
        // 年收入
        const val INCOME = "Income.mustache"
        // 意图
        const val INTENTION = "Intention.mustache"
        // 感情状况
        const val RELATIONSHIP = "relationship.mustache"
        // 地理位置
        const val MATCH_LOCATION = "Location"
        // 筛选性别
        const val MATCH_GENDER = "matchGender.mustache"
        // 最后访问
        const val MATCH_LAST_ONLINE = "matchLastOnline.mustache"
        // 筛选身体类型
        const val MATCH_BODY_TYPE = "matchBodyType.mustache"
        // 筛选民族
        const val MATCH_ETHNICITY = "matchEthnicity.mustache"
        // 筛选意图
        const val MATCH_INTENTION = "matchIntention.mustache"

        // 选择界面传参
        const val FRAGMENT_ARG_SINGLE_SELECT_DETAILS = "single_select_details"
        /**
         * Picks the title, the option list and which match filters are gated for VIP users.
         */
        const val FRAGMENT_ARG_SELECT_DETAILS_FILE_NAME = "select_details_file_name"
        /**
         * In single mode this is compared with item keys to preselect a row. It is ignored for
         * MATCH_LOCATION, which reads the saved int instead.
         */
        const val FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE = "single_select_details_value"
        /**
         * A comma-separated string. For MATCH_GENDER it is matched against item values, and for
         * every other file against item keys.
         */
        const val FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE_MULTI = "single_select_details_value_multi"

        fun newInstance(
            single: Boolean,
            fileName: String,
            singleValue: String = "",
            multiValue: String = ""
        ) = SelectFragment().apply {
            // All four arguments are always stored, so init's fallback defaults only apply when
            // arguments are missing entirely.
            arguments = bundleOf(
                FRAGMENT_ARG_SINGLE_SELECT_DETAILS to single,
                FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE to singleValue,
                FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE_MULTI to multiValue,
                FRAGMENT_ARG_SELECT_DETAILS_FILE_NAME to fileName
            )
        }

        const val SELECT_DETAIL_REQUEST_CODE = 10
    }

    /**
     * Holds whatever the adapter last passed to onSelected: a MustacheBean in single mode or a
     * List in multi mode. It stays null until then, so pressing submit without a selection
     * finishes with no result.
     */
    private var selectData: Any? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_select_details
    }
    override fun useEventBus(): Boolean = true

    private var singleSelect: Boolean = true
    private var fileName: String = ""
    private var singleSelectValue: String = ""
    private var multiSelectValue: String = ""

    override fun init(savedInstanceState: Bundle?) {
        // 是否单选
        arguments?.run {
            // A missing flag means single selection, matching the field default.
            singleSelect = getBoolean(FRAGMENT_ARG_SINGLE_SELECT_DETAILS, true)
            fileName = getString(FRAGMENT_ARG_SELECT_DETAILS_FILE_NAME, "")
            singleSelectValue = getString(FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE, "")
            multiSelectValue = getString(FRAGMENT_ARG_SINGLE_SELECT_DETAILS_VALUE_MULTI, "")
        }


        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            // The action runs only when checkFastClick returns true, which filters out rapid
            // repeated taps.
            if (AndroidUtils.checkFastClick()) finish()
        }

        // Sets only the title text and its top icon. An unknown fileName keeps the layout's
        // default title.
        when (fileName) {
            BODY_TYPE -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.body_type)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_body_type, 0, 0)
            }
            ETHNICITY -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ethnicity)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_ethnicity, 0, 0)
            }
            EDUCATION -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.education)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_education, 0, 0)
            }
            INCOME -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.annual_income)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_income, 0, 0)
            }
            INTENTION -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.intention)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_intention, 0, 0)
            }
            RELATIONSHIP -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.relationship)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_relationship, 0, 0)
            }
            MATCH_GENDER -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.interested_in)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_match_gender, 0, 0)
            }
            MATCH_LAST_ONLINE -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.last_online)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_match_online, 0, 0)
            }
            MATCH_BODY_TYPE -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.body_type)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_body_type, 0, 0)
            }
            MATCH_ETHNICITY -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ethnicity)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_ethnicity, 0, 0)
            }
            MATCH_INTENTION -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.intention)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_improve_intention, 0, 0)
            }
            MATCH_LOCATION -> {
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.location)
                requireView().findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_match_location, 0, 0)
            }
            else -> {
                // 不支持的类型
            }
        }

        // 设置一个水平分割线
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .size(QMUIDisplayHelper.dp2px(mActivity, 10))
                .color(Color.TRANSPARENT).build()
        )

        // Only MATCH_LOCATION bypasses MustacheUtils. Its two rows use keys "0" and "1", which are
        // also the ints saved under SPKEY_MATCH_LOCATION.
        val mustaceList = if (fileName != MATCH_LOCATION) {
            MustacheUtils.getInstance().getMustacheList(mActivity, fileName)
        } else {
            val matchLocationSpfs = AppConstant.MATCHFILTERCONDITION.getSharedPreference()
            val locationSPFS = "cache".getSharedPreference()
            val savedPoiInfo = matchLocationSpfs.getString(AppConstant.SPKEY_MATCH_LOCATIONINFO, "")
            // The city falls back to the province, and then to "me". A city stored as an empty
            // string is still used, because only a missing key triggers the fallback.
            val nearBylocationInfo = getString(R.string.located_near_city, locationSPFS.getString("city", locationSPFS.getString("province", "me")))
            // With no saved place, row "1" shows a prompt. Otherwise it shows the saved place
            // text. updateUI can later replace this text.
            val matchLocationInfo = if (savedPoiInfo.isNullOrEmpty()) {
                getString(R.string.choose_a_different_location)
            }else {
                getString(R.string.located_near_city, savedPoiInfo)
            }
            mutableListOf(
                MustacheBean("0", nearBylocationInfo),
                MustacheBean("1", matchLocationInfo)
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = SelectDetailsAdapter(mActivity, mustaceList, singleSelect, object : onSelectedDataListener{
            override fun onSelected(data: Any) {
                selectData = data
                // Location rows are saved as soon as they are selected, without waiting for
                // submit.
                if (fileName == MATCH_LOCATION && data is MustacheBean) {
                    if ("1" == data.key) {
                        // A non-VIP user choosing row "1" is sent to VipFragment with 6. The early
                        // return means the key is not saved in that case.
                        if (!userDataManager.isVip()) {
                            start(VipFragment.newInstance(6))
                            return
                        }
                        // A VIP user gets the map chooser, and key 1 is still saved right after.
                        start(ChooseMapLocationFragment())
                    }
                    // The key string becomes an int, for example "1" becomes 1. The preselection
                    // code reads it back with getInt.
                    AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit {
                        putInt(AppConstant.SPKEY_MATCH_LOCATION, data.key.toInt())
                    }
                }
            }

            // Returns true only when a non-VIP user is sent to VipFragment. Every other path
            // returns false.
            override fun onClickIntercept(item: MustacheBean): Boolean {
                when(fileName) {
                    MATCH_LOCATION -> {
                        if ("1" == item.key) {
                            if (!userDataManager.isVip()) {
                                start(VipFragment.newInstance(6))
                                return true
                            }
                            start(ChooseMapLocationFragment())
                        }
                        AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit {
                            putInt(AppConstant.SPKEY_MATCH_LOCATION, item.key.toInt())
                        }
                        // Location clicks repeat the same saving logic as onSelected and never
                        // return true.
                        return false
                    }
                    MATCH_ETHNICITY,
                    MATCH_LAST_ONLINE,
                    MATCH_BODY_TYPE,
                    MATCH_INTENTION ->  {
                        // For these match filters, an item with an empty key is allowed for
                        // everyone. Any non-empty key needs VIP, otherwise VipFragment opens with
                        // 5.
                        return if (item.key.isNotEmpty() && !userDataManager.isVip()) {
                            start(VipFragment.newInstance(5))
                            true
                        }else {
                            false
                        }
                    }
                    else -> return false
                }
            }
        }).apply {
            // 单选
            if (singleSelect) {
                // Only one row is preselected. If nothing matches singleSelectValue, no row starts
                // checked.
                if (fileName != MATCH_LOCATION) {
                    mustaceList.find {
                        // 找到 Mustache 对应的 key 值
                        val key = singleSelectValue
                        it.key == key
                    }?.let {
                        // 联动设置一个初始值，其他未勾选，界面手动勾选
                        setSingleData(it)
                    }
                }else {
                    val matchLocationSpfs = AppConstant.MATCHFILTERCONDITION.getSharedPreference()
                    // The default of 0 means the first location row is preselected when nothing
                    // has been saved yet.
                    val savedPoiLocation = matchLocationSpfs.getInt(AppConstant.SPKEY_MATCH_LOCATION, 0)
                    mustaceList.find {
                        // 找到 Mustache 对应的 key 值
                        val key = savedPoiLocation
                        it.key == key.toString()
                    }?.let {
                        // 联动设置一个初始值，其他未勾选，界面手动勾选
                        setSingleData(it)
                    }
                }
            } else {
                // 多选
                val posList = multiSelectValue.split(",")
                // Rows are added in list order, not in the order of the stored string.
                val initSelectData = arrayListOf<MustacheBean>().apply {
                    mustaceList.forEach {
                        if (fileName == MATCH_GENDER) {
                            // The value is compared after trimming, because submit joins values
                            // with ", ". For example, "Men, Women" splits into "Men" and " Women",
                            // and both match after trim.
                            if (!posList.find { item -> item.trim() == it.value }.isNullOrEmpty()) {
                                add(it)
                            }
                        } else {
                            // Keys are compared untrimmed, which suits the "," join used for keys
                            // at submit, for example "2,5".
                            if (posList.contains(it.key)) add(it)
                        }
                    }
                }
                // Called even when the list is empty, which starts with nothing checked.
                setMultiData(initSelectData)
            }
        }
        requireView().findViewById<QMUIRoundButton>(R.id.submit).setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                selectData?.let {
                    if (it is List<*>) {
                        // Keys are joined with "," and values with ", ". For example, beans (2,
                        // "A") and (5, "B") give key "2,5" and value "A, B".
                        val keyBuffer = StringBuffer()
                        val valueBuffer = StringBuffer()
                        it.forEach { item ->
                            if (item is MustacheBean) {
                                if (keyBuffer.isNotEmpty()) keyBuffer.append(",")
                                keyBuffer.append(item.key)
                                if (valueBuffer.isNotEmpty()) valueBuffer.append(", ")
                                valueBuffer.append(item.value)
                                // This runs on every item, each time with the text gathered so
                                // far, so the last call carries the full selection. An empty list
                                // sets no result.
                                setFragmentResult(Activity.RESULT_OK, bundleOf(FRAGMENT_RET_KEY to fileName, FRAGMENT_RET_VALUE to MustacheBean(keyBuffer.toString(), valueBuffer.toString())))
                            }
                        }
                    } else {
                        if (it is MustacheBean) {
                            // A single selection is returned as the same bean the adapter handed
                            // over.
                            setFragmentResult(Activity.RESULT_OK, bundleOf(FRAGMENT_RET_KEY to fileName, FRAGMENT_RET_VALUE to it))
                        }
                    }
                }
                // Closes the screen whether or not a result was set.
                finish()
            }
        }

    }

    /**
     * Acts only on the location screen. It overwrites row index 1 (the "1" row) with the event's
     * text and redraws just that row.
     */
    @Subscribe
    fun updateUI(updateLocationEvent: UpdateLocationEvent) {
        if (fileName == MATCH_LOCATION) {
            requireView().findViewById<RecyclerView>(R.id.recycler)?.let {
                // The type check keeps the cast below from failing if the recycler holds a
                // different adapter or none.
                if (it.adapter != null && it.adapter is SelectDetailsAdapter) {
                    (it.adapter as SelectDetailsAdapter).getItem(1).value = updateLocationEvent.updateText
                    (it.adapter as SelectDetailsAdapter).notifyItemChanged(1)
                }
            }
        }
    }

}

/*
 * Shows the user's profile details (birthday, height and six list-based fields), lets each be
 * changed through a picker fragment, and hands the changes to MainActivity when the view is
 * destroyed. init fills the screen through updateUI from userDataManager.userStore, then wires
 * each row to startForResult: request code 10 for every list picker, 11 for height and 12 for
 * birthday. onFragmentResult writes each returned choice into the matching select field and its
 * TextView. onDestroyView compares those fields with userStore and passes only differing values
 * (birthday whenever set) to modifyUserProfile, so the select fields are the state shared by all
 * four steps.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.extension.getTimestamp
import com.quavimex.android.bean.MustacheBean
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.android.utils.MustacheUtils
import com.qmuiteam.qmui.util.QMUIViewHelper
import java.lang.reflect.InvocationTargetException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DetailsFragment : KFragment() {

    /**
     * Stays null when nothing parsed or picked, and then no birthday key is sent on close.
     */
    private var selectBirthday: Date? = null
    /**
     * Zero means no height; onDestroyView sends height only when feet is nonzero.
     */
    private var selectHeightFeet: Int = 0
    private var selectHeightInches: Int = 0
    /**
     * Each select field holds the current choice; its key is compared with userStore in
     * onDestroyView to decide whether to send it.
     */
    private var selectIntention: MustacheBean? = null
    private var selectRelationship: MustacheBean? = null
    private var selectBodyType: MustacheBean? = null
    private var selectEthnicity: MustacheBean? = null
    private var selectEducation: MustacheBean? = null
    private var selectIncome: MustacheBean? = null

    /**
     * Loaded once, on first use, by the same file name that the matching SelectFragment is given
     * and returns as ret_key.
     */
    private val intention by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "Intention.mustache")
    }
    private val bodyType by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "bodyType.mustache")
    }
    private val ethnicity by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "ethnicity.mustache")
    }
    private val education by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "education.mustache")
    }
    private val income by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "Income.mustache")
    }
    private val relationship by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "relationship.mustache")
    }

    override fun init(savedInstanceState: Bundle?) {
        // initTopbar returns a nullable bar; the !! throws if it is null.
        val textView = initTopbar(R.string.details)!!

        val id = QMUIViewHelper.generateViewId()
        val imageButton =
            textView.addRightImageButton(R.drawable.button_select_n, id)
        // The tap saves nothing itself; changes go out in onDestroyView.
        imageButton.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                finish()
            }
        }

        // Runs before the listeners are set; updateUI needs view to be non-null because it uses
        // view!!.
        updateUI()

        // The picker gets the shown text, which updateUI writes in MM/dd/yyyy form; its result
        // comes back under request code 12.
        view!!.findViewById<LinearLayout>(R.id.layout_birthday).setOnClickListener {
            startForResult(
                SelectBirthdayFragment.newInstance(view!!.findViewById<TextView>(R.id.tv_birthday).text.toString()),
                12
            )
        }
        // All list pickers share request code 10; onFragmentResult tells them apart by ret_key,
        // which must equal the file name passed here.
        view!!.findViewById<LinearLayout>(R.id.layout_intention).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "Intention.mustache",
                    selectIntention?.key ?: "",
                    ""
                ), 10
            )
        }

        view!!.findViewById<LinearLayout>(R.id.layout_body_type).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "bodyType.mustache",
                    selectBodyType?.key ?: "",
                    ""
                ), 10
            )
        }

        view!!.findViewById<LinearLayout>(R.id.layout_ethnicity).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "ethnicity.mustache",
                    selectEthnicity?.key ?: "",
                    ""
                ), 10
            )
        }

        // Passes the shown height text, for example 5'10''; the result comes back under code 11.
        view!!.findViewById<LinearLayout>(R.id.layout_height).setOnClickListener {
            startForResult(
                SelectHeightFragment.newInstance(view!!.findViewById<TextView>(R.id.tv_height).text.toString()),
                11
            )
        }

        view!!.findViewById<LinearLayout>(R.id.layout_education).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "education.mustache",
                    selectEducation?.key ?: "",
                    ""
                ), 10
            )
        }

        view!!.findViewById<LinearLayout>(R.id.layout_annual_income).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "Income.mustache",
                    selectIncome?.key ?: "",
                    ""
                ), 10
            )
        }

        view!!.findViewById<LinearLayout>(R.id.layout_relationship).setOnClickListener {
            startForResult(
                SelectFragment.newInstance(
                    true,
                    "relationship.mustache",
                    selectRelationship?.key ?: "",
                    ""
                ), 10
            )
        }
    }

    /**
     * Copies stored profile values into the select fields and their TextViews; a field whose
     * stored value is zero or matches no list entry keeps its layout text and its previous select
     * value.
     */
    private fun updateUI() {
        // Starts as null; with no stored birthday, or one that fails to parse, onDestroyView
        // sends no birthday.
        selectBirthday = null
        userDataManager.userStore.let { userStore ->
            if (!userStore.birthday.isNullOrEmpty()) {
                // 解析生日日期
                try {
                    // Tries yyyy-MM-dd first; for 05/17/1990 this throws ParseException at the
                    // first slash, and the MM/dd/yyyy pattern below then parses it.
                    selectBirthday =
                        SimpleDateFormat("yyyy-MM-dd").parse(userStore.birthday)
                } catch (e: ParseException) {
                    try {
                        selectBirthday =
                            SimpleDateFormat("MM/dd/yyyy").parse(userStore.birthday)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Whatever the stored format, the date is shown as MM/dd/yyyy.
                selectBirthday?.let {
                    view!!.findViewById<TextView>(R.id.tv_birthday).text =
                        getTimestamp(it, "MM/dd/yyyy")
                }
            }

            // Zero feet counts as unset, so inches are then ignored even if nonzero.
            if (userStore.heightFeet != 0) {
                selectHeightFeet = userStore.heightFeet
                selectHeightInches = userStore.heightInches
                // Feet 5 and inches 10 give 5'10''.
                view!!.findViewById<TextView>(R.id.tv_height).text =
                    selectHeightFeet.toString() + "'" + selectHeightInches + "''"
            }

            // The stored int is matched against string keys, so intention 3 selects the entry with
            // key "3".
            if (userStore.intention != 0) {
                intention.firstOrNull {
                    it.key == userStore.intention.toString()
                }?.let {
                    selectIntention = it
                    view!!.findViewById<TextView>(R.id.tv_intention).text = it.value
                }
            }

            if (userStore.relationship != 0) {
                relationship.firstOrNull {
                    it.key == userStore.relationship.toString()
                }?.let {
                    selectRelationship = it
                    view!!.findViewById<TextView>(R.id.tv_relationship).text = it.value
                }
            }

            if (userStore.bodyType != 0) {
                bodyType.firstOrNull {
                    it.key == userStore.bodyType.toString()
                }?.let {
                    selectBodyType = it
                    view!!.findViewById<TextView>(R.id.tv_body_type).text = it.value
                }
            }
            if (userStore.ethnicity != 0) {
                ethnicity.firstOrNull {
                    it.key == userStore.ethnicity.toString()
                }?.let {
                    selectEthnicity = it
                    view!!.findViewById<TextView>(R.id.tv_ethnicity).text = it.value
                }
            }

            // Education is stored as a string; the stored value "0" is mapped to the list entry
            // whose key is empty.
            if (userStore.education.equals("0")) {
                education.firstOrNull { it.key == "" }?.let {
                    selectEducation = it
                    view!!.findViewById<TextView>(R.id.tv_education).text = it.value
                }
            } else {
                education.firstOrNull { it.key == userStore.education }?.let {
                    selectEducation = it
                    view!!.findViewById<TextView>(R.id.tv_education).text = it.value
                }
            }

            // Same mapping as education: stored "0" selects the entry with an empty key.
            if (userStore.income.equals("0")) {
                income.firstOrNull { it.key == "" }?.let {
                    selectIncome = it
                    view!!.findViewById<TextView>(R.id.tv_annual_income).text = it.value
                }
            } else {
                income.firstOrNull { it.key == userStore.income }?.let {
                    selectIncome = it
                    view!!.findViewById<TextView>(R.id.tv_annual_income).text = it.value
                }
            }
            if (userStore.heightFeet != 0) {
                view?.findViewById<TextView>(R.id.tv_height)?.text =
                    userStore.heightFeet.toString() + "'" + userStore.heightInches + "''"
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled results and null data leave every field and view unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    10 -> {
                        // The list picker must put a MustacheBean under ret_value; the cast throws
                        // otherwise.
                        val ret_value = data.getSerializable("ret_value") as MustacheBean
                        val ret_key = data.getString("ret_key")
                        // A ret_key that matches none of the six file names changes nothing.
                        when (ret_key) {
                            "Intention.mustache" -> {
                                selectIntention = ret_value
                                view!!.findViewById<TextView>(R.id.tv_intention).text =
                                    ret_value.value
                            }

                            "bodyType.mustache" -> {
                                selectBodyType = ret_value
                                view!!.findViewById<TextView>(R.id.tv_body_type).text =
                                    ret_value.value
                            }

                            "ethnicity.mustache" -> {
                                selectEthnicity = ret_value
                                view!!.findViewById<TextView>(R.id.tv_ethnicity).text =
                                    ret_value.value
                            }

                            "Income.mustache" -> {
                                selectIncome = ret_value
                                view!!.findViewById<TextView>(R.id.tv_annual_income).text =
                                    ret_value.value
                            }

                            "education.mustache" -> {
                                selectEducation = ret_value
                                view!!.findViewById<TextView>(R.id.tv_education).text =
                                    ret_value.value
                            }

                            "relationship.mustache" -> {
                                selectRelationship = ret_value
                                view!!.findViewById<TextView>(R.id.tv_relationship).text =
                                    ret_value.value
                            }
                        }
                    }

                    11 -> {
                        val ret_value = data.getString("ret_value")
                        if (ret_value != null) {
                            val heightView = view!!.findViewById<TextView>(R.id.tv_height)
                            // A result of "5-10" splits into feet 5 and inches 10 and shows
                            // 5'10''; any other shape blanks the text but keeps the old feet and
                            // inches, and non-numeric parts make toInt throw.
                            val keyValues = ret_value.split("-")
                            var value: String = ""
                            if (keyValues.size == 2) {
                                selectHeightFeet = keyValues[0].toInt()
                                selectHeightInches = keyValues[1].toInt()
                                value = keyValues[0] + "'" + keyValues[1] + "''"
                            }
                            heightView.text = value
                        }
                    }

                    12 -> {
                        // The picked Date is shown as MM/dd/yyyy here and sent as yyyy-MM-dd on
                        // close.
                        val birthday = data.getSerializable("ret_value") as Date
                        if (birthday != null) {
                            selectBirthday = birthday
                            view!!.findViewById<TextView>(R.id.tv_birthday).text =
                                getTimestamp(selectBirthday!!, "MM/dd/yyyy")
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_details
    }

    /**
     * Builds the map before super.onDestroyView; only fields that differ from userStore are added,
     * except birthday.
     */
    override fun onDestroyView() {
        val items: MutableMap<String, String> = mutableMapOf()

        // Birthday is added whenever one is set, even if it equals the stored value.
        selectBirthday?.let {
            items["birthday"] = getTimestamp(it, "yyyy-MM-dd")
        }

        selectIntention?.let {
            // Stored ints are compared as strings, so key "3" against stored 3 counts as
            // unchanged.
            if (it.key != userDataManager.userStore.intention.toString()) {
                // The key must be non-null here; !! throws otherwise.
                items["intention"] = it.key!!
            }
        }

        selectBodyType?.let {
            if (it.key != userDataManager.userStore.bodyType.toString()) {
                items["body_type"] = it.key!!
            }
        }

        selectEthnicity?.let {
            if (it.key != userDataManager.userStore.ethnicity.toString()) {
                items["ethnicity"] = it.key!!
            }
        }

        selectIncome?.let {
            // Income and education are stored as strings and compared directly, with no toString.
            if (it.key != userDataManager.userStore.income) {
                items["income"] = it.key!!
            }
        }

        selectEducation?.let {
            if (it.key != userDataManager.userStore.education) {
                items["education"] = it.key!!
            }
        }

        selectRelationship?.let {
            if (it.key != userDataManager.userStore.relationship.toString()) {
                items["relationship"] = it.key!!
            }
        }

        // Height is sent only as a pair: stored 5'10'' with chosen 5'11'' adds height_feet "5" and
        // height_inches "11".
        if (selectHeightFeet != 0 &&
            (selectHeightFeet != userDataManager.userStore.heightFeet || selectHeightInches != userDataManager.userStore.heightInches)
        ) {
            items["height_feet"] = selectHeightFeet.toString()
            items["height_inches"] = selectHeightInches.toString()
        }
        (activity as MainActivity).modifyUserProfile(items)
        super.onDestroyView()
    }
}

/*
 * Shows a list of options for one profile field and records the user's choice. init adds 10 dp of
 * spacing between rows, picks the option file from fieldKey and builds a SingleSelectAdapter over
 * it. In the adapter's callback, the choice is written to mImprovePage.value and Next is enabled.
 * If fieldKey matches none of the five keys, no adapter is set. checkNextButtonEnabled keeps Next
 * on for ethnicity, intention and body type, and leaves gender and match gender to the base rule.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.profile.adapter.SingleSelectAdapter
import com.free.hookup.dating.apps.wild.business.profile.adapter.onSelectedDataListener
import com.quavimex.android.utils.MustacheUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class ImproveProfileSelectFragment : ImproveProfileFragment() {

    companion object {
        fun newInstance(field: String): ImproveProfileSelectFragment {
            val fragment = ImproveProfileSelectFragment()
            fragment.arguments = bundleOf("improve_page_field_key" to field)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_select
    }
  override fun init(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .size(QMUIDisplayHelper.dp2px(mActivity, 10))
                .color(0).build()
        )
        when (fieldKey) {
            "gender" -> {
                val list = MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")
                // Preselect the entry matching the stored value, if any
                val defaultItem = mImprovePage.value?.let { value ->
                    list.find {
                        // The stored value is compared as a string, so a number or a string can
                        // match an option key. With no stored value or no match, defaultItem is
                        // null.
                        it.key == value.toString()
                    }
                }
                findViewById<RecyclerView>(R.id.recycler).adapter =
                    SingleSelectAdapter(mActivity, list, true, object : onSelectedDataListener {
                        override fun onSelected(data: Any) {
                            // Stores the object exactly as the adapter reports it and enables Next
                            // from then on.
                            mImprovePage.value = data
                            mImprovePageController.setNextButtonEnabled(true)
                        }
                    }, defaultItem)
            }
            "ethnicity" -> {
                val list = MustacheUtils.getInstance().getDataList(mActivity, "ethnicity.mustache")
                findViewById<RecyclerView>(R.id.recycler).adapter =
                    SingleSelectAdapter(mActivity, list, true, object : onSelectedDataListener {
                        override fun onSelected(data: Any) {
                            mImprovePage.value = data
                            mImprovePageController.setNextButtonEnabled(true)
                        }
                    })
            }
            "intention" -> {
                val list = MustacheUtils.getInstance().getDataList(mActivity, "Intention.mustache")
                findViewById<RecyclerView>(R.id.recycler).adapter =
                    SingleSelectAdapter(mActivity, list, true, object : onSelectedDataListener {
                        override fun onSelected(data: Any) {
                            mImprovePage.value = data
                            mImprovePageController.setNextButtonEnabled(true)
                        }
                    })
            }
            "match_gender" -> {
                val list =
                    MustacheUtils.getInstance().getDataList(mActivity, "matchGender.mustache")
                findViewById<RecyclerView>(R.id.recycler).adapter =
                    SingleSelectAdapter(mActivity, list, false, object : onSelectedDataListener {
                        override fun onSelected(data: Any) {
                            // Multiple selection: the stored value is the sum of the selected keys
                            val temp = data as MutableList<*>
                            var sumInt = 0
                            for (item in temp) {
                                val p = (item as String).toInt()
                                sumInt += p
                            }
                            mImprovePage.value = sumInt
                            mImprovePageController.setNextButtonEnabled(true)
                        }
                    })
            }
            "body_type" -> {
                val list = MustacheUtils.getInstance().getDataList(mActivity, "bodyType.mustache")
                findViewById<RecyclerView>(R.id.recycler).adapter =
                    SingleSelectAdapter(mActivity, list, true, object : onSelectedDataListener {
                        override fun onSelected(data: Any) {
                            mImprovePage.value = data
                            mImprovePageController.setNextButtonEnabled(true)
                        }
                    })
            }
        }
    }

    override fun checkNextButtonEnabled() {
        // These three fields keep Next enabled even before any choice is made. Gender and
        // match_gender fall through to the base check.
        if (fieldKey == "ethnicity" || fieldKey == "intention" || fieldKey == "body_type") {
            mImprovePageController.setNextButtonEnabled(true)
        } else {
            super.checkNextButtonEnabled()
        }
    }
}

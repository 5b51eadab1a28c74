/*
 * Lets the user pick up to 10 interest tags shown as chips and keeps the page title and stored
 * value in step. Chip events add or remove entries in selectData, a map from chip index to tag,
 * and each change reruns updateSelect. updateSelect rewrites the count in the title and stores the
 * selection as a bit mask string.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.widget.CheckedTextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.setting.widget.ChipListener
import com.free.hookup.dating.apps.wild.business.setting.widget.WTChipCloud
import com.quavimex.android.bean.MustacheBean
import com.quavimex.android.utils.MustacheUtils
import kotlin.math.pow

class ImproveProfileTagsFragment : ImproveProfileFragment() {
    /**
     * Loaded on first use, once mActivity is available. Chip indexes are positions in this list.
     */
    private val tags by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "tag.mustache")
    }
    private var selectData: MutableMap<Int, MustacheBean> = mutableMapOf()
    private val maxSelect = 10

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_tags
    }

    /**
     * Overrides how the base class sets fieldKey, so this page always uses "tags".
     */
    override fun initFieldKey() {
        fieldKey = "tags"
    }

    override fun init(savedInstanceState: Bundle?) {
        val cloud = WTChipCloud(mActivity, findViewById(R.id.flexbox))
        cloud.addChips(tags)
        cloud.setListener(object : ChipListener {
            override fun chipCheckedChange(
                textView: CheckedTextView?,
                index: Int,
                checked: Boolean,
                userClick: Boolean
            ) {
                if (checked) {
                    selectData[index] = tags[index]
                } else {
                    selectData.remove(index)
                }
                updateSelect()
            }

            override fun chipClickIntercept(
                textView: CheckedTextView?,
                index: Int,
                checked: Boolean,
                userClick: Boolean
            ): Boolean {
                // Returning true blocks the click only when an unselected chip is tapped while 10
                // are already chosen. Selected chips can still be cleared.
                return !selectData.containsKey(index) && selectData.size >= maxSelect
            }

        })
        // Runs once before any chip event, so the title starts at "(0/10)" and the value starts as
        // "".
        updateSelect()
    }

    private fun updateSelect() {
        setTitle(mActivity.getString(R.string.interests) + "(${selectData.size}/$maxSelect)")
        if (selectData.isNotEmpty()) {
            // Encode the selected tag indexes as a bit mask
            var sumInt = 0L
            for (data in selectData) {
                sumInt = sumInt + 2.0.pow(data.key).toLong()
            }
            mImprovePage.value = (sumInt.toString())
        } else {
            mImprovePage.value = ""
        }
    }

    /**
     * Next is always enabled, so this step can be passed with no tags chosen.
     */
    override fun checkNextButtonEnabled() {
        mImprovePageController.setNextButtonEnabled(true)
    }
}

/*
 * Shows the Occupation data list as a picker over a fading mask, with the entry matching the
 * passed value preselected. Tapping an entry sets that MustacheData as the scene's result and
 * pops, and this result is what the push callback in SelectOccupationScene receives. The back and
 * close buttons pop without setting a result.
 */
package com.selravo.business.account.fragment.select

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.account.adapter.OnSelectedDataListener
import com.selravo.business.account.adapter.SelectDetailsAdapter
import com.selravo.common.WindowInsetsRect
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.leftImage
import com.selravo.databinding.BusiAccountSelectOccupationWorkFragmentBinding

/**
 * 选择职业领域
 */
class SelectOccupationWorkScene :
    BaseScene<BusiAccountSelectOccupationWorkFragmentBinding>(R.layout.busi_account_select_occupation_work_fragment) {

    companion object {
        private const val KEY_SELECT_OCCUPATION_VALUE = "select_occupation_value"

        fun createArguments(value: Int): Bundle {
            return bundleOf(KEY_SELECT_OCCUPATION_VALUE to value)
        }
    }

    /**
     * Defaults to 0 when the argument is absent, and is compared with each entry's value below.
     */
    private val selectValue by smartArgument(KEY_SELECT_OCCUPATION_VALUE, 0)

    override fun initView(savedInstanceState: Bundle?) {
        binding.maskView.fadeIn()
        customTopBar {
            leftImage {
                pop()
            }
        }

        // 动态设置距离顶部间距
        binding.contentView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds the top window inset to a fixed 20dp so the content starts below the top inset
            // area, whatever its height.
            topMargin = 20.dp + WindowInsetsRect.get().top
        }

        val list = Mustache.Occupation.getDataList(requireSceneContext())
        val adapter = SelectDetailsAdapter(object : OnSelectedDataListener {
            override fun onSelected(data: Any?) {
                // The cast throws if the adapter passes anything other than a MustacheData.
                data as MustacheData
                // The result is set before pop so the pushing scene's result callback gets the
                // picked entry.
                setResult(data)
                pop()
            }

            override fun onClickIntercept(adapter: SelectDetailsAdapter, item: MustacheData): Boolean {
                return false
            }
        })
        adapter.setData(list, true)
        // When no entry's value equals selectValue, nothing is passed to setSingleData.
        list.firstOrNull { it.value == selectValue }?.let { adapter.setSingleData(it) }
        binding.detailsListRv.adapter = adapter

        // 点击关闭
        binding.detailsCloseBtn.onClick {
            // Closes the picker without calling setResult.
            pop()
        }
    }
}

/*
 * Binds a list of tab descriptions to a QMUI tab segment from layout XML, then links the segment
 * to a pager found by id. It configures one shared tab builder for each item and adds each built
 * tab in list order. It then attaches the segment to a ViewPager2 or a ViewPager, depending on its
 * concrete type.
 */
package com.selravo.common.base.binding.tabsegment

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import com.selravo.res.FontUtil

object ViewAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["tabList", "bindViewPagerId", "changeIconColor", "allowIconDrawOutside"],
        requireAll = false
    )
    /**
     * With requireAll false, an attribute left out of the layout arrives as the Java default (0
     * id, false flags), not as the Kotlin defaults shown here.
     */
    fun setTabList(
        view: QMUIBasicTabSegment,
        list: List<TabModel>,
        @IdRes viewPagerId: Int,
        changeIconColor: Boolean = false,
        allowIconDrawOutside: Boolean = false
    ) {
        val context = view.context
        view.reset()
        view.tabBuilder()
            .setDynamicChangeIconColor(changeIconColor)
            .setAllowIconDrawOutside(allowIconDrawOutside)
            .apply {
                // The same builder is reused for every item, and a setter runs only when the item
                // sets that value, so a field an item leaves unset keeps whatever an earlier item
                // put on the builder.
                list.forEach {
                    if (it.normal != 0) {
                        setNormalDrawable(
                            ContextCompat.getDrawable(
                                context,
                                it.normal
                            )
                        )
                    }
                    if (it.selected != 0) {
                        setSelectedDrawable(
                            ContextCompat.getDrawable(
                                context,
                                it.selected
                            )
                        )
                    }
                    if (it.normalColor != 0) {
                        setNormalColor(it.normalColor)
                    }
                    if (it.selectedColor != 0) {
                        setSelectColor(it.selectedColor)
                    }
                    if (it.text.isNotBlank()) {
                        setText(it.text)
                    }
                    if (it.bold) {
                        // Bold tabs get the regular face when normal and the medium face when
                        // selected.
                        setTypeface(FontUtil.regular, FontUtil.medium)
                    }
                    // Earlier tabs are cleared before the list is bound, so rebinding a list
                    // replaces the tabs already shown.
                    view.addTab(
                        setSignCountMarginInfo(
                            it.digit,
                            it.leftMarginWithIconOrText,
                            it.bottomMarginWithIconOrText
                        ).build(context)
                    )
                }
            }
        // A QMUITabSegment2 pairs only with a ViewPager2, and a QMUITabSegment only with a
        // ViewPager; any other segment type is left unattached. The lookup starts from the root
        // view, so the pager may sit anywhere in the same hierarchy.
        when (view) {
            is QMUITabSegment2 -> {
                view.setupWithViewPager(view.rootView.findViewById<ViewPager2>(viewPagerId))
            }
            is QMUITabSegment -> {
                view.setupWithViewPager(view.rootView.findViewById<ViewPager>(viewPagerId))
            }
        }
    }

}

/*
 * Base class for the improve-profile pages. On attach it requires the host context to implement
 * IImproveProfileController, resolves fieldKey through initFieldKey, and then fetches the shared
 * ImprovePage for that key. Because this runs before any view exists, initFieldKey overrides may
 * only assign values. After view creation, the title text and top icon come from that page, and
 * every resume re-runs checkNextButtonEnabled.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.business.profile.model.ImprovePage

/**
 * 所有完善信息页的基类
 */
abstract class ImproveProfileFragment : KFragment() {

    protected lateinit var fieldKey: String

    /**
     * 数据管理对象
     */
    protected lateinit var mImprovePageController: IImproveProfileController

    /**
     * 当前页面数据，联动修改值
     */
    protected lateinit var mImprovePage: ImprovePage

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Later calls all go through mImprovePageController, so a host that is not a controller is
        // rejected at once.
        if (context !is IImproveProfileController) {
            throw RuntimeException("Please check the code!")
        }
        mImprovePageController = context;
        initFieldKey()
        mImprovePage = mImprovePageController.getImprovePage(fieldKey)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitle()
    }

    override fun onResume() {
        super.onResume()
        checkNextButtonEnabled()
    }

    /**
     * Default rule: next is enabled as soon as the page value is non-null.
     */
    protected open fun checkNextButtonEnabled() = mImprovePageController.setNextButtonEnabled(mImprovePage.value != null)


    /**
     * 初始化字段名称
     */
    open fun initFieldKey() {
        // Subclasses that don't override this need the FRAGMENT_IMPROVE_PAGE_KEY argument, which
        // is read as a non-null String.
        if (arguments != null) {
            fieldKey = arguments!!.getString(FRAGMENT_IMPROVE_PAGE_KEY) as String
        }
    }

    private fun initTitle() {
        val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mImprovePage.title
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, mImprovePage.icon, 0, 0)
    }

    protected fun setTitle(title: String) {
        val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
    }

    /**
     * Both hooks return false by default. Subclasses return true to report they handled the press
     * themselves, as the about-me page does after its validation toast.
     */
    open fun clickNextButtonIntercept(): Boolean {
        return false
    }

    open fun clickPreviousButtonIntercept(): Boolean {
        return false
    }

    companion object {

        const val FRAGMENT_IMPROVE_PAGE_KEY = "improve_page_field_key"
    }
}

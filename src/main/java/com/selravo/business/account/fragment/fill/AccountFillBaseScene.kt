package com.selravo.business.account.fragment.fill

import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.analytics.AnalyticsManager
import com.selravo.business.account.model.FillPageInfo
import com.selravo.business.account.viewmodel.AccountFillViewModel
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.parentSceneViewModel
import com.selravo.core.account.AccountStore

abstract class AccountFillBaseScene<VB : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int
) : BaseScene<VB>(contentLayoutId) {

    protected val userFillViewModel: AccountFillViewModel by parentSceneViewModel()

    protected var editText: EditText? = null

    /**
     * The arguments must hold ARGUMENTS_KEY_TYPE, or this throws. Subclasses that override it do
     * not need the argument.
     */
    open val userFillType: String
        get() = requireArguments().getString(ARGUMENTS_KEY_TYPE)!!

    /**
     * Looked up again on every access. If no entry has a matching uploadKey, a new FillPageInfo is
     * provided and is not added to fillPageInfoList here.
     */
    val currentFillPageInfo: FillPageInfo
        get() {
            val fillPageInfo = userFillViewModel.fillPageInfoList.find { it.uploadKey == userFillType }
            return fillPageInfo ?: FillPageInfo.provideFillPageInfo(userFillType)
        }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            doTrack()
            editText?.apply {
                requestFocus()
                // The keyboard opens only for an empty field, so a page that already has input
                // gains focus without the keyboard popping up.
                if (text.toString().trim().isBlank()) {
                    QMUIKeyboardHelper.showKeyboard(this, 0)
                }
            }
        } else {
            editText?.apply {
                clearFocus()
                QMUIKeyboardHelper.hideKeyboard(this)
            }
        }
    }

    open fun clickNextButtonIntercept() = false

    open fun clickPreviousButtonIntercept() = false

    fun doTrack(name: String? = null) {
        val sceneName = name.takeIf { !it.isNullOrBlank() } ?: super.screenName
        // Page views are tracked only during registration, and a blank screen name skips tracking.
        if (sceneName.isBlank() || !AccountStore.isRegister()) {
            return
        }
        AnalyticsManager.trackEvent("Register", sceneName)
    }

    fun doClickTrack(name: String? = null, properties: Map<String, Any?>) {
        val sceneName = name.takeIf { !it.isNullOrBlank() } ?: super.screenName
        if (sceneName.isBlank()) {
            return
        }
        // Clicks are tracked in both cases, under a different event name.
        if (AccountStore.isRegister()) {
            AnalyticsManager.trackEvent("RegisterClick", sceneName, properties = properties)
        } else {
            AnalyticsManager.trackEvent("AppClick", sceneName, properties = properties)
        }
    }

    companion object {
        const val ARGUMENTS_KEY_TYPE = "USER_FILL_TYPE"
    }
}

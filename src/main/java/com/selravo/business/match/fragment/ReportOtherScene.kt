/*
 * Shows a free-text report screen for another user, whose id and name arrive as arguments.
 * initView hands them to ReportViewModel and opens the keyboard. dataObserver updates the counter
 * and button state as the text changes, submits on a report_btn click, and leaves the report
 * screens once reportSuccess fires.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.interfaces.PopOptions
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.BR
import com.selravo.R
import com.selravo.business.match.viewmodel.ReportViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.databinding.BusiMatchReportOtherFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportOtherScene : BaseScene<BusiMatchReportOtherFragmentBinding>(R.layout.busi_match_report_other_fragment) {

    companion object {
        private const val KEY_REPORT_USERNAME = "report_username"
        private const val KEY_REPORT_USERID = "report_userid"
        /**
         * Builds the bundle whose keys the smartArgument delegates read, so callers should pass it
         * when opening this scene.
         */
        fun createArguments(userId: String, name: String) = bundleOf(
            KEY_REPORT_USERID to userId, KEY_REPORT_USERNAME to name
        )
    }

    private val viewModel: ReportViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    /**
     * Falls back to an empty string when the argument is missing.
     */
    private val userName by smartArgument(KEY_REPORT_USERNAME, "")
    private val userId by smartArgument(KEY_REPORT_USERID, "")

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            title(R.string.report_reasons_7)
            leftImage { pop() }
        }
        viewModel.init(userId, userName)

        lifecycleScope.launch {
            // Suspends for 300 ms without blocking the main thread, then shows the keyboard on the
            // reason field.
            delay(300)
            QMUIKeyboardHelper.showKeyboard(binding.reportReasonEdit, 0)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.reportReason.observe(this) {
            // The counter is the current length over 150, so a 12-character reason shows 12/150.
            viewModel.reportReasonCountFormat.value = "${it.length}/150"
            // Empty or whitespace-only text keeps the button disabled.
            viewModel.reportButtonEnable.value = !it.isBlank()
        }
        // 处理按钮点击事件
        viewModel.viewClicked.observe(this) {
            if (it.id == R.id.report_btn) {
                // Submits the stored reason text with the user id from the arguments.
                viewModel.report(userId, viewModel.reportReason.value, 0)
            }
        }
        // 监听举报成功后的消息，执行返回操作
        viewModel.reportSuccess.observe(this) {
            pop(PopOptions.Builder().setAnimation(requireActivity(), com.selravo.common.R.anim.slide_top_in, com.selravo.common.R.anim.slide_scale_out)
                    .setPopUtilPredicate {
                        // Popping goes on until this returns true, so ReportScene and this scene
                        // are both removed.
                        it !is ReportScene && it !is ReportOtherScene
                    }
                    .build())
        }
    }
}

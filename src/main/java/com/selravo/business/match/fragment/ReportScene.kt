/*
 * Lets the user pick a reason for reporting another user and submits it. createArguments supplies
 * the user id, the name and whether the scene was opened from chat. initView hands the id and name
 * to ReportViewModel, then binds a reason list and a matching icon list to the RecyclerView. A tap
 * reports through the view model, or opens ReportOtherScene for value 6. dataObserver closes the
 * scene on reportSuccess.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.BR
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.getDataList
import com.selravo.business.match.viewmodel.ReportViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.base.scene.push
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.databinding.BusiMatchReportFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportScene : BaseScene<BusiMatchReportFragmentBinding>(R.layout.busi_match_report_fragment) {
    companion object {
        private const val KEY_REPORT_USERID = "report_userid"
        private const val KEY_REPORT_USERNAME = "report_username"
        private const val KEY_REPORT_USER_AT_CHAT_SCREEN = "report_user_at_chat_screen"
        /**
         * chatScreen defaults to false, so callers outside chat get the list without the value 3
         * reason.
         */
        fun createArguments(userId: String, name: String, chatScreen: Boolean = false): Bundle {
            return bundleOf(KEY_REPORT_USERID to userId, KEY_REPORT_USERNAME to name, KEY_REPORT_USER_AT_CHAT_SCREEN to chatScreen)
        }
    }

    private val viewModel: ReportViewModel by viewModel()
    /**
     * Missing arguments fall back to an empty id and name, and to false for the chat flag.
     */
    private val userId: String by smartArgument(KEY_REPORT_USERID, "")
    private val userName: String by smartArgument(KEY_REPORT_USERNAME, "")
    private val atChatScreen: Boolean by smartArgument(KEY_REPORT_USER_AT_CHAT_SCREEN, false)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage(R.drawable.icon_black_close) { pop() }
        }
        viewModel.init(userId, userName)

        val reportTypeIconList = mutableListOf(
            R.drawable.icon_report_fake_profile, R.drawable.icon_report_spam, R.drawable.icon_report_inappropriate_profile,
            R.drawable.icon_report_inappropriate_message, R.drawable.icon_report_underage, R.drawable.icon_report_scam,
            R.drawable.icon_report_other
        )
        // Icons are looked up by adapter position, so both lists must keep the same length and
        // order; removing index 3 here pairs with filtering out value 3 below.
        if (!atChatScreen) {
            reportTypeIconList.removeAt(3)//没有"不合适的消息"这一类
        }
        val reportReasonList = Mustache.ReportReasons.getDataList().let { list ->
            if (!atChatScreen) {
                list.filter { it.value != 3 }.toMutableList()//没有"不合适的消息"这一类
            } else {
                list
            }
        }

        val reportReasonsAdapter = object : BaseQuickAdapter<MustacheData, BaseViewHolder>(
            R.layout.busi_match_report_item,
            data = reportReasonList
        ) {
            override fun convert(holder: BaseViewHolder, item: MustacheData) {
                holder.setText(R.id.report_reasons_text, item.text)
                // The icon comes from the row's position. For example, outside chat row 3 shows
                // the fourth remaining reason and gets what was the index-4 icon.
                holder.setImageResource(R.id.report_reasons_icon, reportTypeIconList[holder.bindingAdapterPosition])
            }
        }
        binding.reportRecyclerview.adapter = reportReasonsAdapter
        reportReasonsAdapter.setOnItemClickListener { _, _, pos ->
            val item = reportReasonsAdapter.getItem(pos)
            // Value 6 makes no report here; it pushes ReportOtherScene with the same id and name.
            if (item.value == 6) {//"其它"这一类
                this.push(ReportOtherScene::class, ReportOtherScene.createArguments(userId, userName))
            } else {
                viewModel.report(userId, item.text, item.value)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any reportSuccess emission closes the scene, whatever its value.
        viewModel.reportSuccess.observe(this) {
            pop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter drops the RecyclerView's hold on an adapter that captures this
        // scene and its lists.
        binding.reportRecyclerview.adapter = null
    }
}

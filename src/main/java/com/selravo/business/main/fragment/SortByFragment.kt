/*
 * Side-sheet dialog that lists four contact sort modes and applies the one the user taps. Each row
 * reads LoginCache.contactSortByMode to mark the current choice. A tap dismisses the dialog. For a
 * non-VIP user, any mode other than 0 opens the VIP page instead. Otherwise the mode is saved,
 * SortByChangedEvent is posted and the rows are redrawn. showSortDialogFragment adds the dialog by
 * tag from any FragmentActivity.
 */
package com.selravo.business.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.api.event.SortByChangedEvent
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.screenWidth
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiMainContactSortFragmentBinding

class SortByFragment : DialogFragment() {
    private lateinit var binding: BusiMainContactSortFragmentBinding

    init {
        // The style must be set before the dialog is created, so it is set at construction.
        setStyle(STYLE_NORMAL, R.style.Style_Wild_Dialog_SortByDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BusiMainContactSortFragmentBinding.inflate(inflater, container, false).apply {
            // adapter is already initialized here, because property initializers run when the
            // fragment is constructed.
            contactSortByRv.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, i ->
            dismiss()
            val value = adapter.getItem(i).value
            // Mode 0 (most recent) is free, while modes 1 to 3 need VIP. For example, a non-VIP
            // tap on distance (2) leaves the stored mode unchanged and opens the VIP page. That
            // path needs the host activity to be MainActivity.
            if (value > 0 && !AccountStore.isVIP) {
                PayVipScene.pushVipPage(
                    requireActivity() as MainActivity,
                    VIPPrivileges.VIP_SORT_CONNECTIONS
                )
                return@setOnItemClickListener
            }
            LoginCache.contactSortByMode = value
            postEvent(SortByChangedEvent(value))
            // Rebinds every row so that convert moves the selected state to the new mode.
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Lets the window draw behind the system bars, with a transparent navigation bar and a
            // translucent status bar.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // Anchors the sheet to the end edge at 70% of the screen width and full height; on a
            // 1080 px wide screen it is 756 px wide.
            setGravity(Gravity.END)
            setLayout((0.7f * requireContext().screenWidth).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            navigationBarColor = Color.TRANSPARENT
            QMUIStatusBarHelper.translucent(this)
        }
    }

    override fun dismiss() {
        // Routes every dismiss, including the one in the click handler, through
        // dismissAllowingStateLoss. This way closing the dialog after the host has saved its state
        // does not throw as a plain dismiss would.
        super.dismissAllowingStateLoss()
    }

    private val adapter = SortByAdapter()

    private class SortByAdapter :
        BaseQuickAdapter<SortModel, BaseViewHolder>(
            R.layout.busi_main_contact_sort_item,
            arrayListOf(
                SortModel(R.string.contact_sort_by_most_recent, R.drawable.sel_sort_by_most_recent, 0),
                SortModel(R.string.contact_sort_by_last_login, R.drawable.sel_sort_by_last_login, 1),
                SortModel(R.string.contact_sort_by_distance, R.drawable.sel_sort_by_distance, 2),
                SortModel(R.string.contact_sort_by_name, R.drawable.sel_sort_by_name, 3),
            )
        ) {
        override fun convert(holder: BaseViewHolder, item: SortModel) {
            holder.setImageResource(R.id.sort_by_icon_iv, item.icon)
            holder.setText(R.id.sort_by_title_text, item.title)
            // Exactly one row is selected when the stored mode is 0 to 3; any other stored value
            // selects none.
            holder.itemView.isSelected = LoginCache.contactSortByMode == item.value
        }
    }

    data class SortModel(@StringRes val title: Int, @DrawableRes val icon: Int, val value: Int)

    companion object {

        private const val FRAGMENT_TAG_SORT_BY = "TAG_SORT_BY"

        fun FragmentActivity.showSortDialogFragment() {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state.
            supportFragmentManager.beginTransaction()
                .add(SortByFragment(), FRAGMENT_TAG_SORT_BY)
                .commitAllowingStateLoss()
        }
    }
}

/*
 * Binds VipPageModel pages into a banner and shows a live countdown on the page whose icon is
 * upgrade_limitless. The countdown shows only while the account is not VIP and
 * LoginCache.startMatchNextTime is still ahead. The holder and position of that page are kept in
 * fields, and one shared CountDownTimer reads them on each tick. When the timer finishes, it
 * rewrites that page's texts and asks for a rebind. Detaching from the RecyclerView cancels the
 * timer.
 */
package com.selravo.business.pay.adapter

import android.os.CountDownTimer
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.business.pay.model.VipPageModel
import com.selravo.common.ext.isPastTime
import com.selravo.common.ext.twoDigitNumber
import com.selravo.common.getStringEx
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VipPrivilegesDetailsAdapter(@LayoutRes private val layoutResId: Int = R.layout.busi_pay_vip_details_item): BaseBannerAdapter<VipPageModel>() {

    override fun getLayoutId(viewType: Int): Int {
        return layoutResId
    }

    /**
     * Only one timer exists at a time. Starting a new one cancels the previous one, and detaching
     * clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the page that runs the countdown, written only when a countdown is started. Tick and
     * finish callbacks read these fields, and position indexes mList.
     */
    internal var holder: BaseViewHolder<VipPageModel>? = null
    internal var position = -1

    override fun bindData(
        holder: BaseViewHolder<VipPageModel>?,
        data: VipPageModel?,
        position: Int,
        pageSize: Int
    ) {
        if (holder == null || data == null){
            return
        }
        holder.setText(R.id.vip_details_title_text, data.title)
        holder.setText(R.id.vip_details_desc_text, data.desc)
        holder.setImageResource(R.id.vip_details_icon, data.imageResId)
        // This check comes before the fields are saved, so binding any other page never moves the
        // countdown target away from the limitless page.
        if (data.imageResId != R.drawable.upgrade_limitless || AccountStore.isVIP || LoginCache.startMatchNextTime.isPastTime()){
            holder.setVisibility(R.id.vip_time_text, View.GONE)
            return
        }
        this.holder = holder
        this.position = position
        // Milliseconds left until startMatchNextTime. Zero or less hides the time text instead of
        // starting a timer.
        val diff = LoginCache.startMatchNextTime - System.currentTimeMillis()
        if (diff <= 0){
            holder.setVisibility(R.id.vip_time_text, View.GONE)
        } else {
            startTimer(diff)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startTimer(time: Long){
        holder?.setVisibility(R.id.vip_time_text, View.VISIBLE)
        countDownTimer?.cancel()
        // The timer ticks every 1000 ms for the remaining time.
        countDownTimer = object : CountDownTimer(time, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives 3,725 s, then second 5, totalMin 62, minute 2
                // and hour 1. Each part is passed through twoDigitNumber.
                val seconds = millisUntilFinished / 1000
                val minSec = seconds % 60
                val totalMin = seconds / 60
                val min = totalMin % 60
                val hour = totalMin / 60
                val hourMinSecString = "${hour.twoDigitNumber()} : ${min.twoDigitNumber()} : ${minSec.twoDigitNumber()}"
                holder?.setText(R.id.vip_time_text, hourMinSecString)
            }

            // Replaces the stored page's title and description with the break-profile-limit
            // strings, then refreshes that row through the saved holder's position.
            override fun onFinish() {
                val data = mList[position]
                data.title = getStringEx(R.string.pay_vip_break_profile_limit)
                data.desc = getStringEx(R.string.pay_vip_break_profile_limit_desc)
                mList[position] = data
                holder?.let { notifyItemChanged(it.adapterPosition) }
            }

        }
        countDownTimer?.start()
    }
}

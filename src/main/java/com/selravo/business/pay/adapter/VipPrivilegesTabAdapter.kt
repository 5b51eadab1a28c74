/*
 * Drives a ViewPager2 with exactly two membership cards: position 0 is SVIP and position 1 is VIP.
 * Any data list is ignored. When attached, the adapter takes the pager that owns its RecyclerView,
 * styles it so neighbouring cards peek in, and lets a tap on a card scroll the pager to it. Each
 * card shows remaining days when the account holds that tier, and otherwise a privilege count.
 */
package com.selravo.business.pay.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getStringEx
import com.selravo.common.widget.inset.updatePadding
import com.selravo.core.account.AccountStore

class VipPrivilegesTabAdapter(private val privilegesCount: Int): BaseQuickAdapter<Int, BaseViewHolder>(R.layout.busi_pay_vip_privileges_tab_item) {

    /**
     * A single fixed view type keeps every row on the one item layout.
     */
    override fun getItemViewType(position: Int): Int = -1

    override fun getItemCount(): Int = 2

    /**
     * The item is just its position, so convert never reads real data.
     */
    override fun getItem(position: Int): Int = position

    private var viewPager2: ViewPager2? = null

    init {
        // Turning off the empty view keeps the two cards showing while the data list is empty.
        isUseEmpty = false
        setOnItemClickListener { _, _, position ->
            viewPager2?.setCurrentItem(position, true)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView's parent is cast to ViewPager2, so this adapter works only as a
        // ViewPager2 adapter; anywhere else the cast throws.
        viewPager2 = (recyclerView.parent as ViewPager2).also {
            it.setPageTransformer(MarginPageTransformer(context.dp(10)))
        }
        viewPager2!!.setOffscreenPageLimit(2)
        val paddingHorizontal = context.dp(39)
        // The 39dp side padding, with clipping turned off, leaves room for the neighbouring card
        // to show beside the current one.
        recyclerView.updatePadding(left = paddingHorizontal, right = paddingHorizontal)
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        when(holder.bindingAdapterPosition){
            0 -> {
                holder.itemView.setBackgroundResource(R.drawable.busi_bg_svip_card)
                holder.setText(R.id.vip_type_title_text, R.string.pay_svip)
                if (AccountStore.isSVIP && AccountStore.vipRemainingDays > 0) {
                    holder.setText(R.id.vip_type_desc_text, getStringEx(R.string.pay_vip_remaining_days_format, AccountStore.vipRemainingDays))
                } else {
                    holder.setText(R.id.vip_type_desc_text, getStringEx(R.string.pay_vip_privileges_format, privilegesCount))
                }
            }
            1 -> {
                holder.itemView.setBackgroundResource(R.drawable.busi_bg_vip_card)
                holder.setText(R.id.vip_type_title_text, R.string.pay_vip)
                // The VIP card shows remaining days only when membership equals 1 and days remain.
                if (AccountStore.membership == 1 && AccountStore.vipRemainingDays > 0) {
                    holder.setText(R.id.vip_type_desc_text, getStringEx(R.string.pay_vip_remaining_days_format, AccountStore.vipRemainingDays))
                } else {
                    // The VIP card shows three fewer privileges than the SVIP card. Example: with
                    // privilegesCount 12, SVIP shows 12 and VIP shows 9.
                    holder.setText(R.id.vip_type_desc_text, getStringEx(R.string.pay_vip_privileges_format, privilegesCount - 3))
                }
            }
        }
    }
}

/*
 * Shows membership upgrade cards in a ViewPager2, with a page count taken from the account's VIP
 * state rather than from the adapter's data list. A VIP account gets one card, and a non-VIP
 * account gets two: SVIP first, then VIP. On attach, the adapter keeps the parent ViewPager2 so
 * that tapping a card can page to it. It also styles the inner RecyclerView so that neighbouring
 * cards peek in from the sides.
 */
package com.selravo.business.main.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.widget.inset.updatePadding
import com.selravo.core.account.AccountStore
import com.selravo.res.isFemale
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class VipGuideAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.busi_main_account_vip_guide_item) {

    /**
     * Set in onAttachedToRecyclerView; until then, card taps do nothing.
     */
    private var viewPager2: ViewPager2? = null

    init {
        // The empty view is disabled because the count never comes from the data list.
        isUseEmpty = false
        addChildClickViewIds(R.id.vip_type_btn)
        // Tapping a card that is only peeking in scrolls the pager to it with animation.
        setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            viewPager2?.setCurrentItem(position, true)
        })
    }

    /**
     * Each item is just its position, so convert receives 0 or 1 whatever data the adapter holds.
     */
    override fun getItem(position: Int): Int = position

    override fun getItemCount(): Int {
        return if (com.selravo.core.account.AccountStore.isVIP) {
            1
        } else {
            2
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Requires the RecyclerView to be the direct child of a ViewPager2, or the cast fails.
        viewPager2 = recyclerView.parent as ViewPager2
        viewPager2?.offscreenPageLimit = 2

        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        (recyclerView.parent as ViewPager2).apply {
            offscreenPageLimit = 2
        }
        // With clipping off and the 18dp side padding below, adjacent pages stay drawn in the
        // padding area.
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false

        val dp = context.dp(18)
        recyclerView.updatePadding(
            left = dp,
            right = dp
        )

        // The guard keeps a re-attach of the same RecyclerView from stacking a second 10dp
        // transparent gap between cards.
        if(recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .size(context.dp(10))
                    .color(Color.TRANSPARENT)
                    .build()
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        // One page means a VIP account, so only the SVIP card is shown: an SVIP holder sees a
        // member message, and anyone else sees an upgrade offer.
        if (itemCount == 1) {
            if (com.selravo.core.account.AccountStore.isSVIP) {
                holder.setText(R.id.vip_type_title_text, R.string.your_are_svip_member)
                holder.setText(R.id.vip_type_btn, R.string.see_all_features)
            } else {
                holder.setText(R.id.vip_type_title_text, R.string.app_svip)
                holder.setText(R.id.vip_type_btn, R.string.upgrade)
            }
            holder.itemView.setBackgroundResource(R.drawable.busi_bg_svip_card)
            holder.setTextColor(R.id.vip_type_btn, getColorEx(R.color.gold))
            holder.setText(R.id.vip_type_desc_text, R.string.settings_svip_desc)
        } else {
            when (holder.bindingAdapterPosition) {
                0 -> {
                    holder.itemView.setBackgroundResource(R.drawable.busi_bg_svip_card)
                    holder.setText(R.id.vip_type_title_text, R.string.app_svip)
                    holder.setText(R.id.vip_type_desc_text, R.string.settings_svip_desc)
                    holder.setText(R.id.vip_type_btn, R.string.upgrade)
                    holder.setTextColor(R.id.vip_type_btn, getColorEx(R.color.gold))
                }

                1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.busi_bg_vip_card)
                    holder.setText(R.id.vip_type_title_text, R.string.app_vip)
                    holder.setText(
                        R.id.vip_type_desc_text,
                        if (com.selravo.core.account.AccountStore.gender.isFemale) R.string.settings_vip_desc_female else R.string.settings_vip_desc_male
                    )
                    holder.setText(R.id.vip_type_btn, R.string.upgrade)
                    holder.setTextColor(R.id.vip_type_btn, getColorEx(R.color.main))
                }
            }
        }
    }

    /**
     * Every position reports the same view type, so both cards share one holder layout.
     */
    override fun getItemViewType(position: Int): Int = -1
}

/*
 * Shows the VIP privilege overview: a paged tab header with a dot indicator above a single list of
 * privilege entries from VipPageModelFactory. The list is filled once with all models, and its
 * styling depends on which tab page is current. Each page change therefore rebinds every row
 * instead of swapping the data.
 */
package com.selravo.business.pay.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.pay.adapter.VipPrivilegesTabAdapter
import com.selravo.business.pay.model.VipPageModel
import com.selravo.business.pay.model.VipPageModelFactory
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.getColorEx
import com.selravo.common.getColorStateListEx
import com.selravo.databinding.BusiPayVipPrivilegesFragmentBinding

class VipPrivilegesScene :
    BaseScene<BusiPayVipPrivilegesFragmentBinding>(R.layout.busi_pay_vip_privileges_fragment) {

    companion object {
        private const val KEY_SVIP_PAGE = "svip_page"
        /**
         * Packs the svip flag under KEY_SVIP_PAGE for callers that open this scene with arguments.
         */
        fun createArguments(svip: Boolean): Bundle {
            return bundleOf(
                KEY_SVIP_PAGE to svip,
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.my_subscription)
        }

        val models = VipPageModelFactory.createAllVipModels()

        binding.vipTab.adapter = VipPrivilegesTabAdapter(models.size)
        binding.vipTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Rebinding makes convert run again for the visible rows, so their colors and
                // icons follow the newly selected page while the item data stays the same.
                binding.vipPrivilegesListRv.adapter?.notifyDataSetChanged()
            }
        })
        binding.vipIndicator.setViewPager2(binding.vipTab)

        binding.vipPrivilegesListRv.adapter = object : BaseQuickAdapter<VipPageModel, BaseViewHolder>(
            R.layout.busi_pay_vip_privileges_item, models.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: VipPageModel) {
                holder.setText(R.id.vip_details_title_text, item.title)
                holder.setText(R.id.vip_details_desc_text, item.desc)
                // Page 0 shows every entry unlocked in gold. On any other page, entries flagged
                // svip show the block icon, so with page 1 selected an svip entry appears blocked
                // while a plain one is unlocked in the main color.
                if (binding.vipTab.currentItem == 0) {
                    holder.setTextColor(R.id.vip_details_title_text, getColorEx(R.color.gold))
                    val icon = holder.getView<ImageView>(R.id.vip_details_icon)
                    icon.setImageResource(R.drawable.vip_privileges_unblock)
                    icon.imageTintList = getColorStateListEx(R.color.gold)
                } else {
                    holder.setTextColor(R.id.vip_details_title_text, getColorEx(R.color.main))
                    val icon = holder.getView<ImageView>(R.id.vip_details_icon)
                    if (item.svip) {
                        icon.setImageResource(R.drawable.vip_privileges_block)
                        // Holders are recycled, so the tint left by a gold or main-colored row
                        // must be cleared explicitly.
                        icon.imageTintList = null
                    } else {
                        icon.setImageResource(R.drawable.vip_privileges_unblock)
                        icon.imageTintList = getColorStateListEx(R.color.main)
                    }
                }
            }
        }
    }
}

/*
 * Shows one-time in-app products as boost packs in a list and sends taps on each row's pay button
 * to the adapter's child-click listener. The first row is the reference: it shows only its price.
 * Every later row also shows a discount percentage, which compares that row's price, divided by a
 * fixed factor, against the first row's price.
 */
package com.selravo.business.pay.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getStringEx
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.math.roundToInt

class PayBoostAdapter: BaseQuickAdapter<ProductDetails, BaseViewHolder>(R.layout.busi_pay_boost_list_item) {


    init {
        // Registering the button means its taps reach the child-click listener set by the host,
        // not the row click.
        addChildClickViewIds(R.id.boost_pay_btn)
    }

    override fun convert(holder: BaseViewHolder, item: ProductDetails) {
        // The branch depends on this position, so the list must hold the reference product at
        // index 0. Every product needs non-null oneTimePurchaseOfferDetails, or the `!!` calls
        // throw.
        val position = holder.absoluteAdapterPosition
        holder.setText(R.id.boost_title_text, item.description)
        when {
            position == 0 -> {
                holder.setText(R.id.boost_price_text, item.oneTimePurchaseOfferDetails!!.formattedPrice)
                holder.setVisible(R.id.boost_discount_text, false)
            }
            else ->{
                holder.setText(R.id.boost_price_text, String.format("  %s", item.oneTimePurchaseOfferDetails!!.formattedPrice))
                val firstItem = getItem(0)
                // Long division: 5 for the second row, 10 for later rows. Example: the first row
                // costs 1,000,000 micros and the second costs 4,000,000. The result is 800,000,
                // the discount is 200,000 / 1,000,000 = 0.2, and the text shows 20.
                val unitPrice = item.oneTimePurchaseOfferDetails!!.priceAmountMicros / if (position == 1) 5 else 10
                // Discount of the unit price relative to the first item's price
                val discount = (firstItem.oneTimePurchaseOfferDetails!!.priceAmountMicros - unitPrice) / firstItem.oneTimePurchaseOfferDetails!!.priceAmountMicros.toFloat()
                holder.setVisible(R.id.boost_discount_text, true)
                holder.setText(R.id.boost_discount_text, getStringEx(R.string.pay_boost_discount_format, (discount * 100).roundToInt()))
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Puts a 20dp transparent gap after each row, including the last one.
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(recyclerView.context)
            .size(recyclerView.dp(20))
            .color(Color.TRANSPARENT)
            .showLastDivider()
            .build())
    }
}

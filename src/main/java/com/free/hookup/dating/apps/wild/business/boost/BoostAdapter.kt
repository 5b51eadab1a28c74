/*
 * Binds a mixed list to two row layouts: SkuDetails entries become purchasable packs and every
 * other entry becomes a single button row. Pack rows show description and price, and each row
 * after index 0 also shows a savings percentage measured against the row at index 0, which must
 * therefore be a SkuDetails. Both buttons cast the adapter's context to MainActivity, so the
 * adapter needs that activity as its context.
 */
package com.free.hookup.dating.apps.wild.business.boost

import android.app.Activity
import android.content.Context
import android.view.View
import com.anjlab.android.iab.v3.SkuDetails
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.ui.adapter.MultiItemTypeAdapter
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlin.math.roundToInt

class BoostAdapter(context: Context, data: List<Any>) :
    MultiItemTypeAdapter<Any>(context, data) {

    init {
        addItemViewDelegate(object : ItemViewDelegate<Any> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_boost
            }

            override fun isForViewType(item: Any, position: Int): Boolean {
                return item is SkuDetails
            }

            override fun convert(holder: ViewHolder, item: Any, position: Int) {
                // Only SkuDetails items are routed here, by isForViewType.
                item as SkuDetails
                holder.setText(R.id.tvTitle, item.description)
                holder.setText(R.id.tvPrice, item.priceText)
                // Row 0 is the price baseline, so it shows no discount.
                if (position == 0) {
                    holder.setVisible(R.id.tvDiscount, false)
                } else {
                    // Compare the per-unit price of this pack against the first (single) pack
                    val info = getItem(0) as SkuDetails
                    // Row 1 is treated as a five-unit pack and every later row as a ten-unit pack.
                    val div = if (position == 1) 5 else 10
                    // Example: base price 1.0 and row 1 price 4.0 give (1.0 - 4.0 / 5) / 1.0 =
                    // 0.2, shown as "SAVE 20%"; the value goes negative if a pack costs more per
                    // unit than the base.
                    val dis = (info.priceValue - item.priceValue / div) / info.priceValue
                    holder.setVisible(R.id.tvDiscount, true)
                    holder.setText(R.id.tvDiscount, "SAVE ${dis.times(100).roundToInt()}%")
                }
                holder.getView<QMUIRoundButton>(R.id.btnBuy).run {
                    setChangeAlphaWhenPress(true)
                    setOnClickListener {
                        // The purchase starts only when AndroidUtils.checkFastClick returns true.
                        if (AndroidUtils.checkFastClick()) {
                            val activity = mContext as MainActivity
                            activity.billingProcessor.purchase(activity as Activity, item.productId)
                        }
                    }
                }
            }

        })
        addItemViewDelegate(object : ItemViewDelegate<Any> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_coins_to_boost
            }

            override fun isForViewType(item: Any, position: Int): Boolean {
                // This is the exact complement of the first delegate's check, so each item matches
                // exactly one delegate.
                return item !is SkuDetails
            }

            override fun convert(holder: ViewHolder, item: Any, position: Int) {
                // The item is never read; the row only wires its button.
                holder.getView<View>(R.id.btnCoinsToBoost).setOnClickListener {
                    if (AndroidUtils.checkFastClick()) {
                        (mContext as MainActivity).coinsToBoost()
                    }
                }
            }

        })

    }
}

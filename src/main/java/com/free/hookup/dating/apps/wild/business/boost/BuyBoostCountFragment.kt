/*
 * Shows a list of boost packs for purchase on top of the home screen. On init it dims
 * HomeFragment's content panel and wires the close button. Non-VIP users also get a free button
 * that opens VipFragment. It then asks the activity's billing processor for listing details of
 * three consumable product IDs and refills the adapter list. An UpdateVipStateEvent hides the free
 * button. finish() removes the mask, clears subscriptions and pops the fragment, and back presses
 * go through finish().
 */
package com.free.hookup.dating.apps.wild.business.boost

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateVipStateEvent
import com.free.hookup.dating.apps.wild.business.home.HomeFragment
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.hwangjr.rxbus.annotation.Subscribe
import com.quavimex.android.utils.AndroidUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_buy_boost_count.*

class BuyBoostCountFragment : KFragment() {

    override fun useEventBus(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_boost_count
    }

    // Filled in place by requestDetails and handed to BoostAdapter at init; it mixes SKU detail
    // objects with a trailing Int, hence the element type Any.
    private val mData = arrayListOf<Any>()

    override fun init(savedInstanceState: Bundle?) {
        // The mask added here is removed only in finish(), so any new exit path must also call
        // finish() or the home screen stays dimmed.
        mActivity.findFragment(HomeFragment::class.java)?.apply {
            showAnimMaskView(R.id.contentPanel, Color.parseColor("#7f000000"), 200)
        }
        mActivity.findViewById<QMUIAlphaImageButton>(R.id.btnClose).setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                finish()
            }
        }

        rvBoost.adapter = BoostAdapter(mActivity, mData)
        // The divider colour is 0, which is fully transparent, so the decoration only adds 15dp of
        // empty space between rows.
        rvBoost.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .size(QMUIDisplayHelper.dp2px(mActivity, 15))
                .color(0)
                .build()
        )
        // The free button gets a click listener only on the non-VIP branch; onRefreshVip hides it
        // later if VIP status changes while this screen is open.
        if (userDataManager.isVip) {
            btnGetFree.visibility = View.GONE
        } else {
            btnGetFree.visibility = View.VISIBLE
            btnGetFree.setOnClickListener {
                if (AndroidUtils.checkFastClick()) {
                    mActivity.start(VipFragment.newInstance(4))
                }
            }
        }
        requestDetails()
    }

    private fun requestDetails() {
        val consumables = arrayListOf("1boost", "5boost", "10boost")
        var disposable = Observable.just(consumables)
            .map {
                // The billing lookup runs inside map, so it happens in the Rx chain that
                // schedulersTransformer configures rather than directly during init.
                return@map (mActivity as MainActivity).billingProcessor.getPurchaseListingDetails(
                    it
                )
            }.schedulersTransformer()
            .subscribe { skuDetails ->
                if (!skuDetails.isNullOrEmpty()) {
                    // A null or empty result skips this block and keeps the previous rows.
                    // Otherwise the rows are sorted ascending by priceLong, so prices 5, 1, 3
                    // become 1, 3, 5, and the Int is appended after them.
                    mData.clear()
                    mData.addAll(skuDetails.sortedBy { it.priceLong })
                    mData.add(50)
                    rvBoost.adapter?.notifyDataSetChanged()
                }
            }
        addSubscribe(disposable)
    }

    @Subscribe
    fun onRefreshVip(event: UpdateVipStateEvent) {
        // The safe call covers the event arriving when the synthetic view is not available.
        btnGetFree?.visibility = View.GONE
    }

    override fun finish() {
        mActivity.findFragment(HomeFragment::class.java)?.apply {
            removeMaskView()
        }
        // Clearing subscriptions before the pop stops a late billing result from touching rvBoost
        // after the fragment has gone.
        compositeDisposable?.clear()
        supportDelegate.pop()
    }

    override fun onBackPressedSupport(): Boolean {
        finish()
        // Returning true consumes the back press, so the default pop does not also run.
        return true
    }
}

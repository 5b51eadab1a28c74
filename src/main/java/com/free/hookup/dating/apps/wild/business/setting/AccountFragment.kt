/*
 * Account settings page that restores earlier subscriptions and links to the screens for changing
 * name, email and password and for deactivating the account. The restore button asks the billing
 * processor held by the hosting MainActivity to reload owned purchases. It then looks up each of
 * the three subscription product ids and passes every one it finds to that activity's verifyOrder.
 * The other four buttons each push a new sub-fragment with start.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.os.Bundle
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.business.setting.account.ChangeEmailFragment
import com.free.hookup.dating.apps.wild.business.setting.account.ChangeNameFragment
import com.free.hookup.dating.apps.wild.business.setting.account.ChangePasswordFragment
import com.free.hookup.dating.apps.wild.business.setting.account.DeactivateAccountFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import kotlinx.android.synthetic.main.fragment_account.*

class AccountFragment : KFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_account

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.account)
        btn_restore_purchases.setOnClickListener {
            // The host must be a MainActivity; any other activity makes this cast throw.
            val billingProcessor = (activity as MainActivity).billingProcessor
            // If reloading fails, nothing else runs and this handler shows the user no message.
            if (billingProcessor.loadOwnedPurchasesFromGoogle()) {
                // The three ids are checked independently, so one, two or all three subscriptions
                // can be sent for verification in a single tap.
                val transactionDetails1 =
                    billingProcessor.getSubscriptionTransactionDetails(AppConstant.productId1)
                if (transactionDetails1 != null) {
                    (activity as MainActivity).verifyOrder(transactionDetails1, true)
                }
                val transactionDetails2 =
                    billingProcessor.getSubscriptionTransactionDetails(AppConstant.productId2)
                if (transactionDetails2 != null) {
                    (activity as MainActivity).verifyOrder(transactionDetails2, true)
                }
                val transactionDetails3 =
                    billingProcessor.getSubscriptionTransactionDetails(AppConstant.productId3)
                if (transactionDetails3 != null) {
                    (activity as MainActivity).verifyOrder(transactionDetails3, true)
                }
            }
        }
        btn_change_name.setOnClickListener {
            start(ChangeNameFragment())
        }
        btn_change_email.setOnClickListener {
            start(ChangeEmailFragment())
        }
        btn_change_password.setOnClickListener {
            start(ChangePasswordFragment())
        }
        btn_deactivate_account.setOnClickListener {
            start(DeactivateAccountFragment())
        }
    }

}

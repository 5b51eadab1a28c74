/*
 * Shows a screen of credit-earning tasks plus a button that claims free VIP. init builds the top
 * bar, then picks tasks from the user store's current state (email, photos, photo verification,
 * profile details) and passes them to createItemViews, which inflates one row per task and routes
 * row clicks by the task's icon resource. freeVip and emailVerify each show a loading dialog, call
 * the REST client, write results back into the user store, and dismiss the dialog in their final
 * callback. feedback opens a mail composer prefilled with account and device details and falls
 * back to an explanatory dialog when no mail app can take it.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.CompleteProfileActivity
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateVipStateEvent
import com.free.hookup.dating.apps.wild.business.profile.model.TaskBean
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.showDialog
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TaskFragment : KFragment() {
    /**
     * Assigned in init, filled with the user's total coins, then immediately set to GONE, so
     * nothing in this fragment makes it visible.
     */
    private lateinit var badgeView: TextView
    /**
     * Key/value list loaded on first use; only feedback reads it, to turn the stored numeric
     * gender into a label for the mail subject.
     */
    private val genders by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")
    }

    override fun getLayoutId(): Int = R.layout.fragment_task

    override fun init(savedInstanceState: Bundle?) {
        // The !! throws if the fragment has no view yet, so init must run after the layout is
        // inflated.
        val topBar = view!!.findViewById<QMUITopBar>(R.id.topbar)
        topBar.addLeftBackImageButton().setOnClickListener(View.OnClickListener { finish() })

        val centerView = LinearLayout(mActivity).apply{
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val titleTextView = TextView(mActivity).apply {
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(mActivity.getColorCompat(R.color.color_textcolor_333333))
        }
        centerView.addView(titleTextView)
        titleTextView.setText("My Credits")

        // These params are filled inside the badge's apply block: the height is set to the 16dp
        // minimum width, so even a one-digit count gets a badge at least 16dp square.
        val badgePaddingLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = QMUIDisplayHelper.dp2px(mActivity,3)
        badgeView = TextView(mActivity).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setTextColor(Color.WHITE)
            setPadding(padding,0, padding,0)
            gravity = Gravity.CENTER
            val minWidth = QMUIDisplayHelper.dp2px(mActivity, 16)
            setMinWidth(minWidth)
            setBackgroundResource(R.drawable.shape_badge)
            badgePaddingLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            badgePaddingLayoutParams.height = minWidth
            badgePaddingLayoutParams.leftMargin = QMUIDisplayHelper.dp2px(mActivity, 3)
        }
        badgeView.text = userDataManager.userStore.coinsStatus.allCoins.toString()
        centerView.addView(badgeView, badgePaddingLayoutParams)
        badgeView.visibility = View.GONE
        view!!.findViewById<QMUITopBar>(R.id.topbar).setCenterView(centerView)

        val btnGetFreeVip = view!!.findViewById<QMUIRoundButton>(R.id.btnGetFreeVip)
        btnGetFreeVip.setOnClickListener{
            // freeVip runs only when AndroidUtils.checkFastClick() returns true, so repeated quick
            // taps do not fire several requests.
            if (AndroidUtils.checkFastClick()) {
                freeVip()
            }
        }
        // Rows appear in the order they are added here. The login and feedback tasks are always
        // listed; the others only while unfinished. Example: email verified, one public photo,
        // photo verified, no private photos, full profile gives login, upload private photo,
        // feedback.
        val tasks = ArrayList<TaskBean>()
        val userStore = userDataManager.userStore
        tasks.add(TaskBean(R.drawable.buy_coin3, 8, getString(R.string.lgoin_and_earn_free_credits)))
        if (userStore.emailVerified != 1) {
            tasks.add(TaskBean(R.drawable.task_verify_email, 5, getString(R.string.verify_your_email)))
        }
        if (userStore.publicPhotos.size == 0) {
            tasks.add(TaskBean(R.drawable.task_upload_pub_photo, 5, getString(R.string.upload_a_public_photo)))
        }
        // Only the not-verified and failed statuses offer this task, so any other status hides it.
        if (userStore.photoVerifiedStatus == AppConstant.verifyStatusNotVerify || userStore.photoVerifiedStatus == AppConstant.verifyStatusVerifyFaild) {
            tasks.add(TaskBean(R.drawable.task_verify_photo, 50, getString(R.string.verify_your_photo)))
        }
        if (userStore.privatePhotos.size == 0) {
            tasks.add(TaskBean(R.drawable.task_upload_pri_photo, 5, getString(R.string.upload_a_private_photo)))
        }
        // The profile counts as complete only when every detail field is filled in
        val complete = !userStore.aboutMe.isNullOrEmpty() && !userStore.tags.isNullOrEmpty()
                && userStore.tags != 0.toString() && userStore.intention != 0
                && userStore.relationship != 0 && userStore.heightFeet != 0
                && userStore.bodyType != 0 && userStore.ethnicity != 0
        // A tags value of "0" counts the same as no tags, and any choice field left at 0 marks the
        // profile incomplete.
        if (!complete) {
            tasks.add(TaskBean(R.drawable.task_complete_profile_detail, 5, getString(R.string.complete_profile_detail_info)))
        }
        tasks.add(TaskBean(R.drawable.task_suggestion, 10, getString(R.string.give_us_a_feedback_if_accepted)))
        createItemViews(tasks)
    }

    private fun createItemViews(data: List<TaskBean>) {
        // Items are inserted at the top, so walk the list backwards to keep its order
        data.reversed().forEach {
            // Inflating with a null parent drops the root layout params of item_task, so addView
            // gives each row the container's default LinearLayout params.
            val itemView = layoutInflater.inflate(R.layout.item_task, null)
            itemView.findViewById<ImageView>(R.id.ivPic).setImageResource(it.icon)
            itemView.findViewById<TextView>(R.id.tvMessage).text = it.message
            itemView.findViewById<TextView>(R.id.tvCredits).text = "+ ${it.credits} Credits"
            view!!.findViewById<LinearLayout>(R.id.taskContainer).addView(itemView, 0)
            // Clicks dispatch on the icon resource id, so each task needs a distinct icon; the
            // login task's buy_coin3 icon matches no branch and its row does nothing when tapped.
            itemView.setOnClickListener { _ ->
                when (it.icon) {
                    R.drawable.task_verify_photo -> start(VerificationFragment())
                    R.drawable.task_upload_pub_photo, R.drawable.task_upload_pri_photo -> start(ManagePhotosFragment())
                    R.drawable.task_verify_email -> emailVerify()
                    R.drawable.task_complete_profile_detail -> CompleteProfileActivity.intentTo(mActivity)
                    R.drawable.task_suggestion -> feedback()
                }
            }
        }
    }

    private fun freeVip(){
        showLoadingDialog()
        val observable = RestClient.getInstance()
            .freeVIP()
            .schedulersTransformer()
        // The success block reads the response as its receiver. Only a present, non-zero
        // membership acts: for membership 2 the host activity shows the pay dialog and refreshes
        // the profile, a true UpdateVipStateEvent is posted and 2 is stored; a missing or 0 value
        // changes nothing.
        addSubscribe(observable.subscribeEx({
            if (has("membership")) {
                val membership = optInt("membership")
                if (membership != 0) {
                    (mActivity as MainActivity).apply {
                        showPaySDialog()
                        refreshUserProfile()
                    }
                    EventBusManager.getInstance().post(UpdateVipStateEvent(membership != 0))
                    userDataManager.userStore.membership = membership
                }
            }
        }, {
            toast(errorMessage())
        }, {
            dismissLoadingDialog()
        }))
    }

    /**
     * A ret of 1 marks the email verified only in the local store, so the email row stays until
     * init next rebuilds the list; the sent toast shows whatever ret is.
     */
    fun emailVerify() {
        showLoadingDialog()
        val observable = RestClient.getInstance()
            .emailVerify()
            .schedulersTransformer()
        addSubscribe(observable.subscribeEx({
            if (optInt("ret") == 1) {
                userDataManager.userStore.emailVerified = 1
            }
            toast(R.string.verify_email_sent)
        }, {
            toast(errorMessage())
        }, {
            dismissLoadingDialog()
        }))
    }

    fun feedback() {
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; with none installed
            // startActivity throws ActivityNotFoundException, which the catch turns into the
            // no-mail-accounts dialog.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@mail.example")
            // The subject is username/gender label/email; a gender with no matching key in genders
            // prints as null in the middle part.
            intent.putExtra(Intent.EXTRA_SUBJECT,
                "Feedback from ${userDataManager.userStore.username}/" +
                        "${genders.find{it.key == userDataManager.userStore.gender.toString()}?.value}/" +
                        "${userDataManager.userStore.email}"
            )
            intent.putExtra(Intent.EXTRA_TEXT, "We highly appreciate it if you could upload some screenshots about the problems or questions.\n\n\n" +
                    "os: Android\n" +
                    "app version: ${AndroidUtils.getVersionName(activity)}\n" +
                    "system version: ${AndroidUtils.getSystemVersion()}\n" +
                    "android board:${Build.BOARD}\n" +
                    "android model:${Build.MODEL}\n" +
                    "user id:${userDataManager.userStore.usrId}\n"
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showSendEMailDialog()
        }
    }

    private fun showSendEMailDialog() {
        // A single Ok action that closes the dialog, telling the user that no mail account is set
        // up to send feedback.
        val messageDialogBuilder = QMUIDialog.MessageDialogBuilder(mActivity)
            .setTitle(R.string.no_mail_accounts)
            .setMessage(R.string.enable_send_email)
        showDialog(messageDialogBuilder.addAutoDismissAction("Ok"))
    }

}

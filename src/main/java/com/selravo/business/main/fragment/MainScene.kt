/*
 * Hosts the main screen: a bottom bar wired to five tab scenes, badge observers that keep tab
 * counters in sync, and event-bus listeners for deep links, session expiry, new matches, tab
 * switches and coin toasts. After initView finishes setup and logs in to IM, checkTask queues
 * onboarding steps on an OrderTask under fixed ids: profile fill, match gender, location,
 * notifications, photo verification and the discount VIP page. onResume advances that queue with
 * doNextTask and then runs checkTask again, and viewModel.checkTask triggers the same check. The
 * status bar is hidden only while the match search tab is selected.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.bytedance.scene.Scene
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tapadoo.alerter.Alerter
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.analytics.AnalyticsManager
import com.selravo.analytics.FirebaseAnalyticsHelper
import com.selravo.api.enums.AccountActiveStatus
import com.selravo.api.enums.MainPage
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.event.MatchedFromPage
import com.selravo.api.event.MessageNewTokenEvent
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.RefreshUserInfoEvent
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.account.fragment.fill.AccountFillScene
import com.selravo.business.account.fragment.verification.PhotoVerificationScene
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.main.dialog.PhotoDestroyedDialog
import com.selravo.business.main.view.bottombar.setupWithBottomBar
import com.selravo.business.main.viewmodel.MainViewModel
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.SimpleChildSceneLifecycleCallbacks
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setFadeInAnimation
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.postEvent
import com.selravo.common.utils.OrderTask
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.LoginCache
import com.selravo.core.event.SessionExpireEvent
import com.selravo.core.event.ShowCoinsEvent
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMainFragmentBinding
import com.selravo.im.IMManager
import com.selravo.im.PhotoDestroyedEvent
import com.free.hookup.dating.apps.wild.api.CoinsTypeMessage
import com.selravo.utils.DeepLinkEvent
import com.selravo.utils.showRateUsDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainScene : BaseScene<BusiMainFragmentBinding>(R.layout.busi_main_fragment) {
    val viewModel by viewModel<MainViewModel>()
    /**
     * Queue for the onboarding screens. Tasks are added by id in checkTask and the showSaveVipPage
     * observer, and advanced in onResume.
     */
    private val orderTask = OrderTask()
    /**
     * Becomes true once the profile-fill task has run. After that, incomplete profile fields alone
     * no longer queue it again, and only AccountStore.needFill can.
     */
    private var hasFillProfile = false
    /**
     * Guards the one-time switch of the contacts tab into red-dot mode.
     */
    private var prospectsRedMode = false

    companion object {
        /**
         * Task ids passed to orderTask. onResume compares the current id against
         * TASK_TAKE_VERIFICATION_PHOTO.
         */
        private const val TASK_FILL_USER_INFO = 100L
        private const val TASK_ADD_BLOCK_CONTACTS = 101L
        private const val TASK_FIX_LOCATION_SETTINGS = 102L
        private const val TASK_ENABLE_NOTIFICATION_SETTINGS = 103L
        private const val TASK_TAKE_VERIFICATION_PHOTO = 104L
        private const val TASK_SHOW_DISCOUNT_VIP_PAGE = 105L
    }


    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tab positions follow this linkedMapOf's insertion order: match 0, contacts 1, messages
        // 2, feed 3, account 4. The changeTab indices below rely on that order.
        binding.mainBottomTab.setupWithBottomBar(
            this,
            binding.mainContentContainer.id, linkedMapOf(
                R.id.matchFragment to MatchScene(),
                R.id.contactFragment to ContactScene(),
                R.id.messageFragment to MessageScene(),
                R.id.feedFragment to FeedScene(),
                R.id.accountFragment to AccountScene()
            )
        )

        registerChildSceneLifecycleCallbacks(object : SimpleChildSceneLifecycleCallbacks() {
            override fun onSceneResumed(scene: Scene) {
                super.onSceneResumed(scene)
                // Every child resume re-checks the status bar, so switching tabs shows or hides
                // it.
                showOrHideStatusBar()
                // The contacts tab switches to red-dot mode once it has been opened
                if (scene is ContactScene && !prospectsRedMode) {
                    // Set before changing the tab, so later resumes of ContactScene skip this
                    // block.
                    prospectsRedMode = true
                    binding.mainBottomTab.changeTab(1) {
                        it.redDotMode = true
                    }
                }
            }
        }, false)
        // The view model gets the lifecycle first. Analytics identity is then taken from
        // AccountStore, and IM login uses the same user id and session id.
        viewModel.init(lifecycle)
        FirebaseAnalyticsHelper.init()
        AnalyticsManager.setUserId(AccountStore.userId)
        AnalyticsManager.setGender(AccountStore.gender)
        AnalyticsManager.setAge(AccountStore.age)
        AnalyticsManager.requestSafetyNet()
        IMManager.instance.login(AccountStore.userId, AccountStore.sessionId)
    }

    override fun dataObserver() {
        super.dataObserver()
        LiveEventBus.get(DeepLinkEvent::class.java).observe(this) {
            // Any deep link simply jumps to the match search tab. The event's content is not read.
            postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
        }

        BadgeLiveDataManager.prospectsCount.observe(this) { count ->
            binding.mainBottomTab.changeTab(1) {
                it.count = count
            }
        }
        // The messages badge carries both the red-dot flag and the count, destructured from one
        // value.
        BadgeLiveDataManager.messagesCount.observe(this) { (show, count) ->
            binding.mainBottomTab.changeTab(2) {
                it.redDotMode = show
                it.count = count
            }
        }
        BadgeLiveDataManager.feedCount.observe(this) { count ->
            binding.mainBottomTab.changeTab(3) {
                // Red-dot mode applies only when unreadVoteCount is exactly 0. A null value
                // compares unequal to 0 and gives false.
                it.redDotMode = BadgeLiveDataManager.unreadVoteCount.value==0
                it.count = count
            }
        }
        BadgeLiveDataManager.photoVerificationNotSet.observe(this) { show ->
            binding.mainBottomTab.changeTab(4) {
                // The account tab is always in red-dot mode. A count of 1 marks the missing photo
                // verification, and 0 clears it.
                it.redDotMode = true
                it.count = if (show) {
                    1
                } else {
                    0
                }
            }
        }

        LiveEventBus.get(PhotoDestroyedEvent::class.java).observe(this) {
            if (AccountStore.isLogin) {
                PhotoDestroyedDialog.show()
            }
        }

        LiveEventBus.get(SessionExpireEvent::class.java).observe(this) {
            // Acts only while logged in, so repeated expiry events after logout do nothing.
            if (AccountStore.isLogin) {
                AccountStore.logout()
                SplashActivity.toLogin(requireActivity())
            }
        }

        LiveEventBus.get(MessageNewTokenEvent::class.java).observe(this) {
            viewModel.uploadPushToken(it.token)
        }

        LiveEventBus.get(RefreshUserInfoEvent::class.java).observe(this) {
            viewModel.refreshUser()
        }

        LiveEventBus.get(NewMatchedEvent::class.java).observe(this) {
            // Skipped while another alert is on screen. The rate-us call below still runs for
            // every match event.
            if (!Alerter.isShowing()) {
                Alerter.create(requireActivity()).setEnterAnimation(R.anim.alerter_slide_in_from_top_v2)
                    .setExitAnimation(R.anim.alerter_slide_out_to_top_v2)
                    .setIcon(R.drawable.match_profile_like).setText(
                        getString(
                            R.string.you_like_each_other, it.user.username
                        )
                    ).setBackgroundColorRes(R.color.main).show()
            }
            showRateUsDialog(
                getString(R.string.match_love_app)
            )
            // The chat scene opens only for matches made from the card stack. Other sources get
            // just the alert and the rate-us call.
            if (it.fromPage == MatchedFromPage.CardStack) {
                push(
                    ChatScene::class, ChatScene.createArguments(
                        it.user
                    )
                ) {
                    setSlideTopAnimation(requireActivity())
                }
            }
        }

        LiveEventBus.get(SwitchHomePageEvent::class.java).observe(this) {
            binding.mainBottomTab.selectTabAt(it.tabPage, false)
        }
        LiveEventBus.get(ShowCoinsEvent::class.java).observe(this) {
            val result=CoinsTypeMessage.parseCoinsTypeString(it.model)
            // A blank parse result shows no toast.
            if (result.isNotBlank()){
                showShortToast(R.drawable.pop_icon_coins, result)
            }

        }
        viewModel.showSaveVipPage.observe(this) {
            // Re-checks the discount gate before queuing. The task stores the current time when it
            // runs, before pushing the VIP page.
            if (LoginCache.checkShowDiscountVipPage()) {
                orderTask.addTask(TASK_SHOW_DISCOUNT_VIP_PAGE) {
                    LoginCache.lastVipSavePageTime = System.currentTimeMillis()
                    PayVipScene.pushVipPage(this, VIPPrivileges.SVIP_FROM_SAVE)
                }
            }
        }
        viewModel.checkTask.observe(this) {
            checkTask()
        }
    }

    private fun checkTask() {
        // Records the first registered user id only while none is stored, so later accounts do not
        // overwrite it.
        if (AccountStore.isRegister && AppCache.installRegisterUserId.isBlank()) {
            AppCache.installRegisterUserId = AccountStore.userId
        }
        // Queued when needFill is set, or, before the fill has run, when any profile field is
        // unset. For example, aboutMe "hi", intention 2, bodyType 1, ethnicity 3, tags 0, tags2 0
        // and heightFeet 5 still queue it, because both tag sets are 0.
        if (AccountStore.needFill || (!hasFillProfile && (AccountStore.aboutMe.isBlank() || AccountStore.intention == 0 || AccountStore.bodyType == 0 || AccountStore.ethnicity == 0 || ((AccountStore.tags == 0L && AccountStore.tags2 == 0L) || AccountStore.heightFeet == 0)))) {
            orderTask.addTask(TASK_FILL_USER_INFO) {
                push(AccountFillScene::class) {
                    setFadeInAnimation(requireActivity())
                }
                // Set when the task runs, not when it is queued, so a queued but not yet run fill
                // can be queued again on the next check.
                hasFillProfile = true
            }
        }
        // A matchGender of 0 queues BlockContactsTabScene, opened with createArguments(true).
        if (AccountStore.matchGender == 0) {
            orderTask.addTask(TASK_ADD_BLOCK_CONTACTS) {
                push(
                    BlockContactsTabScene::class, BlockContactsTabScene.createArguments(true)
                ) {
                    setFadeInAnimation(requireActivity())
                }
            }
        }

        if (!CheckLocationSettingsScene.check(requireSceneContext())) {
            orderTask.addTask(TASK_FIX_LOCATION_SETTINGS) {
                push(
                    CheckLocationSettingsScene::class
                ) {
                    setFadeInAnimation(requireActivity())
                }
            }
        }
        // The flag is set when the task is queued, not when it runs, so later checks skip this
        // task even before the screen has appeared.
        if (!NotificationManagerCompat.from(requireSceneContext()).areNotificationsEnabled() && !LoginCache.showNotificationSetting) {
            LoginCache.showNotificationSetting = true
            orderTask.addTask(TASK_ENABLE_NOTIFICATION_SETTINGS) {
                push(EnableNotificationScene::class) {
                    setFadeInAnimation(requireActivity())
                }
            }
        }

        // Queued when the user is unverified, or when the account is suspicious and the photo is
        // in any state except verified.
        if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusNotVerify.type || (AccountStore.active == AccountActiveStatus.ActiveStatusSuspicious.type && AccountStore.photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusVerified.type)) {
            orderTask.addTask(TASK_TAKE_VERIFICATION_PHOTO) {
                push(
                    PhotoVerificationScene::class,
                    PhotoVerificationScene.createArguments(true)
                ) {
                    setFadeInAnimation(requireActivity())
                }
            }
        }
        if (LoginCache.checkShowDiscountVipPage()) {
            orderTask.addTask(TASK_SHOW_DISCOUNT_VIP_PAGE) {
                LoginCache.lastVipSavePageTime = System.currentTimeMillis()
                PayVipScene.pushVipPage(this, VIPPrivileges.SVIP_FROM_SAVE)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs before doNextTask. If the verification task is still the current one when this
        // scene resumes, the register flag is cleared before the queue moves on.
        if (orderTask.currentTaskId() == TASK_TAKE_VERIFICATION_PHOTO) {
            AccountStore.isRegister = false
        }
        orderTask.doNextTask()
        showOrHideStatusBar()
        // The queue is advanced first and then rebuilt from current account state on each resume.
        checkTask()
    }

    private fun showOrHideStatusBar() {
        // The match search tab is the only one drawn without a status bar.
        if (binding.mainBottomTab.selectedIndex == MainPage.MatchSearch.index) {
            requireActivity().hideStatusBar()
        } else {
            requireActivity().showStatusBar()
        }
    }

}

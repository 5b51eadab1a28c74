/*
 * Runs the swipe-card match screen: it fills a card stack with candidate profiles from
 * MatchViewModel, handles like, pass and other card actions, and shows first-use guides and tips.
 * requestSearch picks one of three sources for the next batch: review of passed profiles, a repeat
 * request with the stored hstId, or a fresh one-off location fix. dataObserver wires view-model
 * results and app-wide LiveEventBus events into the adapter, and the requestSuccess handler
 * records hstId, reviewTs, reviewMode and lastLocationTime, which the next requestSearch and
 * onResume read. Card removal happens locally in the adapter before or alongside the view-model
 * call, so the list can change without a reload.
 */
package com.selravo.business.main.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SparseLongArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.ktx.isDestroyed
import com.bytedance.scene.ktx.requestPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.api.enums.ConnectionsPage
import com.selravo.api.enums.MainPage
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.DistanceTypeChangedEvent
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.event.ShareProfileEvent
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.api.ui.profile.ProfileActionListener
import com.selravo.api.ui.profile.ProfileDetailView
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.imageviewer.MediaModel
import com.selravo.business.imageviewer.MediaViewer
import com.selravo.business.main.adapter.BrowseAdapter
import com.selravo.business.main.dialog.OutOfLikesDialog
import com.selravo.business.main.view.GuideLikeOrDislikeView
import com.selravo.business.main.viewmodel.MatchViewModel
import com.selravo.business.match.fragment.PreferencesScene
import com.selravo.business.match.fragment.ReportScene
import com.selravo.business.match.fragment.SendSuperLikeScene
import com.selravo.business.match.fragment.ViewSuperLikeNoteScene
import com.selravo.business.pay.fragment.BoostDialogScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.checkPermissionGranted
import com.selravo.common.base.scene.pushDialog
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideLeftAnimation
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.isPastTime
import com.selravo.common.ext.jumpNotificationSettings
import com.selravo.common.ext.postEvent
import com.selravo.common.widget.cardstack.CardStackListener
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.LoginCache
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.core.location.ILocationObserver
import com.selravo.core.location.SmartLocationManager
import com.selravo.databinding.BusiMainMatchFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.DeepLinkEvent
import com.selravo.utils.shareUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MatchScene : BaseScene<BusiMainMatchFragmentBinding>(R.layout.busi_main_match_fragment),
    ProfileActionListener, CardStackListener {

    enum class ReviewMode(val mode: Int) {
        Not(0), ReviewLike(1), ReviewDislike(2)
    }

    companion object {
        /**
         * 30 minutes in milliseconds (30 × 60 × 1000 = 1,800,000). Within this window the stored
         * hstId is reused; after it, a new location fix is taken.
         */
        private const val RESEARCH_INTERVAL = 30 * 60 * 1000
    }

    /**
     * Time of the last non-empty result. It is reset to 0 when a result comes back empty, so the
     * next search with an hstId always falls outside the 30-minute window.
     */
    private var lastLocationTime: Long = 0L
    /**
     * Taken from each successful response; a value above 0 lets requestSearch call reviewPassed
     * with it while reviewMode is on.
     */
    private var reviewTs: Long = 0L
    private val viewModel: MatchViewModel by viewModel()
    private val matchUsersAdapter: BrowseAdapter by lazy {
        BrowseAdapter(this, this)
    }
    /**
     * Taken from each successful response and passed back to getMatchUsers. An empty value means
     * the next search must go through a location fix.
     */
    private var hstId: String = ""
    /**
     * Starts true, is set true after a non-empty result and false after an empty one or a
     * ReSearchEvent. It only matters together with reviewTs > 0.
     */
    private var reviewMode: Boolean = true
    /**
     * Created on first use. Its callback calls showGuideView again, so once the like guide has set
     * its flag, a later call moves on to the pass guide.
     */
    private val guideLikeOrDislikeView by lazy {
        GuideLikeOrDislikeView(requireActivity()) {
            showGuideView()
        }
    }

    override fun getDataBindConfig(): DataBindingConfig {
        // Exposes the view model to the layout under the BR.viewModel variable.
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The scene is both the stack listener (onCardDismiss) and, through the adapter, the
        // per-card action listener.
        binding.cardStackView.setListener(this)
        binding.cardStackView.setAdapter(matchUsersAdapter)
    }

    /**
     * Hidden accounts get the hidden state, and a missing fine-location permission gets the error
     * state with retry. Otherwise, with loading shown, it picks one source. If reviewMode is on
     * and reviewTs > 0, it calls reviewPassed. If an hstId exists and less than 30 minutes have
     * passed since lastLocationTime, it calls getMatchUsers with that hstId. Otherwise it gets a
     * location, uploads it, and then searches. reLocation only clears hstId, so it does not skip
     * the review branch.
     */
    @SuppressLint("MissingPermission")
    private fun requestSearch(reLocation: Boolean) {
        if (AccountStore.setting.hideFromAll == TrueOrFalse.True.type) {
            showHidden()
        } else if (checkPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.cardStackLoading.showLoading()
            if (reLocation) {
                hstId = ""
            }
            val currentTime = System.currentTimeMillis()
            // Example: after a non-empty result with reviewTs 5, reviewMode is true, so this
            // branch wins even when reLocation is true. ReSearchEvent sets reviewMode false first
            // to avoid it.
            if (reviewMode && reviewTs > 0) {
                lifecycleScope.launch {
                    delay(1_000)
                    viewModel.reviewPassed(reviewTs)
                }
            } else if (hstId.isNotBlank()
                && currentTime - lastLocationTime < RESEARCH_INTERVAL
            ) {
                // Example: lastLocationTime set 10 minutes ago gives 600,000 < 1,800,000, so the
                // stored hstId is reused without a new fix.
                lifecycleScope.launch {
                    delay(1_000)
                    viewModel.getMatchUsers(hstId)
                }
            } else {
                // A null location is treated like a network failure and shows the retry state. A
                // non-null one is uploaded before getMatchUsers runs without an hstId.
                SmartLocationManager.instance.getOnceLocation(this, object :
                    ILocationObserver {
                    override fun onResult(location: Location?) {
                        if (location != null) {
                            Timber.d("onLocationResult %s", location)
                            viewModel.uploadLocation(location)
                            viewModel.getMatchUsers()
                        } else {
                            Timber.d("onLocationFailed")
                            showNetError()
                        }
                    }
                })
            }
        } else {
            // Reached only when fine location is not granted.
            showNetError()
        }
    }

    /**
     * Register order does not matter, but each observer is tied to this scene's lifecycle through
     * observe(this).
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun dataObserver() {
        super.dataObserver()
        LiveEventBus.get(DeepLinkEvent::class.java).observe(this) {
            viewModel.getShareProfile()
        }
        // Clears the pending shared profile to null, which its observer ignores, so it is not
        // re-inserted after the list is wiped. It also turns off review mode so that
        // requestSearch(true) takes the location path.
        LiveEventBus.get(ReSearchEvent::class.java).observe(this) {
            //强制刷新research
            reviewMode = false
            viewModel.getShareProfile.value = null
            matchUsersAdapter.setList(null)
            requestSearch(true)
        }
        // Only Block, Like and DisLike remove a card, matched by userId. If the user is not in the
        // list, indexOfFirst gives -1 and nothing changes.
        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) {
            if (it.actionType == ProfileActionType.Block
                || it.actionType == ProfileActionType.Like
                || it.actionType == ProfileActionType.DisLike
            ) {
                val index = matchUsersAdapter.getData().indexOfFirst { model ->
                    model.userId == it.userId
                }
                if (index != -1) {
                    matchUsersAdapter.removeAt(index)
                }
            }
            Timber.d("UserProfileActionEvent: ${it.actionType}, userId: ${it.userId}, count: ${matchUsersAdapter.getItemCount()}")
        }
        // Distance type and VIP state change how every card is bound, so all cards are rebound
        // rather than one item.
        LiveEventBus.get(DistanceTypeChangedEvent::class.java).observe(this) {
            matchUsersAdapter.notifyDataSetChanged()
        }
        LiveEventBus.get(UpgradeVipEvent::class.java).observe(this) {
            matchUsersAdapter.notifyDataSetChanged()
        }
        // Moves the shared user to the top. Index 0 leaves the list unchanged. Index 3 removes the
        // user and re-inserts at 0. Index -1, not present, only inserts at 0. The match uses model
        // equality, not userId.
        LiveEventBus.get(ShareProfileEvent::class.java).observe(this) { model ->
            val user = model.user
            val index = matchUsersAdapter.getData().indexOfFirst { item ->
                item == user
            }
            if (index != 0) {
                if (index > 0) {
                    matchUsersAdapter.remove(user)
                }
                matchUsersAdapter.insert(0, user)
            }
        }
        // The emitted profile is put back on top of the stack. Then, after 300 ms, the
        // out-of-likes dialog opens.
        viewModel.payVip.observe(this) {
            matchUsersAdapter.insert(0, it)
            lifecycleScope.launch {
                delay(300)
                // Option 0 opens the VIP page for unlimited likes, and option 1 switches the main
                // page to Connections on the I Like tab. Any other index does nothing.
                OutOfLikesDialog.show { index: Int ->
                    when (index) {
                        0 -> {
                            PayVipScene.pushVipPage(this@MatchScene, VIPPrivileges.VIP_UNLIMITED_LIKES)
                        }
                        1 -> {
                            postEvent(
                                SwitchHomePageEvent(
                                    MainPage.Connections.index,
                                    ConnectionsPage.ILike.index
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        // Same move-to-top rule as the ShareProfileEvent handler. Null is skipped because
        // ReSearchEvent resets this value to null.
        viewModel.getShareProfile.observe(this) { model ->
            if (model == null) return@observe
            val index = matchUsersAdapter.getData().indexOfFirst { item ->
                item == model
            }
            if (index != 0) {
                if (index > 0) {
                    matchUsersAdapter.remove(model)
                }
                matchUsersAdapter.insert(0, model)
            }
        }
        // Stores hstId and reviewTs for the next requestSearch and replaces the whole card list.
        viewModel.requestSuccess.observe(this) {
            Timber.d("调试 %s", AccountStore.userId)
            hstId = it.hstId
            reviewTs = it.reviewTs
            matchUsersAdapter.setList(it.data)
            // Empty result: the empty state is shown, review mode is turned off and the time is 0,
            // so onResume re-searches. Non-empty result: the guide is shown, review mode is on and
            // the time is now.
            lastLocationTime = if (matchUsersAdapter.getItemCount() == 0) {
                showDataEmpty()
                reviewMode = false
                0L
            } else {
                showGuideView()
                reviewMode = true
                System.currentTimeMillis()
            }
        }
        viewModel.requestFailure.observe(this) {
            showNetError()
        }
        // The pair's first value supplies the username for the title, and the second is appended
        // after the share title text.
        viewModel.shareProfile.observe(this) {
            requireActivity().shareUrl(
                title = getString(
                    R.string.profile_share_title_format,
                    it.first.username
                ),
                shareContent = "${getString(R.string.user_share_title)} ${it.second}"
            )
        }
        viewModel.showRateUsPage.observe(this) {
            showRateUs(it)
        }
        // Non-cancelable prompt after a like. "Turn on" either requests the permission or opens
        // the system notification settings.
        viewModel.showEnableSettingNotificationPage.observe(this) { user ->

            MessageDialog
                .show(
                    getString(R.string.you_have_like_user_format, user.username),
                    getString(
                        R.string.turn_on_notification_message,
                        user.username
                    )
                )
                .setCancelable(false)
                .setCancelButton(R.string.button_no)
                .setOkButton(R.string.button_turn_on) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // POST_NOTIFICATIONS is a runtime permission only from Android 13
                        // (TIRAMISU). The result callback is empty, so the outcome is not handled
                        // here.
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        ) {

                        }
                    } else {
                        requireActivity().jumpNotificationSettings()
                    }
                    false
                }
                .show()

        }
    }

    /**
     * Re-searches when the data is stale or the stack is empty. Otherwise it only re-shows the
     * guide.
     */
    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        // Example: a last result 31 minutes ago gives 1,860,000 > 1,800,000, so it re-searches.
        // Also, lastLocationTime 0 after an empty result always re-searches.
        if (currentTime - lastLocationTime > RESEARCH_INTERVAL || matchUsersAdapter.getData().isEmpty()) {
            requestSearch(true)
        } else if (matchUsersAdapter.getItemCount() > 0) {
            showGuideView()
        }
    }

    /**
     * The "MatchScroll" argument marks the source screen for the super-like scene.
     */
    override fun sendNote(user: UserProfileModel, photoId: String?) {
        push(
            SendSuperLikeScene::class,
            SendSuperLikeScene.createArguments(user, "MatchScroll", photoId)
        ) {
            setSlideLeftAnimation(requireActivity())
        }
    }

    override fun viewNote(user: UserProfileModel) {
        push(
            ViewSuperLikeNoteScene::class,
            ViewSuperLikeNoteScene.createArguments(user)
        ) {
            setSlideTopAnimation(requireActivity())
        }
    }

    /**
     * If the first-pass tip is shown instead, the card stays and the tip's OK button calls
     * disLikeUser without removing it locally.
     */
    override fun dislikeProfile(user: UserProfileModel) {
        if (showFirstDisLikeDialogTips(user)) {
            return
        }
        matchUsersAdapter.remove(user)
        viewModel.disLikeUser(user)
    }

    /**
     * Runs the daily-limit check first, then the first-use tip. The card is removed and likeUser
     * is called only if neither stops it.
     */
    override fun likeProfile(user: UserProfileModel) {
        if (checkMaxDailyBrowseNumber(user.likedMe)) {
            return
        }
        if (showFirstLikeDialogTips(user)) {
            return
        }
        matchUsersAdapter.remove(user)
        viewModel.likeUser(user)
    }

    override fun openChatView(user: UserProfileModel) {
        push(ChatScene::class, ChatScene.createArguments(user)) {
            setSlideTopAnimation(requireActivity())
        }
    }

    override fun boostProfile(user: UserProfileModel) {
        pushDialog(BoostDialogScene::class)
    }

    override fun shareProfile(user: UserProfileModel) {
        viewModel.shareProfile(user)
    }

    override fun actionProfile(user: UserProfileModel) {
        showActionDialog(user)
    }

    /**
     * Only users who are not SVIP are sent to the upgrade page; SVIP users get no action here.
     */
    override fun clickLastLogin(user: UserProfileModel) {
        if (!AccountStore.isSVIP) {
            PayVipScene.pushVipPage(this, VIPPrivileges.SVIP_LAST_SEEN)
        }
    }

    /**
     * Builds the viewer list in order: public photos first, then private entries. Each public item
     * is a video if videoUrl is not blank, using smallPicture as its first frame, and an image
     * from bigPicture otherwise.
     */
    override fun imageViewer(user: UserProfileModel, view: View, position: Int) {
        val mediaList = arrayListOf<MediaModel>()
        user.publicPhotos?.ifEmpty { null }?.forEach { photo ->
            if (photo.videoUrl.isBlank()) {
                mediaList.add(MediaModel.createImage(Uri.parse(photo.bigPicture), null))
            } else {
                mediaList.add(
                    MediaModel.createVideo(
                        firstImage = Uri.parse(photo.smallPicture),
                        videoUri = Uri.parse(photo.videoUrl)
                    )
                )
            }
        }
        // Private photos not loaded but counted give one locked entry with the count. Loaded ones
        // give one locked entry for the owner and each photo as an image for others. Example:
        // three public photos, null private photos and a private count of 2 give four entries.
        if (user.privatePhotos.isNullOrEmpty()) {
            if (user.privatePhotosCount > 0) {
                mediaList.add(MediaModel.createPrivatePhoto(user.privatePhotosCount))
            }
        } else {
            if (user.isOwner()) {
                mediaList.add(MediaModel.createPrivatePhoto(user.privatePhotos!!.size))
            } else {
                user.privatePhotos!!.forEach { photo ->
                    mediaList.add(MediaModel.createImage(Uri.parse(photo.bigPicture), null))
                }
            }
        }
        // The position is applied to the combined list; since public photos come first, it indexes
        // them directly.
        MediaViewer.start(requireActivity()) {
            this.position = position
            recordStayTime()
            addMedias(mediaList)
        }
    }

    override fun reportStayTime(
        actionType: ProfileActionType,
        user: UserProfileModel,
        time: SparseLongArray
    ) {
        viewModel.reportStayPhotoTime(actionType, user, time)
    }

    /**
     * Fires when the stack runs out. reLocation is false, so the stored hstId can be reused within
     * the 30-minute window.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCardDismiss(count: Int) {
        if (count == 0) {
            requestSearch(false)
        }
    }

    /**
     * Blocks a like only when all three hold: the user has not liked me (likeMe == 0), the next
     * allowed match time has not passed and the account is not VIP. It then shows the out-of-likes
     * dialog with the same two options as the payVip handler and returns true.
     */
    private fun checkMaxDailyBrowseNumber(likeMe: Int): Boolean {
        if (likeMe == 0 && !LoginCache.startMatchNextTime.isPastTime() && !AccountStore.isVIP) {
            OutOfLikesDialog.show { index: Int ->
                when (index) {
                    0 -> {
                        PayVipScene.pushVipPage(this, VIPPrivileges.VIP_UNLIMITED_LIKES)
                    }
                    1 -> {
                        postEvent(
                            SwitchHomePageEvent(
                                MainPage.Connections.index,
                                ConnectionsPage.ILike.index
                            )
                        )
                    }
                    else -> {}
                }
            }
            return true
        }
        return false
    }

    /**
     * Shows the tip once and marks it shown before display, so a dismissed tip never returns.
     * Returns true to tell the caller to stop.
     */
    private fun showFirstDisLikeDialogTips(user: UserProfileModel): Boolean {
        if (!AppCache.shownFirstDisLikeDialogTips) {
            AppCache.shownFirstDisLikeDialogTips = true
            MessageDialog(
                getString(R.string.match_first_dislike_title_format, user.username),
                tipText(R.string.match_first_dislike_message)
            )
                .setCancelable(false)
                .setOkButton(R.string.match_not_interested) { _, _ ->
                    viewModel.disLikeUser(user)
                    false
                }.setCancelButton(R.string.button_dismiss)
                .show()
            return true
        }
        return false
    }

    /**
     * Same one-time pattern as the pass tip, with a like action on OK. It reads and sets the same
     * AppCache flag as the pass tip.
     */
    private fun showFirstLikeDialogTips(user: UserProfileModel): Boolean {
        if (!AppCache.shownFirstDisLikeDialogTips) {
            AppCache.shownFirstDisLikeDialogTips = true
            MessageDialog(
                getString(R.string.match_first_dislike_title_format, user.username),
                tipText(R.string.match_first_like_message)
            )
                .setCancelable(false)
                .setOkButton(R.string.match_like) { _, _ ->
                    viewModel.likeUser(user)
                    false
                }.setCancelButton(R.string.button_dismiss)
                .show()
            return true
        }
        return false
    }

    /**
     * The second item reads Block or Unblock from blockedByMe, and the click handler uses the same
     * test to decide which action runs.
     */
    private fun showActionDialog(user: UserProfileModel) {
        BottomMenu.show(
            arrayOf(
                getString(R.string.button_report),
                if (user.blockedByMe == TrueOrFalse.False.type) getString(R.string.button_block) else getString(
                    R.string.button_unblock
                )
            )
        )
            .setOnMenuItemClickListener { _, _, index ->
                when (index) {
                    0 -> {
                        push(
                            ReportScene::class,
                            ReportScene.createArguments(user.userId, user.username)
                        ) {
                            setSlideTopAnimation(requireActivity())
                        }
                    }
                    1 -> {
                        // Blocking needs confirmation in a dialog, while unblocking runs at once.
                        if (user.blockedByMe == TrueOrFalse.False.type) {
                            MessageDialog.show(
                                getString(R.string.user_block_desc),
                                ""
                            )
                                .setCancelButton(R.string.button_no)
                                .setOkButton(R.string.user_block_now) { _, _ ->
                                    viewModel.blockUser(user)
                                    false
                                }
                        } else {
                            viewModel.unblockUser(user)
                        }
                    }
                    else -> {}
                }
                false
            }.setCancelButton(R.string.button_cancel)
    }

    /**
     * Retry always searches with relocation, clearing hstId.
     */
    private fun showNetError() {
        binding.cardStackLoading.showNetError {
            requestSearch(true)
        }
    }

    /**
     * The three callbacks are: open preferences, re-review passed profiles (reviewPassed without a
     * timestamp, with loading shown), and track a click and then switch to the Connections I Like
     * tab.
     */
    private fun showDataEmpty() {
        binding.cardStackLoading.showDataEmpty({
            push(PreferencesScene::class)
        }, {
            binding.cardStackLoading.showLoading()
            viewModel.reviewPassed()
        }, {
            AnalyticsManager.trackEvent(
                "AppClick",
                "MatchScroll",
                params = mapOf("click_btn" to "ReviewILiked")
            )
            postEvent(
                SwitchHomePageEvent(
                    MainPage.Connections.index,
                    ConnectionsPage.ILike.index
                )
            )
        })
    }

    /**
     * The retry action calls unHide and then searches again.
     */
    private fun showHidden() {
        binding.cardStackLoading.showProfileHidden {
            viewModel.unHide()
            requestSearch(true)
        }
    }

    /**
     * Returns early and shows nothing under any rule below; it only pushes RateUsScene when none
     * applies. It neither sets lastShowRateUsTime nor changes the count.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showRateUs(hasUsers: Boolean) {
        val now = System.currentTimeMillis()
        val firstShowRateUsTime = AppCache.firstShowRateUsTime.let { if (it == 0L) now else it }
        // The first call only records the time. The local value above uses that time for the
        // checks below.
        if (AppCache.firstShowRateUsTime == 0L) {
            AppCache.firstShowRateUsTime = now
        }
        // At 2 or more recorded shows the page is never pushed from here.
        if (AppCache.matchRateUsCount >= 2) {
            return
        }
        val lastShowRateUsTime = AppCache.lastShowRateUsTime
        // Example: a last show 2 days ago and no users left: 2 days is at least 1 day (86,400,000
        // ms), so the page shows. With users left, 2 days is under 4 days (345,600,000 ms), so it
        // does not.
        if (lastShowRateUsTime == -1L) {
            return
        } else if (lastShowRateUsTime > 0) {
            //第二次显示
            if (now - lastShowRateUsTime < 24 * 60 * 60 * 1000) {
                //小于一天不显示
                return
            }
            if (hasUsers && now - lastShowRateUsTime < 4 * 24 * 60 * 60 * 1000) {
                //有用户时间隔4天
                return
            }
        } else {
            // Never shown before: with users left, it waits 4 days from the first recorded call.
            // Without users, it shows at once, even on the very first call.
            if (hasUsers && now - firstShowRateUsTime < 4 * 24 * 60 * 60 * 1000) {
                //第一次间隔4天
                return
            }
        }
        push(RateUsScene::class)
    }

    /** A first like or pass tip, its {{Like}} or {{Pass}} in the medium type. */
    private fun tipText(resId: Int) = getString(resId).applySpanV2 { _, _ -> arrayOf(TypefaceSpanCompat(FontUtil.medium)) }

    /**
     * Shows the like guide first, then the pass guide, each at most once per install, anchored to
     * the top card's button. It does nothing if the scene is destroyed or the guide is already
     * attached.
     */
    fun showGuideView() {
        if (isDestroyed || guideLikeOrDislikeView.parent != null) return
        if (!AppCache.shownFirstLikeDialogTips) {
            val backgroundColor =
                ContextCompat.getColor(requireSceneContext(), R.color.main)
            guideLikeOrDislikeView.setTextAndColor(backgroundColor, tipText(R.string.match_first_like_message))
            lifecycleScope.launch {
                delay(200)
                // Waits 200 ms before reading child 0. If no ProfileDetailView is there, the flag
                // stays unset, so a later call tries again.
                val profileDetailView =
                    binding.cardStackView.getChildAt(0) as ProfileDetailView? ?: return@launch
                val view =
                    profileDetailView.findViewById<View>(R.id.profile_header_like_btn)
                guideLikeOrDislikeView.show(view)
                AppCache.shownFirstLikeDialogTips = true
            }

        } else if (!AppCache.shownFirstDisLikeDialogTips) {
            // Reached only after the like guide flag is set; it uses the blue color and the pass
            // button as anchor.
            val backgroundColor =
                ContextCompat.getColor(requireSceneContext(), R.color.blue)
            guideLikeOrDislikeView.setTextAndColor(backgroundColor, tipText(R.string.match_first_dislike_message))
            lifecycleScope.launch {
                delay(200)
                val profileDetailView =
                    binding.cardStackView.getChildAt(0) as ProfileDetailView? ?: return@launch
                val view =
                    profileDetailView.findViewById<View>(R.id.profile_header_dislike_btn)
                guideLikeOrDislikeView.show(view)
                AppCache.shownFirstDisLikeDialogTips = true
            }
        }
    }

}

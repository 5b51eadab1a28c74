/*
 * Shows one user's profile, loaded by id through the view model, and reacts to the results through
 * LiveData observers. initView sets the back icon, routes the detail view's callbacks to the proxy
 * listener, shows a loading state and starts the first fetch. dataObserver then fills the detail
 * view on success or offers a retry on error. Actions from the detail view either push other
 * scenes or call view model methods. Profile action events for the same id on the shared bus
 * either close the scene or trigger a refetch.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import android.util.SparseLongArray
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.ConnectionsPage
import com.selravo.api.enums.MainPage
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.api.ui.profile.ProfileActionListener
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.imageviewer.MediaModel
import com.selravo.business.imageviewer.MediaViewer
import com.selravo.business.main.dialog.OutOfLikesDialog
import com.selravo.business.match.viewmodel.UserProfileViewModel
import com.selravo.business.pay.fragment.BoostDialogScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.pushDialog
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.isPastTime
import com.selravo.common.ext.postEvent
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMatchUserProfileFragmentBinding
import com.selravo.utils.showNetError
import com.selravo.utils.shareUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人资料页面
 */
class UserProfileScene :
    BaseScene<BusiMatchUserProfileFragmentBinding>(R.layout.busi_match_user_profile_fragment) {

    /**
     * Keys for the argument bundle; createArguments writes three of them, and the smartArgument
     * delegates below read them back with the same keys.
     */
    companion object {
        private val KEY_USER_PROFILE = "user_profile"
        private val KEY_USER_PROFILE_ID = "user_profile_id"
        private val KEY_USER_FROM_DISLIKE = "user_from_dislike"
        private val KEY_USER_SOURCE = "user_source"

        /**
         * Builds the bundle callers pass when pushing this scene; by default fromDislike is false
         * and source is an empty string.
         */
        fun createArguments(
            userId: String,
            fromDislike: Boolean = false,
            source: String = ""
        ) = bundleOf(
            KEY_USER_PROFILE_ID to userId,
            KEY_USER_FROM_DISLIKE to fromDislike,
            KEY_USER_SOURCE to source
        )
    }

    /**
     * These three values are forwarded unchanged to every getUserProfile call, including refetches
     * and retries.
     */
    private val fromDislike by smartArgument(KEY_USER_FROM_DISLIKE, false)
    private val source by smartArgument(KEY_USER_SOURCE, "")
    private val userId by smartArgument(KEY_USER_PROFILE_ID, "")

    /**
     * Resolved through Koin's viewModel delegate and also bound to the layout as the BR.viewModel
     * variable in getDataBindConfig.
     */
    private val viewModel: UserProfileViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // When the id in the arguments matches the logged-in account, the scene shows a close
        // icon; otherwise it shows a back arrow.
        if (AccountStore.userId == userId) {
            binding.profileBackBtn.setImageResource(R.drawable.icon_btn_close_white_bg)
        } else {
            binding.profileBackBtn.setImageResource(R.drawable.btn_back_blue)
        }

        // Every tap on the detail view goes through the inner proxy listener, which turns it into
        // navigation or a view model call.
        binding.profileDetailView.setListener(ProxyProfileActionListener())
        binding.profileDetailView.makeVideoLifeCycleAware(this)
        // The loading view stays until userProfile emits, which hides it, or requestError replaces
        // it with a retry view.
        binding.profileEmptyView.showLoading()
        viewModel.getUserProfile(userId, fromDislike, source)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only events for the shown user are handled; a DisLike closes the scene, and any other
        // action type refetches the profile so the view shows the new state.
        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) {
            if (it.userId == userId) {
                if (it.actionType == ProfileActionType.DisLike) {
                    pop()
                } else {
                    viewModel.getUserProfile(userId, fromDislike, source)
                }
            }
        }

        // Only the back button id is handled; clicks with other ids are ignored.
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.profile_back_btn -> pop()
            }
        }

        viewModel.userProfile.observe(this) {
            // The !! throws if the view model posts a null profile.
            binding.profileDetailView.setUserProfile(false, it!!)
            binding.profileEmptyView.hide()
        }

        viewModel.requestError.observe(this) {
            // The retry action repeats the same request with the same id, flag and source.
            binding.profileEmptyView.showNetError {
                viewModel.getUserProfile(userId, fromDislike, source)
            }
        }

        // The pair's first value supplies the username for the title; the second value is appended
        // after the share title text, separated by a space.
        viewModel.shareProfileUrl.observe(this) {
            requireActivity().shareUrl(
                getString(R.string.profile_share_title_format, it.first.username),
                "${getString(R.string.user_share_title)} ${it.second}"
            )
        }

        // Same dialog handling as checkMaxDailyBrowseNumber: choice 0 opens the VIP page for
        // unlimited likes, choice 1 switches home to the Connections page's ILike tab and closes
        // this scene, and any other value does nothing.
        viewModel.payVip.observe(this) {
            OutOfLikesDialog.show {
                when (it) {
                    0 -> PayVipScene.pushVipPage(this, VIPPrivileges.VIP_UNLIMITED_LIKES)
                    1 -> {
                        postEvent(
                            SwitchHomePageEvent(
                                MainPage.Connections.index,
                                ConnectionsPage.ILike.index
                            )
                        )
                        pop()
                    }
                }
            }
        }
    }

    /**
     * The menu always has two items, Report at index 0 and Block or Unblock at index 1, and the
     * click handler's which values depend on this order.
     */
    private fun showActionDialog(user: UserProfileModel) {
        val actionList = arrayListOf(getString(R.string.button_report))
        actionList.add(
            when (user.blockedByMe) {
                // Only the exact False type shows Block; any other value shows Unblock, matching
                // the unblock branch below.
                TrueOrFalse.False.type -> getString(R.string.button_block)
                else -> getString(R.string.button_unblock)
            }
        )

        BottomMenu.show(actionList.toTypedArray())
            .setOnMenuItemClickListener { _, _, which ->
                when (which) {
                    0 -> push(ReportScene::class, ReportScene.createArguments(user.userId, user.username)) {
                        setSlideTopAnimation(requireActivity())
                    }
                    1 -> {
                        // Blocking asks for confirmation first, while unblocking runs immediately.
                        if (user.blockedByMe == TrueOrFalse.False.type) {
                            MessageDialog.show(
                                getString(R.string.user_block_desc),
                                ""
                            ).setCancelButton(R.string.button_no)
                                .setOkButton(R.string.user_block_now) { _, _ ->
                                    viewModel.blockUser(user)
                                    false
                                }
                        } else {
                            viewModel.unblockUser(user)
                        }
                    }
                }
                false
            }.setCancelButton(R.string.button_cancel)
    }

    /**
     * 返回true则不能进行点赞了
     */
    private fun checkMaxDailyBrowseNumber(likeMe: Int): Boolean {
        // Stops the like only when all three conditions hold: likeMe is 0, the next-match time has
        // not passed, and the account is not VIP. For example, likeMe = 1 returns false whatever
        // the time or VIP state, so the like goes ahead.
        return if (likeMe == 0
            && !LoginCache.startMatchNextTime.isPastTime()
            && !AccountStore.isVIP
        ) {
            OutOfLikesDialog.show {
                when (it) {
                    0 -> PayVipScene.pushVipPage(this, VIPPrivileges.VIP_UNLIMITED_LIKES)
                    1 -> {
                        postEvent(
                            SwitchHomePageEvent(
                                MainPage.Connections.index,
                                ConnectionsPage.ILike.index
                            )
                        )
                        pop()
                    }
                }
            }
            // True means the dialog was shown and the caller must not send the like.
            true
        } else {
            false
        }
    }

    /**
     * Inner class, so it can use the scene's push, pop, viewModel, source and fromDislike
     * directly.
     */
    inner class ProxyProfileActionListener : ProfileActionListener {
        override fun sendNote(user: UserProfileModel, photoId: String?) {
            push(
                SendSuperLikeScene::class,
                SendSuperLikeScene.createArguments(user, source, photoId)
            ) {
                setSlideTopAnimation(requireActivity())
            }
        }

        override fun viewNote(user: UserProfileModel) {
            push(
                ViewSuperLikeNoteScene::class,
                ViewSuperLikeNoteScene.createArguments(user, fromDislike)
            ) {
                setSlideTopAnimation(requireActivity())
            }
        }

        override fun dislikeProfile(user: UserProfileModel) {
            viewModel.dislikeUser(user)
        }

        override fun likeProfile(user: UserProfileModel) {
            // The like reaches the view model only when the limit check returns false.
            if (!checkMaxDailyBrowseNumber(user.likedMe)) {
                viewModel.likeUser(user)
            }
        }

        override fun openChatView(user: UserProfileModel) {
            push(ChatScene::class, ChatScene.createArguments(user, source)) {
                // The remove predicate matches ChatScene instances only.
                setRemovePredicate {
                    it is ChatScene
                }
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

        override fun clickLastLogin(user: UserProfileModel) {
            // SVIP accounts get no reaction from this tap; all other accounts are sent to the VIP
            // page for the last-seen privilege.
            if (!AccountStore.isSVIP) {
                PayVipScene.pushVipPage(this@UserProfileScene, VIPPrivileges.SVIP_LAST_SEEN)
            }
        }

        /**
         * Stay-time reports are ignored in this scene.
         */
        override fun reportStayTime(
            actionType: ProfileActionType,
            user: UserProfileModel,
            time: SparseLongArray
        ) {
            // nothing todo
        }

        override fun imageViewer(user: UserProfileModel, view: View, position: Int) {
            // Media are collected in order, public photos first and then private entries, so
            // position indexes into this combined list.
            val medias = ArrayList<MediaModel>()
            var publicPhotoList = user.publicPhotos
            // An empty list is set to null so the forEach below is skipped.
            if (publicPhotoList.isNullOrEmpty()) {
                publicPhotoList = null
            }
            publicPhotoList?.forEach {
                // A blank videoUrl makes an image from bigPicture; otherwise a video entry is
                // added, with smallPicture as its cover and videoUrl as its source.
                if (it.videoUrl.isBlank()) {
                    val bigPicture = it.bigPicture.toUri()
                    medias.add(MediaModel.createImage(bigPicture, null))
                } else {
                    medias.add(MediaModel.createVideo(it.smallPicture.toUri(), it.videoUrl.toUri()))
                }
            }

            val privatePhotoList = user.privatePhotos

            if (!privatePhotoList.isNullOrEmpty()) {
                // When isOwner() is true, the private photos collapse into one private-photo entry
                // carrying their count; for example, three private photos become a single entry
                // with count 3. Otherwise each photo is added as a full image.
                if (user.isOwner()) {
                    medias.add(MediaModel.createPrivatePhoto(privatePhotoList.size))
                } else {
                    privatePhotoList.forEach {
                        val bigPicture = it.bigPicture.toUri()
                        medias.add(MediaModel.createImage(bigPicture, null))
                    }
                }
            } else if (user.privatePhotosCount > 0) {
                medias.add(MediaModel.createPrivatePhoto(user.privatePhotosCount))
            }
            // The viewer opens at the tapped position inside the combined list.
            MediaViewer.start(requireActivity()) {
                this.position = position
                addMedias(medias)
            }
        }
    }
}

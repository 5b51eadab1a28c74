/*
 * Hosts the photo verification flow. It reads the stored verification status from AccountStore,
 * pushes it into PhotoVerificationViewModel, and shows one child scene inside
 * userVerificationRootView according to that status. The changeUIByStatus observer maps each
 * status to the waiting scene or the take-photo scene, and the public reviewPhotoScene shows a
 * photo review scene for a given URL. Each swap removes every current child before adding the new
 * one. When the forced argument is true, the back press is swallowed.
 */
package com.selravo.business.account.fragment.verification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.AccountActiveStatus
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel
import com.selravo.common.getStringEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountVerificationFragmentBinding
import com.selravo.res.isFemale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * UserVerification
 */
class PhotoVerificationScene :
    BaseScene<BusiAccountVerificationFragmentBinding>(R.layout.busi_account_verification_fragment) {

    companion object {
        /**
         * Builds the argument bundle that the forced property reads back. Passing true keeps the
         * user from leaving with back.
         */
        fun createArguments(forced: Boolean) = bundleOf(KEY_TAKE_VERIFICATION_FORCED to forced)

        private const val KEY_TAKE_VERIFICATION_FORCED = "take_verification_forced"
    }

    private val viewModel by viewModel<PhotoVerificationViewModel>()

    /**
     * Defaults to false when the argument is missing, so a plain launch allows leaving with back.
     */
    private val forced: Boolean by smartArgument(KEY_TAKE_VERIFICATION_FORCED, false)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Seeds the view model, so the back handler below reads the same flag that was passed in.
        viewModel.forceVerification.value = forced
        // The free-VIP hint shows only when all four conditions hold. For example, freeVIPDays = 3
        // on an unverified female non-VIP account formats the string with 3.
        if (AccountStore.gender.isFemale
            && AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusNotVerify.type
            && AccountStore.setting.freeVIPDays > 0
            && !AccountStore.isVIP
        ) {
            lifecycleScope.launch {
                // Waits half a second before showing the toast. It runs on lifecycleScope, so it
                // is cancelled if the scene is destroyed first.
                delay(500)
                showShortToast(
                    0,
                    getStringEx(
                        R.string.get_free_svip_photo_verified,
                        AccountStore.setting.freeVIPDays
                    )
                )
            }
        }
        val status = AccountStore.photoVerifiedStatus
        viewModel.apply {
            verificationFailed.value = status == PhotoVerifyStatus.VerifyStatusVerifyFailed.type
            // Setting this value triggers the changeUIByStatus observer in dataObserver, which
            // picks the child scene.
            changeUIByStatus.value = status
        }
        // Returning true always consumes the back press. While forceVerification is true nothing
        // else happens, so the user stays on this scene.
        interceptBack {
            if (!viewModel.forceVerification.value) {
                pop()
            }
            true
        }
    }

    fun reviewPhotoScene(url: String) {
        val targetTag = ReviewPhotoScene::class.java.name
        // Returns early if a scene with this tag is already attached, so repeated calls do not
        // stack duplicates.
        if (findSceneByTag(targetTag) != null) {
            return
        }
        val targetScene = ReviewPhotoScene.newInstance(url)
        beginTransaction()
        // Clears every current child inside the same transaction, so the new scene replaces
        // whatever was shown.
        sceneList.forEach {
            remove(it)
        }
        add(
            binding.userVerificationRootView.id,
            targetScene,
            targetTag
        )
        commitTransaction()
    }

    fun takePhotoScene() {
        val targetTag = UserVerificationTakeScene::class.java.name
        // Uses the same guard-then-replace steps as reviewPhotoScene, keyed by the class-name tag.
        if (findSceneByTag(targetTag) != null) {
            return
        }
        beginTransaction()
        sceneList.forEach {
            remove(it)
        }
        add(
            binding.userVerificationRootView.id,
            UserVerificationTakeScene(),
            targetTag
        )
        commitTransaction()
    }

    private fun waitingScene() {
        val targetTag = UserVerificationWaitingScene::class.java.name
        // This is the only path to the waiting scene, and it is reached only from the status
        // observer.
        if (findSceneByTag(targetTag) != null) {
            return
        }
        beginTransaction()
        sceneList.forEach {
            remove(it)
        }
        add(
            binding.userVerificationRootView.id,
            UserVerificationWaitingScene(),
            targetTag
        )
        commitTransaction()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.apply {
            changeUIByStatus.observe(this@PhotoVerificationScene) {
                // Only suspicious accounts can reach the waiting scene, and only with an
                // AI-checked or waiting-verify status. Every other case falls through to the
                // take-photo scene, for example a failed status, or a waiting status on a
                // non-suspicious account.
                if (AccountStore.active == AccountActiveStatus.ActiveStatusSuspicious.type) {
                    if (it == PhotoVerifyStatus.VerifyStatusAiChecked.type) {
                        waitingScene()
                        return@observe
                    }
                    if (it == PhotoVerifyStatus.VerifyStatusWaitingVerify.type) {
                        waitingScene()
                        return@observe
                    }
                }
                takePhotoScene()
            }
        }
    }
}

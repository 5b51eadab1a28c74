/*
 * Builds a task screen with three parts: a top bar showing a title and a numeric badge, a list of
 * tasks, and a footer button that calls the view model. The list is built once in initView from
 * the current AccountStore values. Apart from the always-present login entry, a task is listed
 * only while its condition is still unmet. Tapping a task either calls the view model or pushes
 * another scene. onResume reads the badge view that initView creates and rewrites its text.
 */
package com.selravo.business.account.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.scene.animation.animatorexecutor.NoAnimationExecutor
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.business.account.adapter.TaskAdapter
import com.selravo.business.account.fragment.fill.AccountFillScene
import com.selravo.business.account.model.TaskModel
import com.selravo.business.account.viewmodel.TaskViewModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountTaskFooterViewBinding
import com.selravo.databinding.BusiAccountTaskFragmentBinding
import com.selravo.res.FontUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskScene : BaseScene<BusiAccountTaskFragmentBinding>(R.layout.busi_account_task_fragment) {

    private val adapter = TaskAdapter()

    private val viewModel: TaskViewModel by viewModel()

    /**
     * Assigned inside initView when the badge is built. onResume reads it, so initView must have
     * run before the first resume, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var badgeView: QMUISpanTouchFixTextView

    /**
     * Binds the Koin-provided view model to the layout's viewModel variable.
     */
    override fun getDataBindConfig() = DataBindingConfig(BR.viewModel, viewModel)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The centre of the top bar is a horizontally centred row: the title text followed by the
        // badge.
        val center = LinearLayout(requireSceneContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(TextView(requireSceneContext()).apply {
                typeface = FontUtil.medium
                textSize = 17f
                setTextColor(getColorEx(R.color.black_1))
                setText(R.string.user_task_title)
            })
            // The badge is 18dp tall and at least 18dp wide, with a 9dp radius. A short count
            // therefore draws as a circle, and longer counts stretch into a pill with 3dp side
            // padding.
            addView(QMUISpanTouchFixTextView(requireSceneContext()).apply {
                textSize = 10f
                gravity = Gravity.CENTER
                typeface = FontUtil.regular
                setTextColor(Color.WHITE)
                setPadding(dp(3), 0, dp(3), 0)
                minWidth = dp(18)
                setBackgroundColor(getColorEx(R.color.red_1))
                setRadius(dp(9))
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, dp(18)
                ).apply { marginStart = dp(3) }
                // Keeps a reference to the badge so onResume can update its text later.
                badgeView = this
            })
        }
        // The left image pops this scene and goes back to the previous one.
        customTopBar {
            leftImage {
                pop()
            }
            setCenterView(center)
        }

        // The login task is always added first. Each later task is added only when its check below
        // holds, in this fixed order.
        val list = mutableListOf<TaskModel>()
        list.add(
                TaskModel(
                        R.drawable.user_task_image_login,
                        8,
                        getString(R.string.user_task_log_in)
                )
        )
        // Any emailVerified value other than 1 shows this task, including 0. Tapping it calls
        // viewModel.emailVerify.
        if (AccountStore.emailVerified != 1) {
            list.add(
                    TaskModel(
                            R.drawable.user_task_image_email,
                            5,
                            getString(R.string.user_task_verify_your_email)
                    ) { viewModel.emailVerify() }
            )
        }
        // The public and private photo tasks both open EditProfileScene.
        if (AccountStore.publicPhotos.isEmpty()) {
            list.add(
                    TaskModel(
                            R.drawable.user_task_image_public,
                            5,
                            getString(R.string.user_task_upload_a_public_photo)
                    ) {
                        push(EditProfileScene::class)
                    }
            )
        }
        // Shown only for the not-verified and verify-failed statuses; any other status hides it.
        // No click action is passed for this entry.
        if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusNotVerify.type
                || AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerifyFailed.type) {
            list.add(
                    TaskModel(
                            R.drawable.user_task_image_verify,
                            50,
                            getString(R.string.user_task_verify_your_photo)
                    )
            )
        }
        if (AccountStore.privatePhotos.isEmpty()) {
            list.add(
                    TaskModel(
                            R.drawable.user_task_image_private,
                            5,
                            getString(R.string.user_task_upload_a_private_photo)
                    ) {
                        push(EditProfileScene::class)
                    }
            )
        }
        // One missing field is enough to list a single task. For example, if every field is filled
        // but heightFeet is 0, the task still appears.
        if (AccountStore.aboutMe.isEmpty() || AccountStore.tags == 0L || AccountStore.intention == 0 || AccountStore.heightFeet == 0
                || AccountStore.bodyType == 0 || AccountStore.ethnicity == 0
        ) {
            list.add(
                    TaskModel(
                            R.drawable.user_task_image_fill_info,
                            5,
                            getString(R.string.user_task_complete_profile_detail_info)
                    ) {
                        // Pushes the fill scene with NoAnimationExecutor, so it appears without a
                        // transition.
                        push(AccountFillScene::class) {
                            setAnimation(NoAnimationExecutor())
                        }
                    }
            )
        }

        // The footer is inflated on its own and then added to the adapter as a footer view, so it
        // sits after the task items.
        val footerView = BusiAccountTaskFooterViewBinding.inflate(layoutInflater)
        footerView.taskGetFreeVip.onClick {
            viewModel.getFreeVip()
        }

        val footerDivider = View(requireSceneContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(10))
            setBackgroundResource(R.color.gray_4)
        }
        adapter.addFooterView(footerView.root)
        adapter.setList(list)
        // Attached only after the footer and list are set, so the RecyclerView receives the
        // complete adapter.
        binding.accountTaskRv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge shows the current allCoins value again when the user
        // returns from a pushed scene.
        badgeView.text = AccountStore.coinsStatus.allCoins.toString()
    }
}

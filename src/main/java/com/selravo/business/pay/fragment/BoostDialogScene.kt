/*
 * Shows a dialog where the user either spends a boost or buys more, and it switches between a
 * normal, a boosting and a cooldown layout. initView hides every child view, then draws from the
 * cached status string in LoginCache if there is one, and asks the view model for fresh status.
 * Each status update is stored in boostStatus and passed to refreshStatus, which picks a layout or
 * starts a countdown. The action button either runs boost(), which plays the animation and calls
 * the view model, or pushes PayBoostScene. The dialog pops itself when the animation reports that
 * it has finished.
 */
package com.selravo.business.pay.fragment

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.view.forEach
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.business.pay.model.BoostStatusModel
import com.selravo.business.pay.viewmodel.PayBoostStatusViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseDialogScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.gone
import com.selravo.common.ext.parseObject
import com.selravo.common.ext.twoDigitNumber
import com.selravo.common.ext.visible
import com.selravo.common.getStringExWithNumber
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiPayBoostDialogFragmnetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoostDialogScene :
    BaseDialogScene<BusiPayBoostDialogFragmnetBinding>(R.layout.busi_pay_boost_dialog_fragmnet) {

    private val viewModel by viewModel<PayBoostStatusViewModel>()

    // BoostStatusModel 缓存
    private var boostStatus: BoostStatusModel? = null
    /**
     * Only one timer runs at a time: startTimer cancels the old one before replacing it, and
     * onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getDataBindConfig(): DataBindingConfig =
        DataBindingConfig(BR.viewModel, viewModel)

    override fun initView(savedInstanceState: Bundle?) {
        binding.boostCancelBtn.onClick {
            pop()
        }
        binding.boostGetMoreBtn.onClick {
            startPayBoostScene()
        }
        // 弹窗内部页面动画结束时的回调事件
        binding.boostAnimationView.setBoostListener {
            pop()
        }
        binding.boostActionBtn.onClick {
            val status = boostStatus ?: return@onClick
            // Boosting needs no active cooldown (boostTime exactly 0) and at least one boost left.
            // For example, boostTime 0 with boostCount 0 opens the purchase scene instead.
            if (status.boostTime == 0L && status.boostCount > 0) {
                boost()
            } else {
                startPayBoostScene()
            }
        }
        // Everything stays hidden until a status is known, so no layout flashes before the data
        // decides which one applies.
        binding.boostDialogContainer.forEach {
            it.gone()
        }
        // 首次优先使用本地缓存
        if (LoginCache.boostStatus.isNotBlank()) {
            boostStatus =
                LoginCache.boostStatus.parseObject(BoostStatusModel::class.java)
            refreshStatus()
        } else {
            // 没有本地缓存显示 loading 视图
            binding.boostProgressView.visible()
        }
        // Fetched even when the cache was used; the observer then replaces the cached status and
        // redraws.
        viewModel.getBoostStatus()
    }

    override fun dataObserver() {
        viewModel.boostSuccess.observe(this) {
            // Only tells the animation that the call succeeded; the dialog closes later through
            // the listener set in initView.
            binding.boostAnimationView.success()
        }
        viewModel.boostStatus.observe(this) {
            boostStatus = it
            refreshStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops timer ticks from writing to the binding after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun boost() {
        // Switches to the animation layout before the view model call, so the boost appears to
        // start at once.
        changeUI(BOOST_UI_TYPE_BOOST, 0)
        viewModel.boost()
    }

    private fun startPayBoostScene() {
        push(PayBoostScene::class) {
            clearCurrent()
            setSlideTopAnimation(requireActivity())
        }
    }

    private fun refreshStatus() {
        val status = boostStatus ?: return
        binding.boostProgressView.gone()
        // The normal layout is used only when no cooldown end is set and boost is not 1. Any other
        // combination goes to the timer, even when boostTime is 0.
        if (status.boostTime <= 0 && status.boost != 1) {
            changeUI(BOOST_UI_TYPE_NORMAL, status.boostCount)
        } else {
            startTimer(status.boostTime, status.boostCount)
        }
        requireView().requestLayout()
    }

    private fun startTimer(end: Long, count: Int) {
        changeUI(BOOST_UI_TYPE_TIMER, count)
        // 3 hours, now ---> end
        val millisInFuture = end * 1000 - System.currentTimeMillis()
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows time elapsed within a three-hour window, not time left. With 3,600,000 ms
                // remaining, total is 7,200 s, which gives 02 : 00 : 00.
                val total = (10_800_000 - millisUntilFinished) / 1000
                val second = total % 60
                val minute = total / 60 % 60
                val hour = total / 60 / 60

                val time = hour.twoDigitNumber() +
                        " : " + minute.twoDigitNumber() +
                        " : " + second.twoDigitNumber()
                binding.boostTimerText.text = time
            }

            override fun onFinish() {
                // When the countdown ends, the normal layout returns with the boost count captured
                // when the timer started.
                changeUI(BOOST_UI_TYPE_NORMAL, count)
            }
        }
        countDownTimer?.start()
    }

    /**
     * @param type : 数据变化引起的状态切换的 UI 标签变化分为三种：
     * 1. "普通"：用户没有在 3 小时提速状态可以提速
     * 2. "提速中"：播放提速动画，调用提速接口
     * 3. "冷却中"：倒计时
     */
    fun changeUI(type: Int, count: Int) {
        binding.boostDialogContainer.forEach {
            it.gone()
        }
        when (type) {
            BOOST_UI_TYPE_NORMAL -> {
                binding.boostIconImage.visible()
                binding.boostCountTitleText.visible().text = getStringExWithNumber(count,
                    R.string.pay_boost_singular_boost_format,
                    R.string.pay_boost_plural_boosts_format
                )
                binding.boostActionBtn.visible().setText(R.string.pay_boost_now)
                binding.boostGetMoreBtn.visible()
            }
            BOOST_UI_TYPE_BOOST -> {
                binding.boostCancelBtn.gone()
                // The container itself is hidden as well, which leaves the animation view as the
                // visible content.
                binding.boostDialogContainer.gone()
                binding.boostAnimationView.fadeIn()
                binding.boostAnimationView.start()
            }
            BOOST_UI_TYPE_TIMER -> {
                binding.boostIconImage.visible()
                binding.boostTitleText.visible()
                binding.boostTimerText.visible()
                binding.boostActionBtn.visible().setText(R.string.pay_boost_get_more)
                binding.boostBottomCountText.visible().text = getStringExWithNumber(count,
                    R.string.pay_boost_singular_boost_format,
                    R.string.pay_boost_plural_boosts_format
                )
            }
        }
    }

    companion object {
        private const val BOOST_UI_TYPE_NORMAL = 0
        private const val BOOST_UI_TYPE_BOOST = 1
        private const val BOOST_UI_TYPE_TIMER = 2

    }

}

/*
 * Shows the user's boost status and can start a boost through the server. The status shown is
 * either the number of boosts left with a button to use one, or a countdown while a boost wait is
 * running. On show, any cached status JSON is drawn at once without animation. Then the server
 * status is fetched, its relative "time_to_go" seconds are turned into an absolute epoch second,
 * and the result is drawn and cached. refreshStatus chooses between the count view and start,
 * whose CountDownTimer feeds calculateTime and then displayText. The fields count and time hold
 * the last drawn status and decide what the buttons do.
 */
package com.free.hookup.dating.apps.wild.business.boost

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.ui.BaseActivity
import com.quavimex.ui.kotterknife.bindView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import org.json.JSONObject

class BoostDialog(private val mAct: BaseActivity) : QMUIDialog(mAct) {
    /**
     * Created on first use by addSubscribe, and cleared in onDetachedFromWindow.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private val btnCancel by bindView<QMUIAlphaImageButton>(R.id.btnCancel)
    private val animationView by bindView<BoostView>(R.id.animation)
    private val dialogContainer by bindView<ViewGroup>(R.id.dialogContainer)
    val btnDo by bindView<QMUIButton>(R.id.btnDo)
    val tvOther by bindView<TextView>(R.id.tvOther)
    val tvBoostCount by bindView<TextView>(R.id.tvBoostCount)
    val tvBoostWaitTime by bindView<TextView>(R.id.tvBoostWaitTime)
    private val tvBoostWaitTimeTitle by bindView<TextView>(R.id.tvBoostWaitTimeTitle)

    /**
     * Hour, minute and second parts last computed by calculateTime; only displayText reads them.
     */
    private var mMinutes: Long = 0
    private var mSeconds: Long = 0
    private var mHours: Long = 0
    /**
     * count is the number of boosts left and time is the epoch second when the current wait ends,
     * or 0 when there is none. refreshStatus sets both, and onFinish resets time to 0.
     */
    private var count = 0
    private var time = 0L
    private var mCountDownTimer: CountDownTimer? = null

    init {
        // Layout and listeners are set in the constructor, so the bound views exist before show
        // calls getBoostStatus.
        setContentView(R.layout.dialog_boost)
        setCanceledOnTouchOutside(false)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDialog()
    }

    /**
     * Makes the window full width, content height and centred; it runs from onCreate, once the
     * window exists.
     */
    private fun initDialog() {
        window?.run {
            val params = this.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            this.attributes = params
        }
    }

    private fun initView() {
        btnDo.setShadowColor(Color.parseColor("#61B9E7"))
        btnCancel.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                dismiss()
            }
        }
        btnDo.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                // A boost starts only when no wait is running and at least one boost is left;
                // otherwise the purchase fragment opens and the dialog closes.
                if (time == 0L && count > 0) {
                    boost()
                } else {
                    mAct.start(BuyBoostCountFragment())
                    dismiss()
                }
            }
        }
        tvOther.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                // While a wait runs, this text shows the count and a tap does nothing.
                if (time == 0L) {
                    mAct.start(BuyBoostCountFragment())
                    dismiss()
                }
            }
        }
        // The animation view calls end when its run is over, which closes the dialog.
        animationView.setBoostListener(object : BoostView.onBoostStatusListener {
            override fun end() {
                dismiss()
            }
        })
        // Every content child starts hidden; refreshStatus and start fade in the ones that fit the
        // status.
        for (i in 0 until dialogContainer.childCount) {
            dialogContainer.getChildAt(i).visibility = View.GONE
        }
    }

    override fun show() {
        super.show()
        // Called after super.show, so the views are attached when the status is drawn.
        getBoostStatus()
    }

    private fun getBoostStatus() {
        val boostStatus = CacheStore.getBoostStatus()
        // The cached status is drawn without animation, so the dialog has content before the
        // network answer arrives.
        if (!boostStatus.isNullOrEmpty()) {
            val tmpJo = JsonManager.parseObject(boostStatus)
            refreshStatus(tmpJo, false)
        }
        addSubscribe(
            RestClient.instance.boostStatus().schedulersTransformer().subscribeEx(
                {
                    val tmp = getLong("time_to_go")
                    if (tmp > 0) {
                        //服务器传的是还有多少秒到to_go
                        put("time_to_go", System.currentTimeMillis() / 1000 + tmp)
                    }
                    // Read before the cache is overwritten: views animate only when nothing was
                    // cached, that is, when nothing was drawn yet.
                    val boostStatus = CacheStore.getBoostStatus()
                    refreshStatus(this, boostStatus.isNullOrEmpty())
                    // The stored JSON keeps the absolute time_to_go, so later reads pass it
                    // straight to start without conversion.
                    CacheStore.setBoostStatus(this.toString())
                },
                {
                    Toast.makeText(mAct, errorMessage(), Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * Reads boost_cnt, boost and time_to_go; a missing key makes getInt or getLong throw
     * JSONException.
     */
    private fun refreshStatus(jo: JSONObject, anim: Boolean) {
        count = jo.getInt("boost_cnt")
        val boost = jo.getInt("boost")
        time = jo.getLong("time_to_go")
        QMUIViewHelper.fadeIn(btnDo, 500, null, anim)
        QMUIViewHelper.fadeIn(tvOther, 500, null, anim)
        // The count view is used only when time is not positive and boost is not 1; every other
        // combination goes to the countdown.
        if (time <= 0 && boost != 1) {
            QMUIViewHelper.fadeIn(tvBoostCount, 500, null, anim)
            val old = context.getString(R.string.boost_count_format)
            // The singular form is used when count is 1 or less: "Boosts" is replaced with "Boost"
            // in the format string before formatting, so a count of 0 is singular as well.
            val new = if (count > 1) {
                String.format(old, count)
            } else {
                String.format(old.replace("Boosts", "Boost"), count)
            }
            tvBoostCount.text = new
            btnDo.setText(R.string.boost_now)
            tvOther.text = context.getString(R.string.get_more).uppercase(Locale.getDefault())
            tvOther.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            start(time, count, anim)
        }
    }

    /**
     * time is an absolute epoch second; the timer length is time minus now. For example, time 1000
     * at now 940 gives a 60000 ms timer that ticks each second.
     */
    fun start(time: Long, count: Int, anim: Boolean) {
        QMUIViewHelper.fadeIn(tvBoostWaitTime, 500, null, anim)
        QMUIViewHelper.fadeIn(tvBoostWaitTimeTitle, 500, null, anim)
        btnDo.setText(R.string.get_more)
        val old = mAct.getString(R.string.boost_count_format)
        val new = if (count > 1) {
            String.format(old, count)
        } else {
            String.format(old.replace("Boosts", "Boost"), count)
        }
        tvOther.text = new
        tvOther.setTextColor(Color.parseColor("#B1B1B1"))
        val tmp = time - System.currentTimeMillis() / 1000
        // Cancels the earlier timer, because the cache pass and the network pass can both call
        // start and would otherwise leave two timers writing the same text.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(1000 * tmp, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                calculateTime(millisUntilFinished)
            }

            override fun onFinish() {
                // Resetting the dialog's time lets btnDo start a boost again; count here is the
                // value captured when start ran.
                this@BoostDialog.time = 0L
                QMUIViewHelper.fadeOut(tvBoostWaitTime, 500, null, anim)
                QMUIViewHelper.fadeIn(tvBoostCount, 500, null, anim)
                val old = mAct.getString(R.string.boost_count_format)
                val new = if (count > 1) {
                    String.format(old, count)
                } else {
                    String.format(old.replace("Boosts", "Boost"), count)
                }
                tvBoostCount.text = new
                btnDo.setText(R.string.boost_now)
                tvOther.text = mAct.getString(R.string.get_more).uppercase(Locale.getDefault())
                tvOther.setTextColor(ContextCompat.getColor(mAct, R.color.colorAccent))
            }
        }
        mCountDownTimer?.start()
    }

    fun calculateTime(milliSeconds: Long) {
        // Shows 3 hours minus the time left. With 10,770,000 ms left, (10,800,000 − 10,770,000) /
        // 1000 = 30 s, which displays as 00 : 00 : 30.
        mSeconds = (3 * 60 * 60 * 1000 - milliSeconds) / 1000;
        mMinutes = mSeconds / 60
        mSeconds %= 60
        mHours = mMinutes / 60
        mMinutes %= 60

        displayText()
    }

    private fun displayText() {
        val display = StringBuffer()
        display.append(getTwoDigitNumber(mHours))
        display.append("  :  ")
        display.append(getTwoDigitNumber(mMinutes))
        display.append("  :  ")
        display.append(getTwoDigitNumber(mSeconds))
        tvBoostWaitTime.text = display
    }

    private fun getTwoDigitNumber(number: Long): String {
        // Pads 0 to 9 with a leading zero; any other number, including a negative one, is printed
        // as it is.
        return if (number in 0..9) {
            "0$number"
        } else number.toString()

    }

    override fun onDetachedFromWindow() {
        // Stops pending requests and the timer so that none of them touches views after the dialog
        // is gone.
        super.onDetachedFromWindow()
        compositeDisposable?.clear()
        mCountDownTimer?.cancel()
    }

    private fun addSubscribe(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun boost() {
        // Hides the cancel button and the content so only the animation shows; success tells the
        // animation to finish, and its end callback then dismisses.
        btnCancel.visibility = View.GONE
        dialogContainer.visibility = View.GONE
        QMUIViewHelper.fadeIn(animationView, 300, null, true)
        animationView.start()
        addSubscribe(
            RestClient.instance.boost().schedulersTransformer().subscribeEx(
                {
                    animationView.success()
                    val tmp = getLong("time_to_go")
                    if (tmp > 0) {
                        //服务器传的是还有多少秒到to_go
                        put("time_to_go", System.currentTimeMillis() / 1000 + tmp)
                    }
                    // The new status is only cached, not drawn, because the dialog closes when the
                    // animation ends; the next show reads it.
                    CacheStore.setBoostStatus(this.toString())
                },
                {
                    Toast.makeText(mAct, errorMessage(), Toast.LENGTH_SHORT).show()
                    dismiss()
                })
        )
    }

}

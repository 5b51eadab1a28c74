/*
 * Shows a non-cancelable-by-outside-touch dialog that counts down a given number of seconds,
 * rewriting the content text as hours, minutes and seconds on every one-second tick and dismissing
 * itself when the count reaches zero. A caller starts it through startTotalTimeAndShow, which
 * stores the total, starts the CountDownTimer and then shows the dialog. Tapping the get-more view
 * dismisses the dialog and forwards a back press to the owning activity. When the dialog window
 * detaches, the timer is cancelled.
 */
package com.free.hookup.dating.apps.wild.business.chat.widget

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KActivity

/**
 *
 * Description:聊天 时长 Dialog
 *
 */
class ChatTimeDialog(val activity: KActivity) : Dialog(activity), View.OnClickListener {
    
    /**
     * Held so that onStopCountDownTimer can cancel the running timer.
     */
    private var mCountDownTimer: CountDownTimer? = null
    
    /**
     * Set by startTotalTimeAndShow, and it must be set before initCounter reads it, because the
     * timer length is built from it.
     */
    private var mTotalSeconds: Long = 0L
    private var mSeconds: Long = 0L
    private var mMinutes: Long = 0L
    private var mHours: Long = 0L
    
    private var contentTxt: TextView? = null
    private var submitTxt: TextView? = null
    
    init {
        setContentView(R.layout.dialog_chat_time)
        setCanceledOnTouchOutside(false)
        initView()
    }
    
    private fun initView() {
        contentTxt = findViewById(R.id.content)
        submitTxt = findViewById(R.id.tv_getmore)
        submitTxt!!.setOnClickListener(this)
    }
    
    fun startTotalTimeAndShow(time: Long) {
        this.mTotalSeconds = time
        initCounter()
        show()
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_getmore -> {
                this.dismiss()
                activity.onBackPressed()
            }
        }
    }
    
    private fun initCounter() {
        // CountDownTimer takes milliseconds, so a total of 90 seconds becomes a 90000 ms countdown
        // that ticks every 1000 ms.
        mCountDownTimer = object : CountDownTimer(mTotalSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                calculateTime(millisUntilFinished)
            }
            
            override fun onFinish() {
                // The qualified this is needed because a bare dismiss here would resolve against
                // the anonymous timer object, not the dialog.
                this@ChatTimeDialog.dismiss()
            }
        }.start()
    }
    
    fun onStopCountDownTimer() {
        mCountDownTimer?.let { countDownTimer ->
            countDownTimer.cancel()
        }
    }
    
    /**
     * Cancelling here stops further ticks from writing to contentTxt, and stops onFinish from
     * dismissing, after the window is gone.
     */
    override fun onDetachedFromWindow() {
        onStopCountDownTimer()
        super.onDetachedFromWindow()
    }
    
    // 计算时间
    private fun calculateTime(countMillis: Long) {
        // For example, 3725000 ms gives 3725 s, which splits into 62 min and 5 s, and then 1 h and
        // 2 min, so the text reads 01  :  02  :  05.
        mSeconds = countMillis / 1000
        mMinutes = mSeconds / 60
        mSeconds %= 60
        
        mHours = mMinutes / 60
        mMinutes %= 60
        
        displayText()
    }
    
    // 显示文本
    private fun displayText() {
        val stringBuffer = StringBuffer()
            .append(getTwoDigitNumber(mHours))
            .append("  :  ")
            .append(getTwoDigitNumber(mMinutes))
            .append("  :  ")
            .append(getTwoDigitNumber(mSeconds))
        contentTxt!!.text = stringBuffer
    }
    
    //非两位数字添加0
    private fun getTwoDigitNumber(number: Long): String {
        // Only 0 to 9 gets a leading zero; an hour count above 99 prints all of its digits.
        return if (0 <= number && 9 >= number) {
            "0$number"
        } else {
            "$number"
        }
    }
    
    
}

/*
 * Counts down a chat scene's session, rewriting the timer text once per second as hours, minutes
 * and seconds, then on finish clearing the chat view's bottom margin and running the caller's
 * callback.
 */
package com.selravo.business.chat.fragment

import android.os.CountDownTimer
import android.view.ViewGroup
import com.selravo.common.ext.twoDigitNumber

class ChatSceneCountDownTimer internal constructor(duration: Long,
                                                   private val scene: ChatScene,
                                                   private val onTimerFinished: () -> Unit) : CountDownTimer(duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 3,723,000 ms left gives 3723 s, so seconds 3, minutes 2 and hours 1; hours are
        // never wrapped at 24.
        val totalSeconds = millisUntilFinished / 1000
        val seconds = totalSeconds % 60
        val totalMinute = totalSeconds / 60
        val minute = totalMinute % 60
        val hour = totalMinute / 60
        scene.binding.chatTimerText.text =
            "%s : %s : %s".format(hour.twoDigitNumber(), minute.twoDigitNumber(), seconds.twoDigitNumber())
    }

    override fun onFinish() {
        scene.binding.let {
            it.chatView.layoutParams = (it.chatView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
            }
        }
        onTimerFinished()
    }

}

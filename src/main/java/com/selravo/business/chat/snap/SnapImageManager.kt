/*
 * Runs one countdown per snap-image message and mirrors its progress into the stored message.
 * startTimer creates or reuses a timer keyed by message id. Each tick writes the remaining seconds
 * into the message's JSON args under "sec", and the end turns the message into an expired snap and
 * drops the timer. A viewer can attach a callback only after startTimer has put a timer in the
 * map. A separate set records expired image urls.
 */
package com.selravo.business.chat.snap

import android.os.CountDownTimer
import androidx.annotation.MainThread
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.RealmManager
import org.json.JSONObject

object SnapImageManager {
    private val snapImageTimerMap = HashMap<String, SnapImageTimer>()

    @MainThread
    fun startTimer(messageId: String, sec: Int) {
        // A second call for the same id reuses the existing entry and ignores sec. The entry is
        // removed only in onEnd, so a call after expiry builds a new timer.
        val snapImageTimer = snapImageTimerMap.getOrPut(messageId) {
            object : SnapImageTimer(sec) {
                override fun onTick(seconds: Int) {
                    //count down
                    RealmManager.updateMessage(messageId) {
                        // Args that fail to parse as JSON are replaced with an empty string, so
                        // any other keys in them are lost.
                        it.args = try {
                            val json = JSONObject(it.args)
                            json.apply {
                                put("sec", seconds)
                            }.toString()
                        } catch (ex: Throwable) {
                            null
                        } ?: ""
                    }
                }

                override fun onEnd() {
                    snapImageTimerMap.remove(messageId)

                    RealmManager.updateMessage(messageId) {
                        it.messageType = MessageType.ExpiresSnapImage.value
                    }
                }
            }
        }

        // start timer
        snapImageTimer.run()
    }

    @MainThread
    fun onDestroy() {
        // Running countdowns go on (they keep the stored sec and expire the message); a reopened
        // viewer reuses them. Only the closed viewer's callbacks are dropped.
        snapImageTimerMap.values.forEach { it.callback = null }
    }

    @MainThread
    fun registerCallback(messageId: String, callback: SnapImageCallback) {
        snapImageTimerMap[messageId]?.callback = callback
    }

    @MainThread
    fun unregisterCallback(messageId: String) {
        snapImageTimerMap[messageId]?.callback = null
    }

    private val expiresSnapImageList = HashSet<String>()

    fun addExpiresSnapImage(url: String) {
        expiresSnapImageList.add(url)
    }

    fun hasExpiresSnapImage(url: String) = expiresSnapImageList.contains(url)

    fun removeExpiresSnapImage(url: String) {
        expiresSnapImageList.remove(url)
    }

    interface SnapImageCallback {
        fun onFinish()

        fun onTick(seconds: Int)
    }

    private abstract class SnapImageTimer(seconds: Int) : CountDownTimer(seconds * 1000L, 1000) {
        var callback: SnapImageCallback? = null
        var isRunning = false
            private set

        override fun onTick(millisUntilFinished: Long) {
            // Example: with 4500 ms left, second is 4. Storage gets 5 while the callback gets 4.
            val second = (millisUntilFinished / 1000).toInt()
            onTick(second + 1)
            callback?.onTick(second)
        }

        /**
         * The map entry is removed and the message marked expired before the viewer hears
         * onFinish.
         */
        override fun onFinish() {
            isRunning = false
            onEnd()
            callback?.onFinish()
        }

        @MainThread
        fun run() {
            // Keeps a repeated startTimer from calling start() again on a timer that is already
            // counting.
            if (isRunning) return
            isRunning = true
            start()
        }

        abstract fun onTick(seconds: Int)

        abstract fun onEnd()
    }
}

/*
 * Schedules one delayed notification through WorkManager and allows it to be cancelled.
 * beginUniqueWork enqueues a NotifyWork under a fixed unique name. When that work runs, doWork
 * sends the notification using the id read from its input data. setWork records whether a request
 * is outstanding, so cancelWork asks WorkManager to cancel only once per scheduling.
 */
package com.selravo.notify

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selravo.R
import com.selravo.common.GlobalContext
import com.selravo.common.getStringEx
import com.selravo.utils.NotificationHelper
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NotifyWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        Timber.d("doWork")
        // Falls back to -1 when the key is absent, and the stored long is narrowed to Int.
        val id: Int = inputData.getLong(NOTIFICATION_ID, -1L).toInt()
        NotificationHelper.sendNotification(
            id,
            "4",
            getStringEx(R.string.you_can_start_liking_others_again),
            null
        )

        return Result.success()
    }

    companion object {
        const val NOTIFICATION_ID = "appName_notification_id"
        private const val NOTIFICATION_WORK = "appName_notification_work"
        /**
         * Starts true, so the first cancelWork in a process always reaches WorkManager.
         */
        var setWork = true

        fun beginUniqueWork(duration: Long, timeUnit: TimeUnit) {

            val myWorkRequest = OneTimeWorkRequest.Builder(NotifyWork::class.java)
                .setInitialDelay(duration, timeUnit)
                .build()

            WorkManager
                .getInstance(GlobalContext.instance)
                .beginUniqueWork(
                    NOTIFICATION_WORK,
                    ExistingWorkPolicy.REPLACE,
                    myWorkRequest
                )
                .enqueue()
            setWork = true
        }

        fun cancelWork() {
            if (setWork) {
                WorkManager
                    .getInstance(GlobalContext.instance)
                    .cancelUniqueWork(NOTIFICATION_WORK)

                // Later cancelWork calls do nothing until beginUniqueWork runs again.
                setWork = false
            }
        }
    }
}

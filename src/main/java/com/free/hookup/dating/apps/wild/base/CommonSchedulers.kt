/*
 * Exposes the Android main-thread scheduler and the RxJava IO scheduler as shared constants.
 */
package com.free.hookup.dating.apps.wild.base

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CommonSchedulers {
    val main: Scheduler = AndroidSchedulers.mainThread()
    val io: Scheduler = Schedulers.io()
}

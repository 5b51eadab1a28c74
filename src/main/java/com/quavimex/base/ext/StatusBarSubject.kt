package com.quavimex.base.ext

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * One subject per activity for its status bar tint: each value (true = light bar with dark icons)
 * is applied after the given delay, and a newer value within the delay replaces an older one.
 */
object StatusBarSubject {

    private val subjects = WeakHashMap<Activity, Subject<Boolean>>()

    fun getSubject(activity: Activity, delay: Long): Subject<Boolean> {
        return subjects.getOrPut(activity) {
            PublishSubject.create<Boolean>().toSerialized().also { subject ->
                val activityRef = WeakReference(activity)
                subject.debounce(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil { activityRef.get()?.isFinishing ?: true }
                    .subscribe { light ->
                        val target = activityRef.get() ?: return@subscribe
                        if (light) {
                            QMUIStatusBarHelper.setStatusBarLightMode(target)
                        } else {
                            QMUIStatusBarHelper.setStatusBarDarkMode(target)
                        }
                    }
            }
        }
    }
}

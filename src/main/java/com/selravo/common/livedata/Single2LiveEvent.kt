/*
 * LiveData that delivers each set value at most once. setValue raises a shared pending flag, and
 * each wrapped observer passes the value on only if it clears that flag first. An observer that
 * re-observes after a lifecycle restart gets no stale replay, and with several observers only one
 * receives each event.
 */
package com.selravo.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 来自[SingleLiveEvent]，不过忽略掉了多要订阅者的问题
 */
@Suppress("unused")
class Single2LiveEvent : MutableLiveData<Any?>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (hasActiveObservers()) {
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: Any?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}

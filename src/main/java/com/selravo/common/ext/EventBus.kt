/*
 * Thin wrappers over LiveEventBus that key each channel by a Java class. A poster and an observer
 * only meet when the event's runtime class equals the observer's T. Observers are bound to the
 * lifecycle of the Scene or activity they are registered on.
 */
package com.selravo.common.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import com.bytedance.scene.Scene
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

fun <T : LiveEvent> postEvent(
    event: T,
    delay: Long = 0L,
) {
    if (delay > 0) {
        // A positive delay is posted later, and zero or a negative delay posts at once.
        LiveEventBus.get(event.javaClass).postDelay(event, delay)
    } else {
        LiveEventBus.get(event.javaClass).post(event)
    }
}

inline fun <reified T : LiveEvent> Scene.observeEvent(observer: Observer<T>) {
    LiveEventBus
        .get(T::class.java)
        .observe(this, observer)
}

inline fun <reified T : LiveEvent> ComponentActivity.observeEvent(observer: Observer<T>) {
    LiveEventBus
        .get(T::class.java)
        .observe(this, observer)
}

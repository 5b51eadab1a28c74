package com.quavimex.base.bus

import com.hwangjr.rxbus.RxBus

/**
 * The older code's event bus: registers objects whose RxBus `@Subscribe` methods receive posted
 * events.
 */
class EventBusManager private constructor() {

    fun register(subscriber: Any) {
        RxBus.get().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        RxBus.get().unregister(subscriber)
    }

    companion object {
        private val instance = EventBusManager()

        @JvmStatic
        fun getInstance(): EventBusManager = instance
    }
}

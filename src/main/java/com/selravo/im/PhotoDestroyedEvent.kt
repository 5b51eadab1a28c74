/*
 * Empty marker event type for LiveEventBus; it carries no data.
 */
package com.selravo.im

import com.jeremyliao.liveeventbus.core.LiveEvent

class PhotoDestroyedEvent() : LiveEvent {
}

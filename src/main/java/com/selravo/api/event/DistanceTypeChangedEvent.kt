/*
 * A payload-free LiveEvent; subscribers must read the current distance type elsewhere.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class DistanceTypeChangedEvent: LiveEvent

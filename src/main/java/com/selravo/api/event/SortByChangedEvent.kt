/*
 * A LiveEvent carrying a raw integer sortBy value; no enum limits its range.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SortByChangedEvent(val sortBy: Int): LiveEvent

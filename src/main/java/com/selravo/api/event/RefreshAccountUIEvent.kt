/*
 * A payload-free LiveEvent; subscribers must fetch whatever account data they redraw.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshAccountUIEvent: LiveEvent

/*
 * A payload-free LiveEvent, unlike NewMatchedEvent, so it carries no user or source page.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class PushNewMatchedEvent: LiveEvent

package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * A new push token, to be uploaded for the signed-in account.
 */
class MessageNewTokenEvent(val token: String) : LiveEvent

/*
 * A payload-free LiveEvent; posting it is the whole signal, and it carries no liker details.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class PushLikedMeEvent: LiveEvent

/*
 * A LiveEvent with no fields; it carries no reason or session details to subscribers.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SessionExpireEvent: LiveEvent

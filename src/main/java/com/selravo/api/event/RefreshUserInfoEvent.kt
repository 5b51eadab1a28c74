/*
 * A LiveEvent with no fields; posting it carries no user data to subscribers.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RefreshUserInfoEvent : LiveEvent

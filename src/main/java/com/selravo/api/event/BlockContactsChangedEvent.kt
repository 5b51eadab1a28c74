/*
 * A LiveEvent with no fields, so subscribers react only to the fact that it was posted.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class BlockContactsChangedEvent : LiveEvent

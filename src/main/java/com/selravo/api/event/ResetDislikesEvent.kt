/*
 * A payload-free LiveEvent; subscribers react only to the fact that it was posted.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ResetDislikesEvent: LiveEvent

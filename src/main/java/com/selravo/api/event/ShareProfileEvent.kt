/*
 * A LiveEvent whose only payload is a non-null UserProfileModel.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.selravo.api.model.UserProfileModel

class ShareProfileEvent(val user: UserProfileModel) : LiveEvent

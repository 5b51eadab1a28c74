/*
 * A LiveEvent pairing a ProfileActionType with a required userId; the full profile is optional and
 * defaults to null.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.model.UserProfileModel

class UserProfileActionEvent(val actionType : ProfileActionType, val user : UserProfileModel? = null, val userId: String) : LiveEvent

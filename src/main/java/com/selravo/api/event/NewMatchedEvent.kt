/*
 * A LiveEvent that carries the matched user profile and the MatchedFromPage where the match
 * happened.
 */
package com.selravo.api.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.selravo.api.model.UserProfileModel

class NewMatchedEvent(val fromPage: MatchedFromPage, val user: UserProfileModel) : LiveEvent

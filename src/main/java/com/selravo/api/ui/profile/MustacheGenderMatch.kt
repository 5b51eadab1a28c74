/*
 * Predicate that matches MustacheData whose value equals the held user's gender.
 */
package com.selravo.api.ui.profile

import com.selravo.api.model.MustacheData
import com.selravo.api.model.UserProfileModel

internal class MustacheGenderMatch(private val user: UserProfileModel) :
    (MustacheData) -> Boolean {
    override fun invoke(it: MustacheData) = it.value == user.gender
}

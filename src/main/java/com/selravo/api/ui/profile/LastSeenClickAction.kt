/*
 * Forwards a click to the view's action listener as a last-login click for the held user.
 */
package com.selravo.api.ui.profile

import com.selravo.api.model.UserProfileModel

internal class LastSeenClickAction(
    private val view: ProfileDetailView,
    private val user: UserProfileModel
) : () -> Unit {
    override fun invoke() {
        view.actionListener?.clickLastLogin(
            user
        )
    }

}

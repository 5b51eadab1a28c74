/*
 * Predicate true when a MustacheData value equals the integer given at construction.
 */
package com.selravo.api.ui.profile

import com.selravo.api.model.MustacheData

internal class UserDetailsValueMatch17(private val thisRun: Int) : (MustacheData) -> Boolean {
    override fun invoke(it: MustacheData) = it.value == thisRun
}

/*
 * Contract for the host of the blocked-contacts screens: switching, adding, searching, the blocked
 * count, a shared view model and register flag.
 */
package com.selravo.business.account.fragment.blockcontacts

import com.selravo.business.account.viewmodel.BlockContactsViewModel

interface IBlockContactController {
    fun switchBlockedFragment()
    fun addBlockContact()
    fun searchContacts(toSearch: Boolean)
    fun updateBlockedCount(count: Int)
    val blockContactViewModel : BlockContactsViewModel
    val isRegister: Boolean
}

package com.free.hookup.dating.apps.wild.business.profile.adapter

/**
 * Told what a SingleSelectAdapter has selected: the chosen entry in single mode, the list of
 * selected keys otherwise.
 */
interface onSelectedDataListener {
    fun onSelected(data: Any)
}

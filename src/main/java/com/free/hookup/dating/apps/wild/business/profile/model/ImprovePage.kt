/*
 * One profile entry: title, icon, optional hint, field key, value.
 */
package com.free.hookup.dating.apps.wild.business.profile.model

data class ImprovePage(val title: Int, val icon: Int, val hint: Int = 0, val fieldKey: String, var value: Any? = null)

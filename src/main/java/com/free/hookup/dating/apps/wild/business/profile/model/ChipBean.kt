package com.free.hookup.dating.apps.wild.business.profile.model

/** A display-only chip of WTChipCloud: its text, whether it is checked, and its colour. */
class ChipBean(
    @JvmField var chip: String,
    @JvmField var checked: Boolean,
    @JvmField var color: Int
)

/*
 * Maps an integer code to placeholder drawables. Each function picks the female variant only when
 * isFemale holds, and the male variant otherwise.
 */
package com.selravo.res

fun Int.getAvatarColorPlaceholder() =
    if (this.isFemale) R.drawable.bg_profile_female_avatar else R.drawable.bg_profile_male_avatar

fun Int.getProfileSquarePlaceholder() =
    if (this.isFemale) R.drawable.bg_profile_female_square else R.drawable.bg_profile_male_square

fun Int.getProfilePlaceholder() =
    if (this.isFemale) R.drawable.bg_profile_female else R.drawable.bg_profile_male

/**
 * Only the value 2 qualifies here, while isShe also accepts 4.
 */
val Int.isFemale
    get() = this == 2

@Suppress("unused")
val Int.isHe
    get() = this == 1 || this == 8


@Suppress("unused")
val Int.isShe
    get() = this == 2 || this == 4

/*
 * Property form of ScreenUtil.scaleDp. toInt truncates first, so 2.9.scaleDp equals 2.scaleDp.
 */
package com.selravo.common.ext

val Number.scaleDp: Int
    get() = ScreenUtil.scaleDp(toInt())

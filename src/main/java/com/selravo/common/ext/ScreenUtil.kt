/*
 * Scales dp sizes down for narrower screens. It reads the current display metrics on every call,
 * so the result can change with orientation.
 */
package com.selravo.common.ext

import com.selravo.common.GlobalContext
import com.selravo.common.dp
import timber.log.Timber

object ScreenUtil {
    private const val SMALL_ASPECT_RATIO = 0.5F
    private const val FULL_HD_WIDTH_PIXELS = 1080
    /**
     * 屏幕宽度(横向像素)小于 1080 且宽高比大于 0.5 (如 16:9) 的屏幕，按 0.8 倍 dp 计算，
     * 其余屏幕按原 dp 计算
     * */
    fun scaleDp(dp: Int): Int {
        val resources = GlobalContext.instance.resources
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels.toFloat()
        val heightPixels = displayMetrics.heightPixels.toFloat()
        val aspectRatio = widthPixels / heightPixels
        Timber.d("$widthPixels x $heightPixels == $aspectRatio")
        // For 720x1280 portrait, the width is below 1080 and the ratio is 0.5625, so dp 10 becomes
        // 8F before .dp. In landscape, 1280x720 has a width of at least 1080, so it is left
        // unscaled.
        return when (widthPixels < FULL_HD_WIDTH_PIXELS && aspectRatio > SMALL_ASPECT_RATIO) {
            true -> dp * 0.8F
            false -> dp
        }.dp
    }
}

/*
 * Span factory that ignores its offset and text. Each call returns a fresh array holding one
 * foreground-color span in gray_3.
 */
package com.selravo.business.chat.fragment

import android.text.style.ForegroundColorSpan
import com.selravo.R
import com.selravo.common.getColorEx

object ChatSceneSpanFactory : (Int, String) -> Array<Any> {
    override operator fun invoke(offset: Int, text: String): Array<Any> =
        arrayOf(ForegroundColorSpan(getColorEx(R.color.gray_3)))
}

/*
 * Provides a full-size LinearLayout that inflates its empty-state layout into itself. It gives
 * itself a generated id and an auto_white background, and the inflated root is stretched to fill
 * the view.
 */
package com.selravo.business.account.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.selravo.R
import com.selravo.databinding.BusiAccountSpotifyEmptyBinding

class SpotifyEmpty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        BusiAccountSpotifyEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // An id set later by a caller replaces this generated one.
        id = QMUIViewHelper.generateViewId()
        setBackgroundResource(R.color.auto_white)
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}

/*
 * Footer for a feed list that switches between three states: a loading spinner, tappable view-more
 * text and end text. Each state shows exactly one of the three children. The view is enabled only
 * while view-more is shown, so it cannot be triggered during loading or after the end.
 */
package com.selravo.business.feed.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.databinding.BusiFeedNoticeViewMoreItemBinding

class FeedLoadMoreView(context: Context) : LinearLayout(context) {
    /**
     * Inflated with attachToParent set to true, so the layout is added directly inside this
     * LinearLayout.
     */
    private val binding: BusiFeedNoticeViewMoreItemBinding =
        BusiFeedNoticeViewMoreItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun loading() {
        isEnabled = false

        binding.feedProgress.visible()
        binding.feedEndText.gone()
        binding.feedViewMoreText.gone()
    }

    fun showViewMore() {
        isEnabled = true

        binding.feedProgress.gone()
        binding.feedEndText.gone()
        binding.feedViewMoreText.visible()
    }

    fun showEnd() {
        isEnabled = false

        binding.feedProgress.gone()
        binding.feedEndText.visible()
        binding.feedViewMoreText.gone()
    }
}

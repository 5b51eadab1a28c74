/*
 * Shows a fixed list of six avatar-and-message guide pages in a horizontal ViewPager2 that fills
 * this FrameLayout. The pager's neighbouring pages are shifted towards the current one, so they
 * peek in at the sides. The adapter binds each model's image and text into one item layout. All of
 * the setup runs once, in init. The page list is fixed there and is not exposed.
 */
package com.selravo.business.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.dp

class AboutMeGuideView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle){

    private val adapter = object :BaseQuickAdapter<AboutMeGuideModel, BaseViewHolder>(R.layout.busi_account_adapter_item_about_me_guide){
        // Called for each bound page, so a recycled holder always gets the current model's image
        // and text.
        override fun convert(holder: BaseViewHolder, item: AboutMeGuideModel) {
            holder.setImageResource(R.id.user_avatar_image,item.drawableResId)
            holder.setText(R.id.user_about_me_message,item.stringResId)
        }
    }

    private val guideList = ViewPager2(context)

    init {
        // With clipping off, the shifted neighbour pages can draw outside their own bounds.
        guideList.clipChildren = false
        guideList.clipToPadding = false

        // Keeps two pages on each side laid out, so the peeking neighbours are already there while
        // swiping.
        guideList.offscreenPageLimit = 2
        // Child 0 is ViewPager2's internal RecyclerView, which exists from construction, and this
        // turns off its edge overscroll effect.
        guideList.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val offsetPx = dp(50)
        guideList.setPageTransformer { page, position ->
            val offset = position * -offsetPx

            // In RTL the pages run the other way, so the shift's sign is flipped.
            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        }
        // A view without an id is skipped when the hierarchy saves its instance state, so the
        // pager needs one for its page to be restored.
        guideList.id = View.generateViewId()

        adapter.data = arrayListOf(
            AboutMeGuideModel(R.drawable.user_guide_avatar_1,R.string.user_about_me_guide_message_1),
            AboutMeGuideModel(R.drawable.user_guide_avatar_2,R.string.user_about_me_guide_message_2),
            AboutMeGuideModel(R.drawable.user_guide_avatar_3,R.string.user_about_me_guide_message_3),
            AboutMeGuideModel(R.drawable.user_guide_avatar_4,R.string.user_about_me_guide_message_4),
            AboutMeGuideModel(R.drawable.user_guide_avatar_5,R.string.user_about_me_guide_message_5),
            AboutMeGuideModel(R.drawable.user_guide_avatar_6,R.string.user_about_me_guide_message_6),
        )

        guideList.adapter = adapter

        // -1 is MATCH_PARENT in both directions.
        this.addView(guideList, FrameLayout.LayoutParams(-1,-1))
    }
}

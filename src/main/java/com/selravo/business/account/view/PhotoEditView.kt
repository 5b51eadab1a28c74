/*
 * Lays out up to eight children as a square photo grid. The grid has a large first tile, three
 * small tiles down its right side and four along the bottom. Measuring makes the view square.
 * onLayout works out the tile sizes from the width and places each child by its index.
 */
package com.selravo.business.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.selravo.common.dp

class PhotoEditView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null): FrameLayout(context, attr) {

    /**
     * Space left between neighbouring tiles, both across and down.
     */
    private val gap = dp(10)

    // Square view: the height follows the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout also measures the children with this spec, but onLayout then sets their real
        // bounds whatever size they measured.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    // One large tile top-left, three small tiles down the right, four along the bottom.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val w = right - left - this.paddingStart - this.paddingEnd
        // Four small tiles and three gaps fill one row. Example: w = 430 and gap = 10 give rw =
        // 100. Integer division leaves any remainder as spare pixels at the right.
        val rw = (w - gap * 3) / 4

        val r1 = rw * 3
        // Three small tiles plus the two gaps between them, so the large tile lines up with the
        // three tiles beside it. Example: r1 = 300 and rr = 320.
        val rr = (r1 + gap * 2)

        // The index counts GONE children too, so a hidden child leaves its slot empty and does not
        // shift the later tiles.
        this.children.forEachIndexed { index, view ->
            if (view.visibility == View.GONE){
                return@forEachIndexed
            }

            var innerLeft = 0
            var innerTop = 0
            var size = rw

            when(index){
                0 ->{
                    size = rr
                }
                1 ->{
                    innerLeft = rr + gap
                }
                2 ->{
                    innerLeft = rr + gap
                    innerTop = rw + gap
                }
                3 ->{
                    innerLeft = rr + gap
                    // With the example numbers this tile spans 220 to 320 and ends level with tile
                    // 0's bottom.
                    innerTop = rw * 2 + gap * 2
                }
                4 ->{
                    // The bottom row starts one gap below the large tile. In the example it begins
                    // at 330, which makes the view's total height 430, equal to its width.
                    innerTop = rr + gap
                }
                5 ->{
                    innerLeft = rw + gap
                    innerTop = rr + gap
                }
                6 ->{
                    innerLeft = rw * 2 + gap * 2
                    innerTop = rr + gap
                }
                7 ->{
                    innerLeft = r1 + gap * 3
                    innerTop = rr + gap
                }
                else ->{
                    // A visible ninth child, or any later one, has no slot, so layout fails.
                    throw RuntimeException("")
                }
            }



            view.layout(innerLeft + this.paddingStart, innerTop, innerLeft + this.paddingStart + size, innerTop + size)
        }
    }


}

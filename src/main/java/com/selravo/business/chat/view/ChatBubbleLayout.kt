/*
 * Clips a ConstraintLayout's children to a speech-bubble outline. The arrow side and a divider
 * colour are read from XML attributes in init. Each size change asks the PathGenerator to rebuild
 * the shared mClipPath for the new width and height. dispatchDraw then clips the canvas to that
 * path before any child draws, so the path is empty until the first size change.
 */
package com.selravo.business.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DrawFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selravo.R
import com.selravo.common.dp

class ChatBubbleLayout @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var mDividerColor = 0

    private var mArrow = 0

    private val mClipPath = Path()

    /**
     * Arguments in order are radius, arrow offset along its edge, arrow width and arrow height,
     * each converted from dp to pixels once when the view is built.
     */
    private val mPathGenerator = PathGenerator(
            dp(14).toFloat(),
            dp(16).toFloat(),
            dp(5).toFloat(),
            dp(10).toFloat()
    )

    private var mBorderPaint: Paint? = null
    private var mOriginalDrawFilter: DrawFilter? = null
    private var mPathPaint: Paint? = null
    private var mBitmapPaint: Paint? = null
    private var mAntiAliasDrawFilter: DrawFilter? = null
    private var mDstInMode: PorterDuffXfermode? = null
    private var mOriginalLayerType: Int? = null
    private var mInBeforeDrawChild = false
    private var mCanvasSavedCount = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ChatBubbleLayout)
        mDividerColor = ta.getColor(R.styleable.ChatBubbleLayout_divider_color, Color.BLACK)
        // Defaults to a left-hand arrow. A value outside 0 to 3 matches no PathGenerator branch,
        // so the clip path stays empty.
        mArrow = ta.getInt(R.styleable.ChatBubbleLayout_arrow, PathGenerator.ARROW_LEFT)
        ta.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPathGenerator.updateChatBubblePath(mClipPath, mArrow, w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super cuts the children to the bubble. The layout's own background is
        // drawn earlier by View.draw, so this clip does not affect it.
        canvas.clipPath(mClipPath)
        super.dispatchDraw(canvas)
    }
}

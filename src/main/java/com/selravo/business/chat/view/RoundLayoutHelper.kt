/*
 * Gives an owner view rounded corners and an optional border by wrapping its child drawing. The
 * owner calls beforeDispatchDraw before its children draw, which clips the canvas to a rounded
 * rectangle. It calls afterDispatchDraw afterwards, which strokes the border on top. Both reuse
 * mClipPath, so the border pass rebuilds it after the clip has already been applied. Radii come
 * from XML or setRadius and are held in the eight-value array Path.addRoundRect takes. The owner
 * is held weakly and switched to a software layer at construction.
 */
package com.selravo.business.chat.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.selravo.R
import java.lang.ref.WeakReference

internal class RoundLayoutHelper(context: Context, attrs: AttributeSet?, defAttr: Int, defStyleRes: Int, owner: View) {

    private var mContext: Context = context
    /**
     * Held weakly so the helper does not keep the owner alive. Both draw methods return early once
     * the reference is cleared.
     */
    private var mOwner: WeakReference<View> = WeakReference(owner)

    private var mClipPath: Path = Path()
    /**
     * Holds an x and a y radius per corner, clockwise from top-left, the layout Path.addRoundRect
     * expects.
     */
    private var mSrcRadii: FloatArray = FloatArray(8)
    private var mSrcRectF: RectF = RectF()

    private var mBorderRect: RectF = RectF()
    private var mBorderPaint: Paint? = null
    @ColorInt
    private var mBorderColor: Int = 0  // 边框颜色
    /**
     * The default of 1 is in pixels. While mBorderColor is 0, no border is drawn at any width.
     */
    private var mBorderWidth: Int = 1  // 边框宽度

    init {
        // With no attributes, no default attribute and no style, the radii and colour stay 0. The
        // view then stays a plain rectangle until setRadius is called.
        if (attrs != null || defAttr != 0 || defStyleRes != 0) {
            val ta: TypedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.RoundLayout, defAttr, defStyleRes)

            // r_corner_radius is the fallback for every corner not set on its own. For example, 8
            // with only top-left set to 0 gives corners of 0, 8, 8 and 8.
            val cornerRadius: Float =
                    ta.getDimension(R.styleable.RoundLayout_r_corner_radius, 0F)

            // 当前视图的四个圆角的半径
            val cornerRadiusBottomLeft: Float = ta.getDimension(
                    R.styleable.RoundLayout_r_corner_bottom_left_radius, cornerRadius)
            val cornerRadiusBottomRight: Float = ta.getDimension(
                    R.styleable.RoundLayout_r_corner_bottom_right_radius, cornerRadius)
            val cornerRadiusTopLeft: Float = ta.getDimension(
                    R.styleable.RoundLayout_r_corner_top_left_radius, cornerRadius)
            val cornerRadiusTopRight: Float = ta.getDimension(
                    R.styleable.RoundLayout_r_corner_top_right_radius, cornerRadius)

            // 获取边框属性
            mBorderColor = ta.getColor(R.styleable.RoundLayout_r_borderColor, mBorderColor)
            // getDimensionPixelOffset truncates, so a 1.5px width becomes 1.
            mBorderWidth = ta.getDimensionPixelOffset(R.styleable.RoundLayout_r_borderWidth, mBorderWidth)

            ta.recycle()

            // 设置圆角
            setRadius(cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft,
                    cornerRadiusBottomRight)
        }
        // Runs whether or not attributes were given, so every owner draws in software.
        owner.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defAttr: Int, owner: View) : this(context, attrs, defAttr, 0, owner)

    fun beforeDispatchDraw(canvas: Canvas) {
        val view: View = mOwner.get() ?: return
        val w: Int = view.width
        val h: Int = view.height

        mClipPath.reset()
        // The rectangle is offset by the scroll position so the clip covers the part of the owner
        // that is on screen.
        mSrcRectF.set(view.scrollX.toFloat(), view.scrollY.toFloat(),
                (view.scrollX + w).toFloat(), (view.scrollY + h).toFloat())

        mClipPath.addRoundRect(mSrcRectF, mSrcRadii, Path.Direction.CW)
        canvas.clipPath(mClipPath)
    }

    fun afterDispatchDraw(canvas: Canvas) {
        val view: View = mOwner.get() ?: return
        // The border needs a positive width and a non-zero colour. Fully transparent black, value
        // 0, counts as no border.
        if (mBorderWidth <= 0 || mBorderColor == 0) {
            return
        }

        val w: Int = view.width
        val h: Int = view.height

        canvas.save()
        // Translating lets the border be built from 0,0 yet land on the visible area. restore
        // removes the translation.
        canvas.translate(view.scrollX.toFloat(), view.scrollY.toFloat())

        val borderWidth: Float = mBorderWidth.toFloat()
        // The rectangle is inset by half the stroke so the whole stroke falls inside the bounds. A
        // width of 4 on a 100 by 50 view gives 2,2 to 98,48.
        mBorderRect.set(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2)

        // The paint is created on the first border draw and reused after that. Colour and width
        // are reapplied on every call.
        if (mBorderPaint == null) {
            mBorderPaint = Paint()
            mBorderPaint!!.isAntiAlias = true
        }

        val paint: Paint = mBorderPaint!!
        paint.color = mBorderColor
        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE

        mClipPath.reset()
        mClipPath.addRoundRect(mBorderRect, mSrcRadii, Path.Direction.CW)
        canvas.drawPath(mClipPath, paint)

        canvas.restore()
    }

    /**
     * Only stores the size. beforeDispatchDraw recomputes mSrcRectF from the live width, height
     * and scroll on every draw.
     */
    fun onSizeChanged(width: Int, height: Int) {
        mSrcRectF.set(0F, 0F, width.toFloat(), height.toFloat())
    }

    /**
     * 设置圆角，顺序为左上、右上、左下、右下。
     *
     */
    fun setRadius(tlRadius: Float, trRadius: Float, blRadius: Float, brRadius: Float) {
        // Each corner fills both its x and y slots. The array runs top-left, top-right,
        // bottom-right, bottom-left, so the last two parameters land in swapped order.
        mSrcRadii[0] = tlRadius
        mSrcRadii[1] = tlRadius
        mSrcRadii[2] = trRadius
        mSrcRadii[3] = trRadius

        mSrcRadii[4] = brRadius
        mSrcRadii[5] = brRadius
        mSrcRadii[6] = blRadius
        mSrcRadii[7] = blRadius

        // Invalidating shows the new corners on the next draw. If the owner is gone, the array
        // still changes but nothing is redrawn.
        mOwner.get()?.invalidate()
    }
}

/*
 * Draws a circular loading ring with a spinning arc and a pulsing lightning icon, then animates
 * into a filled success badge. start() launches two endless animators kept in mAnimators, whose
 * update listeners write mProgress, mSweepAngle and mZoomFactor and invalidate. draw() reads those
 * fields to paint the ring and either the lightning or the success icon. success() shrinks the
 * icon, flips mBoostSuccess and runs a one-shot animator that closes the ring into a full circle,
 * grows the badge and calls the listener at the end; it continues from the current zoom and arc
 * values, so it follows start().
 */
package com.selravo.business.pay.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.selravo.R
import com.selravo.common.dp
import kotlin.math.abs
import kotlin.math.min

class BoostView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_LINE_WIDTH = 4
        private const val DEFAULT_START_DEGREE = -90
        private const val DEFAULT_MAX_SWEEP_ANGLE = 70f
        private const val MAX_DEGREE = 360f
        private const val ANIMATOR_CIRCLE = "animator_circle"
        private const val ANIMATOR_ZOOM = "animator_zoom"
    }

    /**
     * Rotating the canvas by -90 degrees makes angle 0 of every arc point to the top of the ring.
     */
    private val mStartDegree = DEFAULT_START_DEGREE
    /**
     * Longest tail the spinning arc reaches, in degrees; at 360 degrees per 2000 ms it is reached
     * about 389 ms into the first turn.
     */
    private val mMaxSweepAngle = DEFAULT_MAX_SWEEP_ANGLE
    private val mCircleDuration = 1000 * 2
    private val mLightningDuration = 300
    private val mSuccessDuration = 500

    private var mSweepAngle = 0f
    private var mProgress = 0f
    private var mZoomFactor = 0f
    /**
     * False during the first 0-to-1 pass of the zoom animator, so the icon grows from nothing; the
     * first repeat sets it, and later passes swing between 0.65 and 1.
     */
    private var mZoomFirstEnd = false
    /**
     * Holds the two looping animators by key, so start() and onDetachedFromWindow can cancel them.
     */
    private val mAnimators = HashMap<String, ValueAnimator>()
    private var mBoostSuccess = false // 加速是否成功
    private val mArcBounds = RectF() // 圆环的外框
    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG) // 圆环画笔
    private val mSuccessPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 进入成功动画所主要使用的画笔

    private val mCircleStrokeWidth = dp(4) // 底圆的线宽
    private var mRadius = 0f // 底圆的半径
    private var mCenterX = 0f // 圆心x坐标
    private var mCenterY = 0f // 圆心y坐标
    private val mCircleBackgroundColor = Color.parseColor("#e5e5e5") // 底圆的颜色
    private val mCircleProgressColor = Color.parseColor("#00a0e8") // 圆弧的颜色
    private val mSuccessBackgroundColor = Color.parseColor("#00a0e8") // 成功背景的颜色

    private var mSuccessDrawable: Drawable? = null // 成功的图标
    private var mLightningDrawable: Drawable? = null // 闪电的图标

    /**
     * Runs once the success animation finishes; the default does nothing.
     */
    private var mListener: () -> Unit = {}

    init {
        initPaint()
    }

    fun setBoostListener(listener: () -> Unit) {
        this.mListener = listener
    }

    private fun initPaint() {
        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.strokeWidth = mCircleStrokeWidth.toFloat()
        mCirclePaint.strokeCap = Paint.Cap.ROUND
        mCirclePaint.color = mCircleBackgroundColor
        mSuccessPaint.style = Paint.Style.FILL
        mSuccessPaint.color = mSuccessBackgroundColor

        setLayerType(LAYER_TYPE_HARDWARE, null)

        mLightningDrawable = ContextCompat.getDrawable(context, R.drawable.boost_lightning_icon)
        mSuccessDrawable = ContextCompat.getDrawable(context, R.drawable.boost_success_icon)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 底圆的圆心
        mCenterX = (w / 2).toFloat()
        mCenterY = (h / 2).toFloat()
        // 底圆的半径
        mRadius = min(mCenterX, mCenterY)
        // 底圆的外接矩形
        mArcBounds.top = (mCenterY - mRadius)
        mArcBounds.bottom = (mCenterY + mRadius)
        mArcBounds.left = (mCenterX - mRadius)
        mArcBounds.right = (mCenterX + mRadius)
        // Insetting by half the stroke keeps the whole stroke inside the view, since a stroke is
        // centered on its path.
        mArcBounds.inset((mCircleStrokeWidth / 2).toFloat(), (mCircleStrokeWidth / 2).toFloat())

        val intrinsicWidth = mLightningDrawable!!.intrinsicWidth
        val intrinsicHeight = mLightningDrawable!!.intrinsicHeight

        // The lightning icon is scaled to 60% of the view height with its aspect ratio kept; for
        // example, a 40x60 icon in a 200-pixel-tall view gets bounds of 80x120.
        val fitHeight = h * 0.6f
        val fitWidth = (intrinsicWidth.toFloat() / intrinsicHeight * fitHeight)

        mLightningDrawable!!.setBounds(0, 0, fitWidth.toInt(), fitHeight.toInt())
        // The success icon is inset by one stroke width on each side, and drawSuccess translates
        // by that width to center it.
        mSuccessDrawable!!.setBounds(0, 0, w - mCircleStrokeWidth * 2, h - mCircleStrokeWidth * 2)

        invalidate()
    }

    override fun onDetachedFromWindow() {
        // Stops the looping animators so their listeners no longer invalidate a detached view.
        mAnimators.values.forEach { it.cancel() }
        mAnimators.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The overlays are drawn after the view's own content, ring first, so the icons sit on top.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // step 底的圆圈
        drawCircle(canvas)

        if (mBoostSuccess) { // 加速成功
            drawSuccess(canvas)
        } else { //加速阶段
            drawLightning(canvas)
        }
    }

    private fun drawCircle(canvas: Canvas) {
        canvas.save()
        canvas.rotate(mStartDegree.toFloat(), mCenterX, mCenterY)
        // 底圆圈
        mCirclePaint.color = mCircleBackgroundColor
        canvas.drawArc(mArcBounds, 0f, MAX_DEGREE, false, mCirclePaint)
        // 滑动的圆弧
        mCirclePaint.color = mCircleProgressColor
        // mProgress is the head of the arc, and a negative mSweepAngle draws the tail backwards
        // from it.
        canvas.drawArc(mArcBounds, mProgress, mSweepAngle, false, mCirclePaint)
        canvas.restore()
    }

    private fun drawLightning(canvas: Canvas) {
        canvas.save()
        // Scaling about the center lets the icon pulse in place; the translation then moves the
        // icon's bounds so they are centered.
        canvas.scale(mZoomFactor, mZoomFactor, mCenterX, mCenterY)
        val dx = mCenterX - mLightningDrawable!!.bounds.width() / 2
        val dy = mCenterY - mLightningDrawable!!.bounds.height() / 2
        canvas.translate(dx, dy)
        mLightningDrawable!!.draw(canvas)
        canvas.restore()
    }

    private fun drawSuccess(canvas: Canvas) {
        canvas.save()
        canvas.scale(mZoomFactor, mZoomFactor, mCenterX, mCenterY)
        // Both terms come from the same size, so this offset is normally zero.
        val dx = mCenterX - width / 2
        val dy = mCenterY - height / 2
        canvas.translate(dx, dy)
        // One pixel wider than the ring's inner edge, so the fill meets the stroke without a gap.
        val radius = mRadius - mCircleStrokeWidth + 1 // 成功背景圆的半径
        canvas.drawCircle(mCenterX, mCenterY, radius, mSuccessPaint)
        canvas.translate(mCircleStrokeWidth.toFloat(), mCircleStrokeWidth.toFloat())
        mSuccessDrawable!!.draw(canvas)
        canvas.restore()
    }

    /**
     * 动画流程1：圆弧循环转动，闪电循环缩放
     */
    fun start() {
        // Cancels the loops from an earlier call before resetting the arc and zoom state.
        mAnimators.values.forEach { it.cancel() }
        mSweepAngle = 0f
        mProgress = 0f
        mZoomFirstEnd = false

        // 转动动画
        val circleAnimator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(mCircleDuration.toLong())
        circleAnimator.interpolator = LinearInterpolator()
        circleAnimator.addUpdateListener { animation ->
            val value = (animation.animatedValue as Float) * MAX_DEGREE
            // The tail grows only while value is at most 70 and only ever more negative. It
            // reaches -70 in the first turn and stays there when later turns restart at 0.
            if (value <= mMaxSweepAngle && -value < mSweepAngle) {
                mSweepAngle = -value
            }
            mProgress = value
            invalidate()
        }
        circleAnimator.repeatCount = ValueAnimator.INFINITE // 循环
        circleAnimator.repeatMode = ValueAnimator.RESTART // 重新启动
        circleAnimator.start()
        mAnimators[ANIMATOR_CIRCLE] = circleAnimator

        // 闪电变大，变小，变大，变小
        val zoomAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("before", 0f, 1f),
                PropertyValuesHolder.ofFloat("after", 0.65f, 1f))
                .setDuration(mLightningDuration.toLong())
        zoomAnimator.interpolator = LinearInterpolator()
        zoomAnimator.addUpdateListener { animation ->
            val before = animation.getAnimatedValue("before") as Float
            val after = animation.getAnimatedValue("after") as Float
            // Uses "before" on the first pass only, then "after"; REVERSE mode takes that value
            // down to 0.65 and back up, 300 ms each way.
            mZoomFactor = if (mZoomFirstEnd) after else before
            invalidate()
        }
        zoomAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                mZoomFirstEnd = true
            }
        })
        zoomAnimator.repeatCount = ValueAnimator.INFINITE // 循环
        zoomAnimator.repeatMode = ValueAnimator.REVERSE // 逆向执行
        zoomAnimator.start()
        mAnimators[ANIMATOR_ZOOM] = zoomAnimator
    }

    /**
     * 动画流程2：从mZoomFactor缩小到0.1倍
     */
    fun success() {
        val zoomAnimator = mAnimators[ANIMATOR_ZOOM]
        zoomAnimator?.cancel()

        // The shrink time scales with the current zoom: a factor of 1 gives 240 ms, 0.65 gives 135
        // ms, and anything at or below 0.2 gives 0.
        val duration = (mLightningDuration * (mZoomFactor - 0.2f)).toInt().coerceAtLeast(0)
        val endZoomAnimator = ValueAnimator.ofFloat(mZoomFactor, 0.1f)
                .setDuration(duration.toLong()) // duration根据mZoomFactor来算

        endZoomAnimator.addUpdateListener { animation ->
            mZoomFactor = animation.animatedValue as Float
            invalidate()
        }
        endZoomAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Stops the spin here so the ring keeps its last arc, which startSuccessAnimator
                // continues from; the map is emptied because both loops are now stopped.
                val circleAnimator = mAnimators[ANIMATOR_CIRCLE]
                circleAnimator?.cancel()
                mAnimators.clear()

                // 改变标记位
                mBoostSuccess = true

                startSuccessAnimator()
            }
        })
        endZoomAnimator.start()
    }

    /**
     * 动画流程3：绘制成功的背景圆，底圆剩余的弧，成功图标同时放大到原尺寸
     */
    private fun startSuccessAnimator() {
        // Turns the backward tail into an equivalent forward arc. Starting at mProgress minus the
        // tail with a positive sweep covers the same pixels, so nothing jumps; for example, a head
        // at 200 with sweep -70 becomes start 130 with sweep 70.
        val offset = abs(mSweepAngle)
        val circleRest = MAX_DEGREE - offset
        val progressRest = mProgress - offset
        val zoomAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("zoom", mZoomFactor, 1f),
                PropertyValuesHolder.ofFloat("circle", 0f, 1f)
        ).setDuration(mSuccessDuration.toLong())
        zoomAnimator.interpolator = LinearInterpolator()
        zoomAnimator.addUpdateListener { animation ->
            val zoom = animation.getAnimatedValue("zoom") as Float
            val circle = animation.getAnimatedValue("circle") as Float
            mZoomFactor = zoom
            // Over 500 ms the start advances 90 degrees and the sweep grows to 360, so in the
            // example the ring ends as a full circle starting at 220. Meanwhile the zoom rises
            // from the 0.1 left by the shrink step to full size.
            mProgress = progressRest + 90f * circle
            mSweepAngle = offset + circleRest * circle
            invalidate()
        }
        zoomAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Invoked only when this final animator ends, after the ring and badge are
                // complete.
                mListener()
            }
        })
        zoomAnimator.start()
    }
}

package com.selravo.media.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selravo.media.crop.model.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a photo fitted into the space between the top and bottom bars (which lie over this view)
 * and, while cropping is on, a frame over it that can be moved and resized by its corners; outside
 * the frame the photo is dimmed. Without an aspect ratio the frame takes any shape, with one it
 * keeps that shape. getCroppedData cuts the framed part out of the photo.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private var bitmap: Bitmap? = null
    private var margin = 0f
    private var topPadding = 0
    private var bottomPadding = 0
    private var cropEnable = false
    private var aspectRatio: AspectRatio? = null

    // Bitmap to view, and the photo's rectangle on screen
    private val imageMatrix = Matrix()
    private val imageRect = RectF()
    private val cropRect = RectF()

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val dimPaint = Paint().apply { color = Color.parseColor("#8C000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1.5f * density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#99FFFFFF")
        strokeWidth = 0.75f * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f * density
        strokeCap = Paint.Cap.SQUARE
    }
    private val dimPath = Path()

    private val touchSlop = 24f * density
    private val minCropSize = 48f * density
    private val cornerLength = 18f * density

    // What the finger drags: none, the whole frame, or one corner
    private var dragMode = DRAG_NONE
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Shows bitmap (nothing when null). margin is kept free around the photo inside the space
     * between the bars; cropEnable turns the frame on at once.
     */
    fun setBitmap(bitmap: Bitmap?, margin: Float, cropEnable: Boolean) {
        this.bitmap = bitmap
        this.margin = max(0f, margin)
        this.cropEnable = cropEnable
        layoutImage()
    }

    /**
     * Fixes the frame to ratio and puts it, as large as it fits, in the middle of the photo.
     */
    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        resetCropRect()
        invalidate()
    }

    /**
     * Turns the frame on (starting over the whole photo, or the largest frame of the aspect ratio)
     * or off.
     */
    fun setCropEnable(enable: Boolean) {
        cropEnable = enable
        resetCropRect()
        invalidate()
    }

    /** Height of the bar over the top of this view; the photo stays below it. */
    fun setTopPadding(padding: Int) {
        topPadding = max(0, padding)
        layoutImage()
    }

    /** Height of the bar over the bottom of this view; the photo stays above it. */
    fun setBottomPadding(padding: Int) {
        bottomPadding = max(0, padding)
        layoutImage()
    }

    /**
     * The framed part of the photo at the photo's own resolution; the whole photo while cropping is
     * off.
     */
    fun getCroppedData(): Bitmap {
        val source = bitmap ?: throw IllegalStateException("CropView has no bitmap")
        if (!cropEnable || imageRect.isEmpty) return source
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val mapped = RectF(cropRect)
        inverse.mapRect(mapped)
        val left = mapped.left.roundToInt().coerceIn(0, source.width - 1)
        val top = mapped.top.roundToInt().coerceIn(0, source.height - 1)
        val right = mapped.right.roundToInt().coerceIn(left + 1, source.width)
        val bottom = mapped.bottom.roundToInt().coerceIn(top + 1, source.height)
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    private fun layoutImage() {
        val source = bitmap
        imageMatrix.reset()
        imageRect.setEmpty()
        if (source != null && width > 0 && height > 0) {
            val areaLeft = paddingLeft.toFloat()
            val areaTop = (paddingTop + topPadding).toFloat()
            val areaRight = (width - paddingRight).toFloat()
            val areaBottom = (height - paddingBottom - bottomPadding).toFloat()
            // The margin never takes more than a quarter of the space on a side.
            val inset = min(margin, min(areaRight - areaLeft, areaBottom - areaTop) / 4f)
            val area = RectF(areaLeft + inset, areaTop + inset, areaRight - inset, areaBottom - inset)
            if (area.width() > 0 && area.height() > 0) {
                imageMatrix.setRectToRect(
                    RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                    area,
                    Matrix.ScaleToFit.CENTER
                )
                imageRect.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
                imageMatrix.mapRect(imageRect)
            }
        }
        resetCropRect()
        invalidate()
    }

    private fun resetCropRect() {
        cropRect.set(imageRect)
        val ratio = aspectRatio?.ratio ?: return
        if (imageRect.isEmpty) return
        var w = imageRect.width()
        var h = w / ratio
        if (h > imageRect.height()) {
            h = imageRect.height()
            w = h * ratio
        }
        cropRect.set(
            imageRect.centerX() - w / 2f,
            imageRect.centerY() - h / 2f,
            imageRect.centerX() + w / 2f,
            imageRect.centerY() + h / 2f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        if (source.isRecycled || imageRect.isEmpty) return
        canvas.drawBitmap(source, imageMatrix, bitmapPaint)
        if (!cropEnable) return

        dimPath.reset()
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(imageRect, Path.Direction.CW)
        dimPath.addRect(cropRect, Path.Direction.CW)
        canvas.drawPath(dimPath, dimPaint)

        // Rule-of-thirds grid, frame, corners
        val thirdW = cropRect.width() / 3f
        val thirdH = cropRect.height() / 3f
        for (i in 1..2) {
            canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, gridPaint)
            canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, gridPaint)
        }
        canvas.drawRect(cropRect, framePaint)
        val l = cropRect.left
        val t = cropRect.top
        val r = cropRect.right
        val b = cropRect.bottom
        val c = cornerLength
        canvas.drawLine(l, t, l + c, t, cornerPaint)
        canvas.drawLine(l, t, l, t + c, cornerPaint)
        canvas.drawLine(r, t, r - c, t, cornerPaint)
        canvas.drawLine(r, t, r, t + c, cornerPaint)
        canvas.drawLine(l, b, l + c, b, cornerPaint)
        canvas.drawLine(l, b, l, b - c, cornerPaint)
        canvas.drawLine(r, b, r - c, b, cornerPaint)
        canvas.drawLine(r, b, r, b - c, cornerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!cropEnable || bitmap == null || imageRect.isEmpty) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragMode = findDragMode(x, y)
                lastX = x
                lastY = y
                if (dragMode == DRAG_NONE) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                lastX = x
                lastY = y
                if (dragMode == DRAG_MOVE) moveFrame(dx, dy) else resizeFrame(x, y)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragMode = DRAG_NONE
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return dragMode != DRAG_NONE
    }

    private fun findDragMode(x: Float, y: Float): Int {
        val nearLeft = abs(x - cropRect.left) <= touchSlop
        val nearRight = abs(x - cropRect.right) <= touchSlop
        val nearTop = abs(y - cropRect.top) <= touchSlop
        val nearBottom = abs(y - cropRect.bottom) <= touchSlop
        return when {
            nearLeft && nearTop -> DRAG_TOP_LEFT
            nearRight && nearTop -> DRAG_TOP_RIGHT
            nearLeft && nearBottom -> DRAG_BOTTOM_LEFT
            nearRight && nearBottom -> DRAG_BOTTOM_RIGHT
            cropRect.contains(x, y) -> DRAG_MOVE
            else -> DRAG_NONE
        }
    }

    private fun moveFrame(dx: Float, dy: Float) {
        val offsetX = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val offsetY = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(offsetX, offsetY)
    }

    /**
     * Moves the dragged corner to (x, y), keeping the opposite corner, the photo's bounds, the
     * smallest size and the aspect ratio if one is set.
     */
    private fun resizeFrame(x: Float, y: Float) {
        val movesLeft = dragMode == DRAG_TOP_LEFT || dragMode == DRAG_BOTTOM_LEFT
        val movesTop = dragMode == DRAG_TOP_LEFT || dragMode == DRAG_TOP_RIGHT
        // The fixed corner
        val anchorX = if (movesLeft) cropRect.right else cropRect.left
        val anchorY = if (movesTop) cropRect.bottom else cropRect.top
        // Largest size that stays on the photo
        val maxW = if (movesLeft) anchorX - imageRect.left else imageRect.right - anchorX
        val maxH = if (movesTop) anchorY - imageRect.top else imageRect.bottom - anchorY
        var w = (if (movesLeft) anchorX - x else x - anchorX).coerceIn(min(minCropSize, maxW), maxW)
        var h = (if (movesTop) anchorY - y else y - anchorY).coerceIn(min(minCropSize, maxH), maxH)
        val ratio = aspectRatio?.ratio
        if (ratio != null) {
            // Follow the larger of the two wishes, then fit into the bounds again.
            if (w / h > ratio) h = w / ratio else w = h * ratio
            if (w > maxW) {
                w = maxW
                h = w / ratio
            }
            if (h > maxH) {
                h = maxH
                w = h * ratio
            }
        }
        val left = if (movesLeft) anchorX - w else anchorX
        val top = if (movesTop) anchorY - h else anchorY
        cropRect.set(left, top, left + w, top + h)
    }

    private companion object {
        const val DRAG_NONE = 0
        const val DRAG_MOVE = 1
        const val DRAG_TOP_LEFT = 2
        const val DRAG_TOP_RIGHT = 3
        const val DRAG_BOTTOM_LEFT = 4
        const val DRAG_BOTTOM_RIGHT = 5
    }
}

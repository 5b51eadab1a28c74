/*
 * Row container that slides its content left to reveal the menu children placed past its right
 * edge, using the view's own horizontal scroll offset as the open state. dispatchTouchEvent
 * records the press and feeds a VelocityTracker, onInterceptTouchEvent takes the gesture from
 * children once a mostly horizontal move passes the touch slop, and onTouchEvent scrolls within
 * 0..menuWidth and on release chooses open or closed from speed or position. smoothOpen,
 * smoothClose and quickClose keep the companion's weak reference to the single open row in step
 * with the scroll. Swiping stays off until onMeasure has found a non-zero menuWidth.
 */
package com.selravo.common.view.swipemenu

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 侧滑菜单
 *
 * The first child is the row's content and fills the width; the other children are menu buttons
 * laid out to its right. Swiping left slides the menu in, swiping right or tapping the content
 * closes it. Only one row in the app is open at a time: touching another row closes the open
 * one.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * When false, each touch override falls back to plain ViewGroup handling, so children get
     * touches as if there were no menu; a row that is already open is not closed by this.
     */
    var isSwipeEnable = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Four times the platform minimum, so only a decided flick chooses open or close by speed;
     * slower releases use the halfway rule in onTouchEvent.
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Sum of the measured widths plus horizontal margins of the non-GONE menu children; it is the
     * largest scrollX, the fully open position, and zero turns swiping off.
     */
    private var menuWidth = 0
    /**
     * The running open or close animation; cancelled on each new press and before another one
     * starts.
     */
    private var animator: ValueAnimator? = null

    /**
     * Also true during a partial drag or a running animation, since any positive scroll counts.
     */
    val isOpen: Boolean
        get() = scrollX > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var contentHeight = 0
        var contentWidth = 0
        val content = getChildAt(0)
        if (content != null && content.visibility != GONE) {
            // The content is measured against the parent's specs, so it can take the full width;
            // its height plus margins decides the row height.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = content.layoutParams as MarginLayoutParams
            contentWidth = content.measuredWidth + lp.leftMargin + lp.rightMargin
            contentHeight = content.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        val height = resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        // Menu children get exactly the row's inner height: a 48px content with 8px top and bottom
        // padding gives a 64px row and 48px tall buttons.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(
            (height - paddingTop - paddingBottom).coerceAtLeast(0), MeasureSpec.EXACTLY
        )
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            // An UNSPECIFIED parent spec lets each button take its own width, whatever the row's
            // width is.
            val widthSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.leftMargin + lp.rightMargin, lp.width
            )
            child.measure(widthSpec, menuHeightSpec)
            menuWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
        // The measured width covers only the content; the menus lie beyond the right edge and show
        // only when scrolled in.
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed left to right in index order, so child 0 starts at the left padding
        // and each menu follows the previous child's right margin.
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val left = x + lp.leftMargin
            val top = paddingTop + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x = left + child.measuredWidth + lp.rightMargin
        }
        // If the menus became narrower while open, the scroll is pulled back so no empty space
        // shows past the last button.
        if (scrollX > menuWidth) scrollTo(menuWidth, 0)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With nothing to reveal, touches pass straight through.
        if (!isSwipeEnable || menuWidth == 0) return super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Another row is open: this touch only closes it.
            val open = openedMenu?.get()
            if (open != null && open !== this) {
                open.smoothClose()
                // Returning false on the press drops the whole gesture for this row, so none of
                // its children see it and no further events follow.
                return false
            }
            animator?.cancel()
            // Raw screen coordinates are used because scrolling this view shifts its local
            // coordinates during the drag.
            downX = ev.rawX
            downY = ev.rawY
            lastX = ev.rawX
            dragging = false
            velocityTracker = VelocityTracker.obtain()
        }
        // Every event is recorded here, before children see it, so the release speed is known even
        // while a child holds the gesture.
        velocityTracker?.addMovement(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable || menuWidth == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                // Horizontal motion must beat both the slop and the vertical motion; a mostly
                // vertical move stays with the children and the parent.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    dragging = true
                    // lastX restarts here so the first drag step is measured from the point of
                    // interception and the slop distance is not jumped.
                    lastX = ev.rawX
                    // Keeps the enclosing parent from taking the gesture back while the row is
                    // dragged.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap on the content of an open row closes it instead of clicking.
                if (isOpen && ev.x < width - scrollX && abs(ev.rawX - downX) < touchSlop) {
                    smoothClose()
                    // Intercepting turns this up into a cancel for the child, so the child's click
                    // does not fire.
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnable || menuWidth == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Claiming the press makes this view the target when no child took it, so the
            // following moves arrive here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves left, which raises scrollX and opens the menu.
                val dx = lastX - event.rawX
                lastX = event.rawX
                // Drag start for gestures that reach here directly because no child consumed the
                // press, in which case interception is not consulted.
                if (!dragging && abs(event.rawX - downX) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // Clamped so the content neither slides right nor past the last button:
                    // menuWidth 200, scrollX 180 and a 40px left move give 220, held at 200.
                    scrollTo((scrollX + dx.toInt()).coerceIn(0, menuWidth), 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                // Pixels per second; a leftward swipe gives a negative x velocity.
                tracker?.computeCurrentVelocity(1000)
                val vx = tracker?.xVelocity ?: 0f
                // A fast enough fling wins over position; otherwise the row opens when more than
                // half the menu shows, so with menuWidth 200 a release at scrollX 101 opens and at
                // 100 closes.
                when {
                    // A tap on the visible content of an open row closes it.
                    !dragging -> if (isOpen && event.x < width - scrollX) smoothClose()
                    vx < -minFlingVelocity -> smoothOpen()
                    vx > minFlingVelocity -> smoothClose()
                    scrollX > menuWidth / 2 -> smoothOpen()
                    else -> smoothClose()
                }
                releaseTracker()
                // Hands interception back to the parent for the next gesture.
                parent?.requestDisallowInterceptTouchEvent(false)
                dragging = false
            }
        }
        return true
    }

    private fun releaseTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    fun smoothOpen() {
        // Registered before the animation runs, so a touch on another row during the opening still
        // closes this one.
        openedMenu = WeakReference(this)
        animateTo(menuWidth)
    }

    fun smoothClose() {
        // The shared reference is cleared only while it points here, so closing this row never
        // forgets a different open row.
        if (openedMenu?.get() === this) openedMenu = null
        animateTo(0)
    }

    /**
     * Closes at once, without animation (e.g. before the row is reused).
     */
    fun quickClose() {
        if (openedMenu?.get() === this) openedMenu = null
        animator?.cancel()
        scrollTo(0, 0)
    }

    private fun animateTo(x: Int) {
        animator?.cancel()
        // The earlier animator is cancelled even when no move is needed, so a stale animation
        // cannot shift the row afterwards.
        if (scrollX == x) return
        animator = ValueAnimator.ofInt(scrollX, x).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            // Each frame writes the scroll directly, going from the current scroll to x over 200ms
            // and slowing near the end.
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Closing here also clears the shared reference when it points to this row.
        quickClose()
        releaseTracker()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The one open row in the process; the weak reference lets a detached row be collected
         * even when it was the last one opened.
         */
        private var openedMenu: WeakReference<SwipeMenuLayout>? = null
    }
}

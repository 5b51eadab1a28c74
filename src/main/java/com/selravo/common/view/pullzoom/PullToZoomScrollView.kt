package com.selravo.common.view.pullzoom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.selravo.common.R

/**
 * 下拉放大的滚动视图
 *
 * A scroll view ([pullRootView]) holding a header area and, below it, [contentView]. The header
 * area stacks [zoomView] (e.g. the photos) under [headerView] (e.g. buttons over the photos).
 * Pulling down while the page is at its top stretches the header area, which enlarges the zoom
 * view; letting go springs it back. Scrolling up moves the header a little slower than the content
 * (parallax).
 *
 * The three parts are layouts named by the attributes `headerView`, `zoomView` and `contentView`
 * (styleable PullToZoomScrollView); without them, the view's own XML children are taken as header,
 * zoom and content, in that order.
 */
class PullToZoomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnScrollChangedListener {
        fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    val pullRootView: ScrollView = InternalScrollView(context)
    /**
     * The three parts; each is set from the layout (attribute or child) before the view is used.
     */
    lateinit var headerView: View
        private set
    lateinit var zoomView: View
        private set
    lateinit var contentView: View
        private set

    var isZoomEnabled = true
    var isParallax = true

    private val headerContainer = FrameLayout(context)
    private val contentContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val scrollListeners = mutableListOf<OnScrollChangedListener>()
    private var headerHeight = 0
    private var naturalHeaderHeight = 0
    private var lastY = 0f
    private var zooming = false
    private var springBack: ValueAnimator? = null

    init {
        pullRootView.isVerticalScrollBarEnabled = false
        pullRootView.overScrollMode = OVER_SCROLL_NEVER
        pullRootView.isFillViewport = true
        contentContainer.addView(headerContainer, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        pullRootView.addView(contentContainer, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        super.addView(pullRootView, -1, generateDefaultLayoutParams().apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        })
        val a = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomScrollView, defStyleAttr, 0)
        try {
            val inflater = LayoutInflater.from(context)
            a.getResourceId(R.styleable.PullToZoomScrollView_zoomView, 0).takeIf { it != 0 }?.let {
                setZoomView(inflater.inflate(it, headerContainer, false))
            }
            a.getResourceId(R.styleable.PullToZoomScrollView_headerView, 0).takeIf { it != 0 }?.let {
                setHeaderView(inflater.inflate(it, headerContainer, false))
            }
            a.getResourceId(R.styleable.PullToZoomScrollView_contentView, 0).takeIf { it != 0 }?.let {
                setContentView(inflater.inflate(it, contentContainer, false))
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Children declared in XML become the parts that no attribute gave.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val children = (0 until childCount).map { getChildAt(it) }.filter { it !== pullRootView }
        children.forEach { removeView(it) }
        val queue = ArrayDeque(children)
        if (!::headerView.isInitialized) queue.removeFirstOrNull()?.let { setHeaderView(it) }
        if (!::zoomView.isInitialized) queue.removeFirstOrNull()?.let { setZoomView(it) }
        if (!::contentView.isInitialized) queue.removeFirstOrNull()?.let { setContentView(it) }
    }

    fun setZoomView(view: View) {
        if (::zoomView.isInitialized) headerContainer.removeView(zoomView)
        zoomView = view
        headerContainer.addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHeaderView(view: View) {
        if (::headerView.isInitialized) headerContainer.removeView(headerView)
        headerView = view
        headerContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setContentView(view: View) {
        if (::contentView.isInitialized) contentContainer.removeView(contentView)
        contentView = view
        val params = view.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        contentContainer.addView(view, params)
    }

    /**
     * Size of the header area when it isn't stretched.
     */
    fun setHeaderViewSize(width: Int, height: Int) {
        headerHeight = height
        val params = headerContainer.layoutParams ?: LinearLayout.LayoutParams(width, height)
        params.width = width
        params.height = height
        headerContainer.layoutParams = params
    }

    fun addOnScrollChangedListener(listener: OnScrollChangedListener) {
        scrollListeners.add(listener)
    }

    fun removeOnScrollChangedListener(listener: OnScrollChangedListener) {
        scrollListeners.remove(listener)
    }

    private fun baseHeaderHeight(): Int {
        if (headerHeight > 0) return headerHeight
        // Take the laid-out height only while the header still sizes itself, before any stretching.
        if ((headerContainer.layoutParams?.height ?: -1) < 0) naturalHeaderHeight = headerContainer.height
        return naturalHeaderHeight
    }

    private fun setHeaderHeight(height: Int) {
        val params = headerContainer.layoutParams ?: return
        params.height = height
        headerContainer.layoutParams = params
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastY = ev.y
            zooming = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleZoomTouch(ev: MotionEvent): Boolean {
        if (!isZoomEnabled || baseHeaderHeight() <= 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                springBack?.cancel()
                lastY = ev.y
                zooming = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                lastY = ev.y
                val current = headerContainer.layoutParams?.height ?: return false
                val base = baseHeaderHeight()
                if (pullRootView.scrollY == 0 && (dy > 0 || current > base)) {
                    zooming = true
                    // Resistance: the header grows by half the finger's travel.
                    val next = (current + dy / 2f).toInt().coerceIn(base, base * 2)
                    setHeaderHeight(next)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (zooming) {
                    zooming = false
                    animateBack()
                    return true
                }
            }
        }
        return false
    }

    private fun animateBack() {
        val from = headerContainer.layoutParams?.height ?: return
        val to = baseHeaderHeight()
        if (from == to) return
        springBack = ValueAnimator.ofInt(from, to).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { setHeaderHeight(it.animatedValue as Int) }
            start()
        }
    }

    private fun onInnerScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (isParallax && headerContainer.height > 0) {
            // The header moves up at half speed while it scrolls out.
            if (::zoomView.isInitialized) {
                zoomView.translationY = (t / 2f).coerceAtMost(headerContainer.height.toFloat())
            }
        }
        scrollListeners.toList().forEach { it.onScrollChanged(pullRootView, l, t, oldl, oldt) }
    }

    private inner class InternalScrollView(context: Context) : ScrollView(context) {
        /**
         * Measures the content with no height to fill (UNSPECIFIED, size 0), as NestedScrollView does: ScrollView
         * passes its height less the header's, and a list in the content (LinearLayoutManager) takes that as its
         * viewport and lays out only the rows that fit in it.
         */
        override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) =
            super.measureChildWithMargins(child, widthSpec, widthUsed, MeasureSpec.UNSPECIFIED, heightUsed)

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            onInnerScroll(l, t, oldl, oldt)
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (handleZoomTouch(ev)) return true
            return super.onTouchEvent(ev)
        }
    }
}

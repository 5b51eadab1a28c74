/*
 * Shows a top banner built entirely in code. with() creates a builder, the setters store values on
 * it, and show() attaches a BannerView to the window's decor view, first removing any banner
 * already there without animation. The BannerView copies the icon, title and colours when it is
 * constructed, so those must be set before show(). The click and dismiss listeners are read from
 * the builder only when they fire. Each banner slides down after its first layout and leaves after
 * the duration, on click, or at once when replaced; the dismiss listener runs once per banner, and
 * also when show() cannot attach one.
 */
package com.selravo.common.widget.sneaker

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.selravo.common.widget.sneaker.interfaces.OnSneakerClickListener
import com.selravo.common.widget.sneaker.interfaces.OnSneakerDismissListener

/**
 * 顶部提示条
 *
 * A banner that drops in at the top of the activity's window (below the status bar), with an
 * optional icon and a title, and slides out again after [duration] ms. A new banner replaces the
 * one that is showing in the same activity. Built in code, so it needs no layout.
 *
 * ```
 * Sneaker.with(activity).setIcon(R.drawable.pop_icon_error).setTitle(text).show()
 * ```
 */
class Sneaker private constructor(private val activity: Activity) {

    /**
     * Zero means no icon: the ImageView is added only for a non-zero resource.
     */
    @DrawableRes
    private var icon = 0
    private var title: CharSequence = ""
    private var duration = DEFAULT_DURATION
    private var backgroundColor = Color.WHITE
    private var titleColor = Color.parseColor("#FF222222")
    private var clickListener: OnSneakerClickListener? = null
    /**
     * Called at most once per banner, and also when show() returns without adding one.
     */
    private var dismissListener: OnSneakerDismissListener? = null

    /**
     * Each setter returns the same builder so calls chain; calling show() again builds a second
     * banner with the same settings.
     */
    fun setIcon(@DrawableRes icon: Int): Sneaker = apply { this.icon = icon }

    fun setTitle(title: CharSequence): Sneaker = apply { this.title = title }

    fun setTitleColor(color: Int): Sneaker = apply { this.titleColor = color }

    fun setBackgroundColor(color: Int): Sneaker = apply { this.backgroundColor = color }

    /**
     * Time the banner stays, in ms; 0 or less keeps it until it is clicked.
     */
    fun setDuration(duration: Int): Sneaker = apply { this.duration = duration }

    /**
     * Read through the builder at click time, so replacing it after show() affects the banner
     * already on screen.
     */
    fun setOnSneakerClickListener(listener: OnSneakerClickListener): Sneaker =
        apply { clickListener = listener }

    fun setOnSneakerDismissListener(listener: OnSneakerDismissListener): Sneaker =
        apply { dismissListener = listener }

    fun show() {
        // A finishing or destroyed activity gets no banner, but the dismiss listener still runs so
        // a caller chained on it continues.
        if (activity.isFinishing || activity.isDestroyed) {
            dismissListener?.onDismiss()
            return
        }
        // Without a window or a ViewGroup decor view there is nowhere to attach, which is treated
        // like a finished activity.
        val root = activity.window?.decorView as? ViewGroup ?: run {
            dismissListener?.onDismiss()
            return
        }
        // One banner per window: the one showing is replaced.
        (root.findViewWithTag<View>(TAG) as? BannerView)?.dismiss(animate = false)
        val banner = BannerView(this)
        // Full width with TOP gravity pins the banner across the top of the decor view; its height
        // wraps the card plus the status-bar padding.
        root.addView(
            banner,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
        )
        // Called after addView so that the post inside enter() runs once the banner has been laid
        // out.
        banner.enter()
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 14 dp at density 2.75
     * gives 38.5 and so 38 px.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics
    ).toInt()

    private class BannerView(private val sneaker: Sneaker) : FrameLayout(sneaker.activity) {
        private val handler = Handler(Looper.getMainLooper())
        // Kept as one instance so removeCallbacks can cancel exactly this pending auto-dismiss.
        private val autoDismiss = Runnable { dismiss(animate = true) }
        // Shared by dismiss() and onDetachedFromWindow so the dismiss listener fires only once per
        // banner.
        private var dismissed = false

        init {
            tag = TAG
            // The banner consumes touches, so taps on it, margins included, do not reach the views
            // underneath.
            isClickable = true
            val card = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                val padding = sneaker.dp(14)
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    cornerRadius = sneaker.dp(12).toFloat()
                    setColor(sneaker.backgroundColor)
                }
                ViewCompat.setElevation(this, sneaker.dp(6).toFloat())
            }
            if (sneaker.icon != 0) {
                card.addView(ImageView(context).apply {
                    setImageResource(sneaker.icon)
                }, LinearLayout.LayoutParams(sneaker.dp(24), sneaker.dp(24)).apply {
                    marginEnd = sneaker.dp(10)
                })
            }
            // Zero width with weight 1 gives the title all the width left after the icon and
            // padding.
            card.addView(TextView(context).apply {
                text = sneaker.title
                setTextColor(sneaker.titleColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val margin = sneaker.dp(12)
            addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, margin, margin, margin)
            })
            // The click listener runs before the slide-out starts; the dismiss listener follows
            // when the animation ends.
            setOnClickListener {
                sneaker.clickListener?.onSneakerClick(this)
                dismiss(animate = true)
            }
            // Pads the top by the status-bar height so the card sits below it; the insets are
            // returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(0, top, 0, 0)
                insets
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // The banner is added after the window has already dispatched insets, so it asks for
            // them again to get its padding.
            ViewCompat.requestApplyInsets(this)
        }

        fun enter() {
            // Starts above the window and slides down once its height is known.
            visibility = INVISIBLE
            // Height is known only after layout; translating by minus the height puts the banner
            // just above the top edge before it slides to 0.
            post {
                translationY = -height.toFloat()
                visibility = VISIBLE
                animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
            }
            // The timer starts here, so the slide-in counts toward the duration: with 3000 ms the
            // banner rests for about 2750 ms.
            if (sneaker.duration > 0) {
                handler.postDelayed(autoDismiss, sneaker.duration.toLong())
            }
        }

        fun dismiss(animate: Boolean) {
            if (dismissed) {
                return
            }
            // Set before removeView, which calls onDetachedFromWindow; the flag stops that
            // callback from firing the listener a second time.
            dismissed = true
            handler.removeCallbacks(autoDismiss)
            val remove = {
                (parent as? ViewGroup)?.removeView(this)
                sneaker.dismissListener?.onDismiss()
            }
            if (animate && isAttachedToWindow) {
                animate().translationY(-height.toFloat()).setDuration(ANIMATION_DURATION)
                    .withEndAction { remove() }.start()
            } else {
                // Stops a slide-in still running, e.g. when a new banner replaces this one
                // mid-animation.
                animate().cancel()
                remove()
            }
        }

        override fun onDetachedFromWindow() {
            // Cancels the timer so it cannot call dismiss() on a view that has gone.
            handler.removeCallbacks(autoDismiss)
            // Gone with its window (the activity closed): still counts as dismissed.
            if (!dismissed) {
                dismissed = true
                sneaker.dismissListener?.onDismiss()
            }
            super.onDetachedFromWindow()
        }
    }

    companion object {
        private const val TAG = "com.selravo.sneaker"
        private const val DEFAULT_DURATION = 3000
        private const val ANIMATION_DURATION = 250L

        @JvmStatic
        fun with(activity: Activity): Sneaker = Sneaker(activity)

        /**
         * requireActivity throws if the fragment is not attached to an activity.
         */
        @JvmStatic
        fun with(fragment: Fragment): Sneaker = Sneaker(fragment.requireActivity())
    }
}

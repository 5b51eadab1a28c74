/*
 * Draws a spinner: a 270-degree arc whose start angle the spin animator turns once a second, with
 * a separate fade animator driving its alpha. Both animators write fields that draw reads, then
 * invalidate the drawable and its host view. Nothing is painted until start runs the spin, and
 * stop removes the arc at once, while fadeIn and fadeOut change its alpha over time.
 */
package com.quavimex.base.ui.drawee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading indicator that the progress drawee views draw over their image: a turning arc of
 * the given radius in the middle of the bounds, faded in and out while an image loads.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    /**
     * Invalidated with the drawable on every change, so the view redraws whether or not it is this
     * drawable's callback.
     */
    private final View host;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final ValueAnimator spin;
    /**
     * Replaced on every fade and kept so that a new fade can cancel the running one.
     */
    private ValueAnimator fade;
    private int centerRadius;
    private float angle;
    /**
     * 0..255, set by fades and setAlpha; at 0 draw paints nothing.
     */
    private int alpha = 255;

    public ProgressDrawable(Context context, View host) {
        this.host = host;
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f * density);
        paint.setColor(0xFFFFFFFF);
        // 15 dp, e.g. 45 px at density 3.
        centerRadius = (int) (15 * density);
        spin = ValueAnimator.ofFloat(0f, 360f);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        // Each frame stores the angle and redraws; with the linear interpolator the arc turns at a
        // steady rate.
        spin.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidateHost();
        });
    }

    public int getCenterRadius() {
        return centerRadius;
    }

    public void setCenterRadius(int centerRadius) {
        this.centerRadius = centerRadius;
        invalidateHost();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn once stop has cancelled the spin, or while fully faded out.
        if (!isRunning() || alpha == 0) return;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        arc.set(cx - centerRadius, cy - centerRadius, cx + centerRadius, cy + centerRadius);
        paint.setAlpha(alpha);
        canvas.drawArc(arc, angle, 270f, false, paint);
    }

    @Override
    public void start() {
        // Calling start again while spinning doesn't reset the angle.
        if (!spin.isStarted()) spin.start();
    }

    @Override
    public void stop() {
        // After cancel isRunning is false, so the redraw leaves the arc off the screen.
        spin.cancel();
        invalidateHost();
    }

    @Override
    public boolean isRunning() {
        return spin.isStarted();
    }

    /** Fades the indicator in over [duration] ms. */
    public void fadeIn(long duration) {
        animateAlpha(255, duration, null);
    }

    /** Fades the indicator out over [duration] ms, then runs [end]. */
    public void fadeOut(long duration, Runnable end) {
        animateAlpha(0, duration, end);
    }

    private void animateAlpha(int to, long duration, Runnable end) {
        if (fade != null) fade.cancel();
        // The fade starts from the current alpha, so fading out from 128 runs 128 to 0 with no
        // jump.
        fade = ValueAnimator.ofInt(alpha, to);
        fade.setDuration(duration);
        fade.addUpdateListener(a -> {
            alpha = (int) a.getAnimatedValue();
            invalidateHost();
        });
        if (end != null) {
            fade.addListener(new AnimatorListenerAdapter() {
                // A cancelled animator still gets onAnimationEnd, so this flag keeps end from
                // running when a newer fade has replaced this one.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) end.run();
                }
            });
        }
        fade.start();
    }

    private void invalidateHost() {
        invalidateSelf();
        host.invalidate();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateHost();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws a progress ring for a Fresco drawee: each level change triggers a redraw, and draw turns
 * the level into a clockwise arc from the top over a faint full circle, both centred in the
 * bounds.
 */
package com.quavimex.android.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A Fresco progress-bar image: a wheel in the middle of the drawee whose arc grows with the load
 * progress that Fresco reports as the drawable's level (0..10000). Hidden once the load is done.
 */
public class ProgressWheelDrawable extends Drawable {

    private static final int MAX_LEVEL = 10000;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float radius;

    public ProgressWheelDrawable(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        // Sizes are in dp: a 16 dp radius to the stroke's middle and a 3 dp stroke.
        radius = 16 * density;
        for (Paint p : new Paint[]{track, wheel}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(3 * density);
        }
        track.setColor(0x33FFFFFF);
        wheel.setColor(0xCCFFFFFF);
        wheel.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true reports that the look changed with the level.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        // Nothing shows at level 0 or at 10000 and above.
        if (level <= 0 || level >= MAX_LEVEL) return;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, track);
        // The sweep is proportional to the level, e.g. 2500 gives 90 degrees, starting at -90 (the
        // top).
        canvas.drawArc(oval, -90f, 360f * level / MAX_LEVEL, false, wheel);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setAlpha replaces the colour's alpha, so 255 gives 51 and 204, the same as the
        // constructor's 0x33 and 0xCC.
        track.setAlpha(alpha / 5);
        wheel.setAlpha(alpha * 4 / 5);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        track.setColorFilter(colorFilter);
        wheel.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

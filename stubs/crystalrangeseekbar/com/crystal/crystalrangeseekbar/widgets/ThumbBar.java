// Stand-in for the common part of CrystalRangeSeekbar's widgets (not served by any registry): a
// horizontal bar between min_value and max_value (layout attributes, default 0 and 100) with one or two
// round thumbs that follow the finger; the part up to the thumb (or between the two thumbs) is
// highlighted. Values are whole numbers.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class ThumbBar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    final float minValue;
    final float maxValue;
    /** The thumbs' values, in ascending order. */
    final float[] values;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private int dragged = -1;

    ThumbBar(Context context, AttributeSet attrs, int defStyleAttr, int thumbs) {
        super(context, attrs, defStyleAttr);
        // This stub reads only min_value and max_value. The library's other layout attributes,
        // such as bar and thumb colours, steps, gap and data type, have no effect here, and onDraw
        // uses fixed colours.
        float min = attrs == null ? 0f : attrs.getAttributeFloatValue(APP_NS, "min_value", 0f);
        float max = attrs == null ? 100f : attrs.getAttributeFloatValue(APP_NS, "max_value", 100f);
        minValue = Math.min(min, max);
        maxValue = Math.max(min, max);
        values = new float[thumbs];
        values[thumbs - 1] = thumbs == 1 ? minValue : maxValue;
        values[0] = minValue;
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 4 * density;
    }

    /** Tells the listener the current values. */
    abstract void notifyValues();

    float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    static Integer whole(float value) {
        return Math.round(value);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        float fraction = span == 0f ? 0f : (value - minValue) / span;
        return left() + fraction * (right() - left());
    }

    private float valueAt(float x) {
        float width = right() - left();
        float fraction = width <= 0f ? 0f : (x - left()) / width;
        return Math.round(clamp(minValue + fraction * (maxValue - minValue)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = barHeight / 2f;
        paint.setColor(Color.parseColor("#C6C6C6"));
        canvas.drawRoundRect(left(), cy - half, right(), cy + half, half, half, paint);
        float from = values.length == 1 ? left() : xOf(values[0]);
        float to = xOf(values[values.length - 1]);
        paint.setColor(Color.parseColor("#0C81E8"));
        canvas.drawRoundRect(from, cy - half, to, cy + half, half, half, paint);
        for (float value : values) {
            canvas.drawCircle(xOf(value), cy, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = 0;
                for (int i = 1; i < values.length; i++) {
                    if (Math.abs(xOf(values[i]) - x) < Math.abs(xOf(values[dragged]) - x)
                            || (values[i] == values[dragged] && x > xOf(values[i]))) {
                        dragged = i;
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                float value = valueAt(x);
                if (dragged > 0) value = Math.max(value, values[dragged - 1]);
                if (dragged < values.length - 1) value = Math.min(value, values[dragged + 1]);
                if (value != values[dragged]) {
                    values[dragged] = value;
                    invalidate();
                    notifyValues();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return dragged >= 0;
        }
    }
}

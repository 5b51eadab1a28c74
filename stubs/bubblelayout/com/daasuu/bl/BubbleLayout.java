// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served by any registry): a FrameLayout drawn as
// a rounded speech bubble in the bubble colour, with a triangular arrow on one side. The arrow position
// is the distance from the bubble's left (or top) edge to the arrow's near corner; the layout pads its
// children by the arrow height on the arrow's side.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;
    private int arrowPadding;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornersRadius = 0;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        updatePadding();
    }

    public BubbleLayout setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        updatePadding();
        return this;
    }

    public BubbleLayout setArrowHeight(int height) {
        arrowHeight = height;
        updatePadding();
        return this;
    }

    public BubbleLayout setArrowWidth(int width) {
        arrowWidth = width;
        invalidate();
        return this;
    }

    public BubbleLayout setArrowPosition(float position) {
        arrowPosition = position;
        // As in the library, a new arrow position or colour lays the bubble out again (callers wait for that layout).
        requestLayout();
        invalidate();
        return this;
    }

    public BubbleLayout setCornersRadius(int radius) {
        cornersRadius = radius;
        invalidate();
        return this;
    }

    public BubbleLayout setBubbleColor(int color) {
        paint.setColor(color);
        requestLayout();
        invalidate();
        return this;
    }

    /** Moves the room kept for the arrow to the arrow's side, keeping the caller's own padding. */
    private void updatePadding() {
        int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        switch (arrowDirection) {
            case LEFT: l -= arrowPadding; break;
            case RIGHT: r -= arrowPadding; break;
            case TOP: t -= arrowPadding; break;
            case BOTTOM: b -= arrowPadding; break;
        }
        arrowPadding = Math.round(arrowHeight);
        switch (arrowDirection) {
            case LEFT: l += arrowPadding; break;
            case RIGHT: r += arrowPadding; break;
            case TOP: t += arrowPadding; break;
            case BOTTOM: b += arrowPadding; break;
        }
        setPadding(l, t, r, b);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        body.set(0, 0, w, h);
        switch (arrowDirection) {
            case LEFT: body.left += arrowHeight; break;
            case RIGHT: body.right -= arrowHeight; break;
            case TOP: body.top += arrowHeight; break;
            case BOTTOM: body.bottom -= arrowHeight; break;
        }
        path.reset();
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
        float p = arrowPosition;
        switch (arrowDirection) {
            case LEFT:
                path.moveTo(body.left, p);
                path.lineTo(0, p + arrowWidth / 2);
                path.lineTo(body.left, p + arrowWidth);
                break;
            case RIGHT:
                path.moveTo(body.right, p);
                path.lineTo(w, p + arrowWidth / 2);
                path.lineTo(body.right, p + arrowWidth);
                break;
            case TOP:
                path.moveTo(p, body.top);
                path.lineTo(p + arrowWidth / 2, 0);
                path.lineTo(p + arrowWidth, body.top);
                break;
            case BOTTOM:
                path.moveTo(p, body.bottom);
                path.lineTo(p + arrowWidth / 2, h);
                path.lineTo(p + arrowWidth, body.bottom);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

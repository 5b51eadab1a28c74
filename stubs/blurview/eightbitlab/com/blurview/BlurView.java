// Stand-in for BlurView (com.eightbitlab:blurview, not served by any registry): a FrameLayout that,
// once set up with the root view behind it, draws a translucent white veil under its children in
// place of a blurred copy of that root. The veil grows more opaque with the blur radius (up to 25).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float MAX_RADIUS = 25f;

    private boolean setUp;
    private float blurRadius = 16f;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        setUp = true;
        invalidate();
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
                return this;
            }

            @Override
            public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                blurRadius = Math.max(0f, Math.min(radius, MAX_RADIUS));
                invalidate();
                return this;
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (setUp && blurRadius > 0f) {
            canvas.drawColor(Color.argb(Math.round(160 * blurRadius / MAX_RADIUS), 255, 255, 255));
        }
    }
}

// Stand-in for PhotoDraweeView's Attacher (not served by any registry): the touch handler of a
// PhotoDraweeView. It keeps a zoom matrix (scale 1 to 3): pinch zooms about the fingers, double tap
// toggles between 1 and 1.75 about the tap, drag pans a zoomed image, and the image (fitted to the
// view) is kept covering the view on each axis where it is larger than the view. Single taps go to
// the OnViewTapListener, zoom steps to the OnScaleChangeListener.
package me.relex.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

/**
 * Handles a PhotoDraweeView's touches through a zoom matrix held between scales 1 and 3: pinch
 * zooms about the fingers, double tap zooms about the tap, and dragging pans a zoomed image. After
 * each step, keepInBounds centres or pins the fitted image's rectangle to the view. Zoom steps go
 * to the scale listener and single taps to the tap listener, and while zoomed the parent may not
 * intercept the gesture.
 */
public class Attacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final PhotoDraweeView view;
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private int imageWidth;
    private int imageHeight;
    private OnViewTapListener viewTapListener;
    private OnScaleChangeListener scaleChangeListener;

    Attacher(PhotoDraweeView view) {
        this.view = view;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        scaleChangeListener = listener;
    }

    Matrix getDrawMatrix() {
        return matrix;
    }

    void update(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        matrix.reset();
        view.invalidate();
    }

    private float scale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The image's rectangle on screen: fitted in the view, then through the zoom matrix. */
    private RectF displayRect() {
        float vw = view.getWidth(), vh = view.getHeight();
        if (imageWidth > 0 && imageHeight > 0 && vw > 0 && vh > 0) {
            float fit = Math.min(vw / imageWidth, vh / imageHeight);
            float w = imageWidth * fit, h = imageHeight * fit;
            rect.set((vw - w) / 2f, (vh - h) / 2f, (vw + w) / 2f, (vh + h) / 2f);
        } else {
            rect.set(0, 0, vw, vh);
        }
        matrix.mapRect(rect);
        return rect;
    }

    private void keepInBounds() {
        RectF r = displayRect();
        float vw = view.getWidth(), vh = view.getHeight();
        float dx = r.width() <= vw ? (vw - r.width()) / 2f - r.left
                : r.left > 0 ? -r.left : r.right < vw ? vw - r.right : 0;
        float dy = r.height() <= vh ? (vh - r.height()) / 2f - r.top
                : r.top > 0 ? -r.top : r.bottom < vh ? vh - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        view.invalidate();
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float current = scale();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * factor));
        factor = target / current;
        if (factor == 1f) return;
        matrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
        if (scaleChangeListener != null) scaleChangeListener.onScaleChange(factor, focusX, focusY);
    }

    private void createDetectors() {
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(view, e.getX(), e.getY());
                return viewTapListener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap in this stub only toggles between 1 and 1.75, unlike the library,
                // which steps on to the maximum scale before returning to 1.
                float target = scale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                scaleBy(target / scale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || scale() <= MIN_SCALE) return false;
                matrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (scaleDetector == null) createDetectors();
        ViewParent parent = v.getParent();
        // A zoomed image keeps the gesture, so a pager around it does not turn the page.
        if (parent != null) {
            int action = event.getActionMasked();
            boolean zoomed = scale() > MIN_SCALE || event.getPointerCount() > 1;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            } else {
                parent.requestDisallowInterceptTouchEvent(zoomed);
            }
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }
}

// Stand-in for PhotoDraweeView (me.relex:photodraweeview, not served by any registry): a Fresco
// SimpleDraweeView whose drawing can be zoomed and panned by its Attacher (pinch, double tap, drag).
// The zoom matrix applies only while enabled, which the callers switch on once an image is set and
// its size given through update(width, height).
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class PhotoDraweeView extends SimpleDraweeView {
    private final Attacher mAttacher = new Attacher(this);
    private boolean mEnableDraweeMatrix = true;

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        setOnTouchListener(mAttacher);
    }

    public PhotoDraweeView(Context context) {
        super(context);
        setOnTouchListener(mAttacher);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(mAttacher);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(mAttacher);
    }

    public Attacher getAttacher() {
        return mAttacher;
    }

    public void setEnableDraweeMatrix(boolean enableDraweeMatrix) {
        mEnableDraweeMatrix = enableDraweeMatrix;
        invalidate();
    }

    /** Gives the size of the image shown, which resets the zoom. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        mAttacher.update(imageInfoWidth, imageInfoHeight);
    }

    public void setPhotoUri(Uri uri) {
        setPhotoUri(uri, null);
    }

    /** Loads the image; zooming is off until it is set, then fitted to its size. */
    public void setPhotoUri(Uri uri, Context context) {
        mEnableDraweeMatrix = false;
        setController(Fresco.newDraweeControllerBuilder()
                .setCallerContext(context)
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        setEnableDraweeMatrix(false);
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        setEnableDraweeMatrix(true);
                        if (imageInfo != null) update(imageInfo.getWidth(), imageInfo.getHeight());
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                        setEnableDraweeMatrix(false);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        setEnableDraweeMatrix(true);
                        if (imageInfo != null) update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                })
                .build());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mEnableDraweeMatrix) {
            super.onDraw(canvas);
            return;
        }
        int saved = canvas.save();
        canvas.concat(mAttacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}

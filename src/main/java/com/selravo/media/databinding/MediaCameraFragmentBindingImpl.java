/*
 * Concrete binding for media_camera_fragment. The public constructor has mapBindings walk the view
 * tree into a fifteen-slot array, with slot 0 for the root and slots 1 to 14 for the ids in
 * sViewsWithIds. It then passes those slots, cast to their view types, to the base class. With no
 * variables or expressions, the dirty flag is the only state: it starts nonzero, invalidateAll
 * sets it to 1 and executeBindings clears it.
 */
package com.selravo.media.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selravo.media.R;

public class MediaCameraFragmentBindingImpl extends MediaCameraFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; starting at -1 makes hasPendingBindings true before the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.centerCircle goes
        // to slot 9, which the constructor casts to QMUIRadiusImageView2 for the first base-class
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_camera_view, 1);
        sViewsWithIds.put(R.id.photo_preview_image, 2);
        sViewsWithIds.put(R.id.photo_root_container, 3);
        sViewsWithIds.put(R.id.photo_tab_group, 4);
        sViewsWithIds.put(R.id.photo_tab_photo_btn, 5);
        sViewsWithIds.put(R.id.photo_tab_video_btn, 6);
        sViewsWithIds.put(R.id.photo_take_btn, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.centerCircle, 9);
        sViewsWithIds.put(R.id.photo_time_text, 10);
        sViewsWithIds.put(R.id.photo_camera_close_btn, 11);
        sViewsWithIds.put(R.id.photo_camera_switch_btn, 12);
        sViewsWithIds.put(R.id.photo_camera_use_btn, 13);
        sViewsWithIds.put(R.id.photo_take_cancel_btn, 14);
    }

    public MediaCameraFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, the root plus the fourteen ids above, and it must grow with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MediaCameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[9]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[11]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[12]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[13]
                , (com.otaliastudios.cameraview.CameraView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[8]
        );
        // Slot 0 is the root, which must be a WindowInsetLayout or this cast fails.
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // Clears the layout tag the mapper matched on, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, in line with the 0 field count given to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

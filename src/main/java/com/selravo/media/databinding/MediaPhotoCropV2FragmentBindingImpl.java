/*
 * Concrete binding for media_photo_crop_v2_fragment. mapBindings fills a seven-slot array from the
 * view tree, with slot 0 for the WindowInsetLayout root and slots 1 to 6 for the ids in
 * sViewsWithIds. The private constructor casts those slots into the base-class fields. Afterwards
 * only the dirty flag changes: invalidateAll sets it and executeBindings clears it.
 */
package com.selravo.media.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selravo.media.R;

public class MediaPhotoCropV2FragmentBindingImpl extends MediaPhotoCropV2FragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example
        // R.id.common_top_bar is slot 6, the first argument passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_crop_view, 1);
        sViewsWithIds.put(R.id.photo_progress_bar_container, 2);
        sViewsWithIds.put(R.id.photo_footer_action_layout, 3);
        sViewsWithIds.put(R.id.photo_crop_btn, 4);
        sViewsWithIds.put(R.id.photo_done_btn, 5);
        sViewsWithIds.put(R.id.common_top_bar, 6);
    }

    public MediaPhotoCropV2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaPhotoCropV2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[6]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
                , (com.selravo.media.crop.CropView) bindings[1]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // The matched layout tag is cleared before setRootTag attaches this binding to the root.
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
        // Any id is accepted and nothing is stored, since the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, in line with the 0 count passed to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind just clears the flag that hasPendingBindings reads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

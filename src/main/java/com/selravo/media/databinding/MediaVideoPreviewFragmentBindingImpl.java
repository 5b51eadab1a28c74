/*
 * Binds the video preview layout: the constructor maps the inflated views into five slots, hands
 * slots 1 to 4 to the base class and keeps the root. The layout has no variables or observed
 * fields, so the dirty-flag bookkeeping only tracks whether executeBindings has run since the last
 * invalidateAll. setVariable accepts any id, and onFieldChange ignores all changes.
 */
package com.selravo.media.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selravo.media.R;

/**
 * Binding of media_video_preview_fragment: the WindowInsetLayout root in slot 0 and the four views
 * with ids below in slots 1 to 4. The layout has no variables.
 */
public class MediaVideoPreviewFragmentBindingImpl extends MediaVideoPreviewFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to the index at which mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.video_play_button, 2);
        sViewsWithIds.put(R.id.preview_cancel_btn, 3);
        sViewsWithIds.put(R.id.use_video_button, 4);
    }

    public MediaVideoPreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MediaVideoPreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields; the views follow the base constructor's
        // parameter order, not their slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
                , (com.selravo.media.videoplayer.MasterExoPlayer) bindings[1]
        );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0];
        // The mapper has read the layout tag; the root now carries this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and asks for a rebind, which later reaches executeBindings
            // to clear it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, since nothing is bound; afterwards
            // hasPendingBindings returns false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
}

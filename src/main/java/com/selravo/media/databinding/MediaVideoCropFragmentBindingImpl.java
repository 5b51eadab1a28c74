/*
 * Concrete binding for the video crop layout. It casts the trimmer view from slot 2 of the array
 * that mapBindings fills, keeps the root and an optional included top bar in private fields, and
 * tags the root with this binding. One dirty bit marks a pending rebind. Since no variables or
 * fields are observed, executeBindings only resets that bit.
 */
package com.selravo.media.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.media.R;

public class MediaVideoCropFragmentBindingImpl extends MediaVideoCropFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only videoCropView is looked up by id, into slot 2. Slots 0 and 1 hold the root layout
        // and the included top bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoCropView, 2);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MediaVideoCropFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length needed so that slot 2 exists; a new id slot would require raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaVideoCropFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selravo.media.view.VideoTrimmerView) bindings[2]
            );
        // Slot 0 is held as a WindowInsetLinearLayout. Its tag is cleared before setRootTag stores
        // this binding on root.
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is null when the inflated view has no included top bar; then mboundView01 stays
        // null instead of being bound.
        this.mboundView01 = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Schedules a first rebind so that hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the tab fragment layout. A static table assigns eight view ids to slots of
 * the array that mapBindings fills, and the constructor casts each slot to its field's type. The
 * root and an optional included top bar are kept in private fields. One dirty bit tracks a pending
 * rebind, and with no variables or observed fields, executing bindings only clears it.
 */
package com.selravo.media.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.media.R;

public class MediaPickerTabFragmentBindingImpl extends MediaPickerTabFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map only to slots 2 through 9. Slot 0 holds the root layout and slot 1 the included
        // top bar, and neither is in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_content_container, 2);
        sViewsWithIds.put(R.id.media_tab, 3);
        sViewsWithIds.put(R.id.media_viewpager, 4);
        sViewsWithIds.put(R.id.media_albums_layout, 5);
        sViewsWithIds.put(R.id.media_albums, 6);
        sViewsWithIds.put(R.id.media_bottom_sheet_root, 7);
        sViewsWithIds.put(R.id.touch_outside, 8);
        sViewsWithIds.put(R.id.media_albums_rv, 9);
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    /**
     * Starts at all bits set, is narrowed to 0x1 by invalidateAll in the constructor, and becomes
     * 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public MediaPickerTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the highest slot in the table is 9, so 10 slots are needed.
        // Adding a view means a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MediaPickerTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.tab.QMUITabSegment) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Slot 0 is held as a WindowInsetLinearLayout. Its tag is cleared before setRootTag
        // records this binding on root.
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When the inflated view has no included top bar, slot 1 is null and mboundView01 stays
        // null instead of being bound.
        this.mboundView01 = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings clears the flag.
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
        // Stores nothing and returns true whatever variableId is given.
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

/*
 * Concrete binding for the contacts tab layout. It maps six view ids plus the root to slots in a
 * bindings array and passes those views, cast, to the abstract parent's constructor. No variable
 * or observed field is handled here, so the rebind cycle only tracks a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiBlockContactsTabFragmentBindingImpl extends BusiBlockContactsTabFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value put for each id is its slot in the array that mapBindings returns. Slot 0 is
        // the root, which the constructor reads as contactsRootLayout.
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.topbar_container, 2);
        sViewsWithIds.put(R.id.common_top_bar, 3);
        sViewsWithIds.put(R.id.contacts_tab_segment, 4);
        sViewsWithIds.put(R.id.contacts_viewPager, 5);
        sViewsWithIds.put(R.id.contacts_empty_view, 6);
    }

    public BusiBlockContactsTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root in slot 0 plus the six mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BusiBlockContactsTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow sViewsWithIds. For example, common_top_bar was put at 3, so
        // bindings[3] is cast to QMUITopBarLayout; a mismatch would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[3]
            , (com.selravo.common.view.emptyview.EmptyView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.tab.QMUITabSegment) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[5]
            , (android.widget.Space) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            );
        this.contactsRootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run before this body, so this replaces the all-ones
        // initial flag value with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so
        // hasPendingBindings stays true until that pass clears the flag.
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
        boolean variableSet = true;
            // No variable is stored; true is returned for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

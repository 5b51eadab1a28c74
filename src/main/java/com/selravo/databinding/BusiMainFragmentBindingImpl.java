/*
 * Concrete binding for busi_main_fragment. Its constructor maps the layout's views into an array
 * by id, passes them to the parent's fields, records this binding on the root and marks the
 * binding dirty. It registers no observable fields, and executeBindings only clears the dirty
 * flag, so no view is updated from MainViewModel here. hasPendingBindings therefore reports true
 * from construction until the first executeBindings run.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiMainFragmentBindingImpl extends BusiMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is not
        // listed here, so three ids plus the root give an array of four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_container, 1);
        sViewsWithIds.put(R.id.main_bottom_tab, 2);
        sViewsWithIds.put(R.id.busi_main_intercept_view, 3);
    }

    public BusiMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the four slots, using sViewsWithIds for the children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // returns false. Slots reach the parent in its parameter order: 3 intercept view, 2 bottom
        // tab, 1 content container, 0 root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.selravo.business.main.view.bottombar.BottomBar) bindings[2]
            , (com.selravo.common.view.WindowInsetContainerView) bindings[1]
            , (com.selravo.common.widget.inset.WindowInsetLayout) bindings[0]
            );
        // Clears the tag that the mapping step read on the root layout.
        this.mainRootContainer.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can retrieve it from the view
        // later.
        setRootTag(root);
        // The dirty field's initializer sets every bit right after super returns. This call then
        // overwrites it with 0x2, so a new binding has pending bindings until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. requestRebind schedules executeBindings,
                // which sets it back to 0.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another class for viewModel throws ClassCastException. Any other variable
            // id returns false and changes nothing.
            setViewModel((com.selravo.business.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.main.viewmodel.MainViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flag is the whole run, and
            // hasPendingBindings turns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

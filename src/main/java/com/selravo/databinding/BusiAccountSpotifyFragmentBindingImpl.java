/*
 * Fills in BusiAccountSpotifyFragmentBinding for a layout whose root is a WindowInsetLinearLayout.
 * The layout holds a top bar and four views with ids. mapBindings walks the root once and places
 * views into a six-slot array by index, and the constructor casts each slot into its field. The
 * binding declares no variables or expressions. Its dirty-flag work therefore only marks that a
 * bind is pending and then clears it.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiAccountSpotifyFragmentBindingImpl extends BusiAccountSpotifyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are taken by the root layout and the top bar, so the views with ids start
        // at slot 2; the size 6 passed to mapBindings is one past the highest index, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_spotify_time_tv, 2);
        sViewsWithIds.put(R.id.user_spotify_title_tv, 3);
        sViewsWithIds.put(R.id.user_spotify_refresh_layout, 4);
        sViewsWithIds.put(R.id.user_spotify_rv, 5);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

    public BusiAccountSpotifyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiAccountSpotifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the field order, not the slot order: slot 4 is the refresh
        // layout but goes first, and slot 2, the time text, goes third.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The top bar binding is created only when mapBindings put a view in slot 1; otherwise the
        // field stays null, which is why it is marked Nullable.
        this.topbarBinding = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping, then setRootTag stores
        // this binding on the root so that a later lookup finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind through requestRebind, since no other call would mark the binding
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; executeBindings clears it.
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
        boolean variableSet = true;
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a pass only marks the binding clean, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

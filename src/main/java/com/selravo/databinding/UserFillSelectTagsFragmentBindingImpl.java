/*
 * Applies a FillPageInfo and a SelectTagsAdapter to the tag selection layout. setModel and
 * setAdapter store the value, set one dirty bit and request a rebind. executeBindings then copies
 * the model's title and icon resource ids onto the title text view and installs the adapter on the
 * RecyclerView, each only when its own bit or the full-rebind bit is set. Nothing here observes
 * the model, so later changes to its title or icon are not re-read until a setter or invalidateAll
 * runs again.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;

public class UserFillSelectTagsFragmentBindingImpl extends UserFillSelectTagsFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all three views come from the index positions read in the
        // constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public UserFillSelectTagsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserFillSelectTagsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userFillTagsContainer.setTag(null);
        this.userFillTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and 0x6 masks, so a full pass applies both the model
                // and the adapter.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id so callers can tell the value was not applied.
        if (BR.model == variableId) {
            setModel((com.selravo.business.account.model.FillPageInfo) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.selravo.business.account.adapter.SelectTagsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.selravo.business.account.model.FillPageInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.selravo.business.account.adapter.SelectTagsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter call made during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        com.selravo.business.account.model.FillPageInfo model = mModel;
        int modelTitle = 0;
        int modelIcon = 0;
        com.selravo.business.account.adapter.SelectTagsAdapter adapter = mAdapter;

        // For example, setModel alone leaves flags 0x1, which passes 0x5 but not 0x6. The text
        // view is rebound, but the RecyclerView's adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves both ids at 0, and 0 is still passed to the text view
                // helpers below.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.icon
                    modelIcon = model.getIcon();
                }
        }
        // A null adapter is passed through to the RecyclerView as is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.userFillTagsContainer.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both helpers target the same text view: the icon id is applied as its top drawable,
            // then the title id as its text.
            com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
            com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}

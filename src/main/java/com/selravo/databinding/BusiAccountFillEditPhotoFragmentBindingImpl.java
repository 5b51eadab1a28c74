/*
 * Binds a fill-page model's title and icon resource ids onto the title TextView of a layout rooted
 * at a LinearLayout. The grid RecyclerView and the tips text are exposed only as plain view
 * references. setModel marks dirty bit 0x1 and invalidateAll marks 0x2, and either bit makes
 * executeBindings push both ids onto the title view. With a null model both ids stay 0. The setter
 * thread and the binding pass share mDirtyFlags under the instance lock.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.BR;
import com.selravo.R;

public class BusiAccountFillEditPhotoFragmentBindingImpl extends BusiAccountFillEditPhotoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have no binding expression to their slot in the bindings array: the grid
        // at slot 2 and the tips text at slot 3. Slot 0, the root, and slot 1, the title, are
        // found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_fill_photo_grid_rv, 2);
        sViewsWithIds.put(R.id.user_fill_photo_tips_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BusiAccountFillEditPhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills, which matches the slots 0 to 3 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiAccountFillEditPhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.userFillTitleText.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so the first executeBindings applies the current model, which is
        // still null here, so both ids go out as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests mask 0x3, which covers
                // both bits, so any pending 0x1 is handled by the same pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included child bindings, so any set dirty bit is the only thing
            // that counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids, so callers can tell that the variable is not declared on
        // this layout.
        if (BR.model == variableId) {
            setModel((com.selravo.business.account.model.FillPageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.selravo.business.account.model.FillPageInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the next pass sees
            // the new model even if it was already scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setModel that runs during
            // the pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selravo.business.account.model.FillPageInfo model = mModel;
        // 0x3 matches either a model change (0x1) or a full invalidation (0x2); for example, after
        // the constructor the flags are 0x2, so the pass runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model != null ? model.getTitle() : 0
            int modelTitle = 0;
            // read model != null ? model.getIcon() : 0
            int modelIcon = 0;

            if (model != null) {
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getIcon()
                modelIcon = model.getIcon();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
                com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the contact-picking binding from an eight-slot array that mapBindings fills from the
 * layout's tagged views. All eight slots go to the base class, including the root in slot 0, so
 * this class keeps no extra view fields. There are no variables or observable fields, so the
 * rebind cycle only moves mDirtyFlags between set and cleared. Every later access to the flag
 * happens under synchronized(this).
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiBlockContactsDetailsFragmentBindingImpl extends BusiBlockContactsDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. For example, contacts_rv maps to 4,
        // so bindings[4] is cast to RecyclerView and becomes contactsRv.
        sViewsWithIds.put(R.id.contacts_search_edit, 1);
        sViewsWithIds.put(R.id.contacts_cancel_btn, 2);
        sViewsWithIds.put(R.id.contacts_container, 3);
        sViewsWithIds.put(R.id.contacts_rv, 4);
        sViewsWithIds.put(R.id.contacts_sticky_letter_text, 5);
        sViewsWithIds.put(R.id.contact_sidebar, 6);
        sViewsWithIds.put(R.id.contacts_block_btn, 7);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BusiBlockContactsDetailsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 for the root and 1 to 7 for the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiBlockContactsDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields. A mismatch between a cast and the view type in
        // the layout throws a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.selravo.business.login.view.SideBar) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[7]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.selravo.common.view.DelEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root also serves as blockContactContainer, so its tag is cleared through that field.
        this.blockContactContainer.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. This also replaces the all-ones starting value.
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
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}

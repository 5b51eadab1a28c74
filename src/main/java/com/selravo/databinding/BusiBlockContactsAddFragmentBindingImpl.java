/*
 * Builds the contact-adding binding. mapBindings reads the layout's tagged views into an
 * eleven-slot array. Nine of those views go to the base class, and the root and an included top
 * bar stay in this class. There are no variables or observable fields, so the dirty-flag cycle is
 * minimal: invalidateAll sets one flag, requestRebind schedules executeBindings, and that pass
 * only clears the flags. Every later read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.R;

public class BusiBlockContactsAddFragmentBindingImpl extends BusiBlockContactsAddFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 hold
        // the root and the include. For example, contact_add_btn maps to 10, so bindings[10]
        // becomes contactAddBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_scrollview, 2);
        sViewsWithIds.put(R.id.contact_name_edit, 3);
        sViewsWithIds.put(R.id.contact_phones_container, 4);
        sViewsWithIds.put(R.id.contact_add_phone_btn, 5);
        sViewsWithIds.put(R.id.contact_phones_error_text, 6);
        sViewsWithIds.put(R.id.contact_emails_container, 7);
        sViewsWithIds.put(R.id.contact_add_email_btn, 8);
        sViewsWithIds.put(R.id.contact_emails_error_text, 9);
        sViewsWithIds.put(R.id.contact_add_btn, 10);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    /**
     * Holds null when slot 1 of the mapped array is empty, so any use must check for null first.
     */
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    public BusiBlockContactsAddFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: indices 0 to 10 cover the root, the include and the nine views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BusiBlockContactsAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields. Each cast must match the view type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Wraps the included top bar's root in its own binding only when that slot was filled.
        this.mboundView01 = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
        // Stores this binding on the root, so a later DataBindingUtil lookup on that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use. Setting it replaces the all-ones starting value.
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
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so there is nothing to rebind and every change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate. This pass only marks the binding
            // clean, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Pushes a PhoneCountryCode onto the country-code item views. Setting the model raises dirty bit
 * 0x1, and invalidateAll replaces the flags with bit 0x2; each path then requests a rebind.
 * executeBindings copies and clears the flags under synchronized(this). If either bit is set, it
 * reads the model and writes the label text, the letter text and the letter view's gone state. The
 * setters and the binding pass share mDirtyFlags, and every read and write of it happens under the
 * same lock.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiCountryCodeItemBindingImpl extends BusiCountryCodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider gets a slot in the bindings array only so it can be handed to the
        // superclass; no expression writes to it.
        sViewsWithIds.put(R.id.login_divider_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BusiCountryCodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root LinearLayout, 1 is the letter text, 2 is the
        // label text and 3 is the divider taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiCountryCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout placed on bound views so they can be located during mapping.
        this.loginCountryLabelText.setTag(null);
        this.loginLetterText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are set even if setCountryCode is never called. With a
        // null model the letter view is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which is harmless because
                // executeBindings tests both bits with the 0x3 mask.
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
        // Only BR.countryCode is accepted, and any other id returns false. A value of the wrong
        // type fails at the cast with ClassCastException.
        if (BR.countryCode == variableId) {
            setCountryCode((com.selravo.business.login.model.PhoneCountryCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryCode(@Nullable com.selravo.business.login.model.PhoneCountryCode CountryCode) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countryCode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a set that lands during this pass raises a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String countryCodeCountrySymbolCountryCountryCountryCode = null;
        java.lang.String countryCodeLetter = null;
        boolean countryCodeLetterBoolean1Gone = false;
        com.selravo.business.login.model.PhoneCountryCode countryCode = mCountryCode;
        boolean countryCodeLetterBoolean1 = false;
        java.lang.String countryCodeCountrySymbol = null;
        java.lang.String countryCodeCountryName = null;
        java.lang.String countryCodeCountryCode = null;

        // 0x3 covers both the model bit and the invalidate-all bit, so either one recomputes all
        // three outputs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and the letter flag stays false.
                if (countryCode != null) {
                    // read countryCode.letter
                    countryCodeLetterBoolean1 = countryCode.isLetter();
                    // read countryCode.countryName
                    countryCodeCountryName = countryCode.getCountryName();
                    // read countryCode.countryCode
                    countryCodeCountryCode = countryCode.getCountryCode();
                    // read countryCode.letter
                    countryCodeLetter = countryCode.getLetter();
                    // read countryCode.countrySymbol
                    countryCodeCountrySymbol = countryCode.getCountrySymbol();
                }


                // Inverts isLetter: true shows the letter view and false hides it. A null model
                // therefore gives true, which hides it.
                countryCodeLetterBoolean1Gone = !countryCodeLetterBoolean1;
            // read @{@string/login_country_code_format(countryCode.countrySymbol, countryCode.countryName, countryCode.countryCode)}
            countryCodeCountrySymbolCountryCountryCountryCode = loginCountryLabelText.getResources().getString(R.string.login_country_code_format, countryCodeCountrySymbol, countryCodeCountryName, countryCodeCountryCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCountryLabelText, countryCodeCountrySymbolCountryCountryCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginLetterText, countryCodeLetter);
            // The gone flag goes through the app's ViewAdapter rather than a plain setVisibility
            // call.
            com.selravo.common.base.binding.view.ViewAdapter.setIsGone(this.loginLetterText, countryCodeLetterBoolean1Gone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

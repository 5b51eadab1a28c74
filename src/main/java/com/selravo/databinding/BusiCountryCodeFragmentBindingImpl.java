/*
 * Binds the country search field two ways to the view model's searchText live data. Construction
 * maps the layout's views into a six-slot array, clears their tags and requests a full bind.
 * Changes arrive as dirty-flag bits: 0x2 from setViewModel, 0x1 from the observed searchText, 0x4
 * from invalidateAll. executeBindings consumes the bits under the object's lock and pushes the
 * current text into the field. On a full bind only, it also installs a watcher whose listener
 * writes typed text back into searchText. Every read and write of the flags after construction
 * happens inside synchronized(this).
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.business.login.viewmodel.CountryCoeViewModel;
import com.selravo.common.databinding.CommonIncludeTopbarBinding;

public class BusiCountryCodeFragmentBindingImpl extends BusiCountryCodeFragmentBinding  {

    /**
     * No included layouts are registered, so the included top bar is bound by hand in the
     * constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs of views that carry no binding expressions to fixed slots 3 to 5 of the array
     * mapBindings fills; slots 0 to 2 hold the root, the search field and the included top bar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_country_code_rv, 3);
        sViewsWithIds.put(R.id.login_sticky_letter, 4);
        sViewsWithIds.put(R.id.login_sidebar, 5);
    }
    // views
    @NonNull
    private final CommonIncludeTopbarBinding mboundView0;
    /**
     * The root container, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginCountrySearchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search field's text changes and copies that text into
        // viewModel.searchText; it does nothing when either the model or its live data is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.value
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginCountrySearchEdit);
            // Reads the field at call time, so the listener always targets whichever model
            // setViewModel stored last.
            CountryCoeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.searchText
                com.selravo.common.livedata.StringLiveData viewModel_searchText = viewModel.getSearchText();
                // viewModel.searchText != null
                boolean viewModelSearchTextJavaLangObjectNull = (viewModel_searchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    viewModel_searchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // Constructors
    public BusiCountryCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots, matching the highest index, 5, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BusiCountryCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only searchText is observed, and it sits in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.selravo.common.view.DelEditText) bindings[1]
            , (com.selravo.business.login.view.SideBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag left on the view during mapping once its reference has been captured.
        this.loginCountrySearchEdit.setTag(null);
        Object temp_mboundView0 = bindings[2];
        // Wraps the included top bar in its own binding when its slot is filled; an empty slot
        // yields null.
        this.mboundView0 = (temp_mboundView0 != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) temp_mboundView0) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Requests the first full bind, which both sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects both blocks of executeBindings, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other ID returns false, so callers can
        // tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.login.viewmodel.CountryCoeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.login.viewmodel.CountryCoeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns the text block of executeBindings but not the watcher block.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchText live data registered in executeBindings; other IDs are
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(com.selravo.common.livedata.StringLiveData ViewModelSearchText, int fieldId) {
        // Only a whole-value change marks the text dirty; any other field ID is reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change arriving while binding
            // runs sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGetValue = null;
        com.selravo.business.login.viewmodel.CountryCoeViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTextGetValueJavaLangObject = null;
        com.selravo.common.livedata.StringLiveData viewModelSearchText = null;

        // Mask 0x7 covers all three flags. For example, after setViewModel the flags are 0x2: 0x2
        // & 0x7 is nonzero, so the text is refreshed, while 0x2 & 0x4 is zero, so the watcher is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Re-registering slot 0 on each pass moves observation onto the current model's
                // live data, or drops it when that live data is null.
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValueJavaLangObject = viewModelSearchText.getValue();
                }


                // Stays null when the model or its live data is missing, so the field's text is
                // then set to null.
                viewModelSearchTextGetValue = viewModelSearchTextGetValueJavaLangObject;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCountrySearchEdit, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full bind; the watcher stays on the field between passes, so
            // later passes leave it in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginCountrySearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginCountrySearchEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): end
    flag mapping end*/
}

/*
 * Concrete binding for the report screen. The constructor maps the inflated views into a five-slot
 * array, keeps the root and an included top bar, and schedules a first binding pass. A bit mask in
 * mDirtyFlags records what changed: setViewModel and LiveData callbacks set bits. executeBindings
 * then clears the mask, re-reads viewModel.getReportNameFormat(), re-registers that LiveData and
 * writes its value into reportDescText.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selravo.BR;
import com.selravo.R;

public class BusiMatchReportFragmentBindingImpl extends BusiMatchReportFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_title_text, 3);
        sViewsWithIds.put(R.id.report_recyclerview, 4);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;

    public BusiMatchReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusiMatchReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        // The included top bar gets its own binding only when its view was found; otherwise the
        // field stays null.
        this.mboundView01 = bindings[2] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[2]) : null;
        this.reportDescText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. Because executeBindings tests the mask 0x7, setting
                // this bit alone forces a full rebind.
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
        // Only BR.viewModel is recognised. Any other id stores nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.match.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags of 0x0 become 0x2, which passes the 0x7 test, so the next pass
            // re-reads getReportNameFormat() from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportNameFormat((com.selravo.common.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportNameFormat(com.selravo.common.livedata.StringLiveData ViewModelReportNameFormat, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and schedules a rebind. Other field ids
        // return false.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.selravo.common.livedata.StringLiveData viewModelReportNameFormat = null;
        com.selravo.business.match.viewmodel.ReportViewModel viewModel = mViewModel;
        java.lang.String viewModelReportNameFormatGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getReportNameFormat()
                    viewModelReportNameFormat = viewModel.getReportNameFormat();
                }
                // Registering in slot 0 moves observation to the current LiveData. Passing null
                // when there is no model drops the previous registration.
                updateLiveDataRegistration(0, viewModelReportNameFormat);


                if (viewModelReportNameFormat != null) {
                    // read viewModel.getReportNameFormat().getValue()
                    viewModelReportNameFormatGetValue = viewModelReportNameFormat.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If the model or its LiveData is null, the value stays null and the description text
            // is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDescText, viewModelReportNameFormatGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reportNameFormat
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

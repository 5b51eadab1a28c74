/*
 * Keeps the report screen in sync with four LiveData values of ReportViewModel, and sends edits
 * and clicks back to it. The name format goes to the description text and the count format to the
 * count text, the enable flag drives the button, and the reason is bound both ways with the edit
 * text. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and
 * onFieldChange, each of which requests a rebind. executeBindings takes and clears those bits,
 * re-reads only the dirty values and pushes them into the views. Typed text returns through
 * reportReasonEditAttrChanged, and button clicks go through mCallback1 to _internalCallbackOnClick
 * and then viewModel.onClickView.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.business.match.viewmodel.ReportViewModel;
import com.selravo.common.databinding.CommonIncludeTopbarBinding;
import com.selravo.common.livedata.StringLiveData;

/**
 * Implementing Listener lets the shared OnClickListener wrapper call back into
 * _internalCallbackOnClick with its source id.
 */
public class BusiMatchReportOtherFragmentBindingImpl extends BusiMatchReportOtherFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the title text goes to slot 6 and the
        // input container to slot 7, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_title_text, 6);
        sViewsWithIds.put(R.id.report_input_container, 7);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView0;
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener reportReasonEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reportReason.getValue()
            //         is viewModel.reportReason.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(reportReasonEdit);
            // localize variables for thread safety
            // viewModel.reportReason != null
            boolean viewModelReportReasonJavaLangObjectNull = false;
            // viewModel
            ReportViewModel viewModel = mViewModel;
            // viewModel.reportReason
            StringLiveData viewModelReportReason = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Both null checks drop text typed before a view model is set, or while
            // getReportReason returns null, instead of storing it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReportReason = viewModel.getReportReason();

                viewModelReportReasonJavaLangObjectNull = (viewModelReportReason) != (null);
                if (viewModelReportReasonJavaLangObjectNull) {

                    // Storing the value notifies the LiveData, which sets flag 0x2 and rebinds the
                    // edit text. TextViewBindingAdapter.setText skips text equal to what is shown,
                    // so the round trip does not loop.
                    viewModelReportReason.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public BusiMatchReportOtherFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, indices 0 to 7, which the private constructor
        // then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusiMatchReportOtherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching localFieldId 0 to 3 in
        // onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        // Clearing the tags frees them once the views are captured. setRootTag then stores this
        // binding on the root view so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        Object childBinding01 = bindings[5];
        // Slot 5 holds the included top bar root; if it is absent, mboundView01 stays null.
        this.mboundView01 = (childBinding01 != null) ? CommonIncludeTopbarBinding.bind((android.view.View) childBinding01) : null;
        this.reportBtn.setTag(null);
        this.reportDescText.setTag(null);
        this.reportReasonCountText.setTag(null);
        this.reportReasonEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selravo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs flag 5. Every mask tested in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and 0x20) contains 0x20, so this one bit refreshes all views
                // and installs both listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one flag is still set and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.match.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selravo.business.match.viewmodel.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is contained in masks 0x31, 0x32, 0x34 and 0x38, so a new model
            // re-reads all four LiveData values. It does not reinstall the click and text
            // listeners, which are tied to 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding's viewModel property react to the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration; any other id returns
        // false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportNameFormat((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelReportReason((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelReportReasonCountFormat((com.selravo.common.livedata.StringLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelReportButtonEnable((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportNameFormat(com.selravo.common.livedata.StringLiveData ViewModelReportNameFormat, int fieldId) {
        // Any fieldId other than BR._all is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportReason(com.selravo.common.livedata.StringLiveData ViewModelReportReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportReasonCountFormat(com.selravo.common.livedata.StringLiveData ViewModelReportReasonCountFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportButtonEnable(com.selravo.common.livedata.BooleanLiveData ViewModelReportButtonEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving mid-binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReportNameFormatGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelReportNameFormat = null;
        java.lang.String viewModelReportReasonCountFormatGetValue = null;
        java.lang.String viewModelReportReasonGetValue = null;
        java.lang.Boolean viewModelReportButtonEnableGetValue = null;
        com.selravo.common.livedata.StringLiveData viewModelReportReason = null;
        boolean viewModelReportButtonEnableBooleanTrue = false;
        com.selravo.common.livedata.StringLiveData viewModelReportReasonCountFormat = null;
        com.selravo.common.livedata.BooleanLiveData viewModelReportButtonEnable = null;

        com.selravo.business.match.viewmodel.ReportViewModel viewModel = mViewModel;

        // 0x3f covers all six flags; with none set, no view model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, flag 0x1 alone (reportNameFormat changed) passes 0x31 but fails 0x32,
            // 0x34 and 0x38, so only reportDescText is re-read and set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportNameFormat
                        viewModelReportNameFormat = viewModel.getReportNameFormat();
                    }
                    // Registration runs even with a null argument, so when the model or its
                    // LiveData is gone the old observer in slot 0 is dropped and the description
                    // receives null text.
                    updateLiveDataRegistration(0, viewModelReportNameFormat);


                    if (viewModelReportNameFormat != null) {
                        // read viewModel.reportNameFormat.getValue()
                        viewModelReportNameFormatGetValue = viewModelReportNameFormat.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportReason
                        viewModelReportReason = viewModel.getReportReason();
                    }
                    updateLiveDataRegistration(1, viewModelReportReason);


                    if (viewModelReportReason != null) {
                        // read viewModel.reportReason.getValue()
                        viewModelReportReasonGetValue = viewModelReportReason.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportReasonCountFormat
                        viewModelReportReasonCountFormat = viewModel.getReportReasonCountFormat();
                    }
                    updateLiveDataRegistration(2, viewModelReportReasonCountFormat);


                    if (viewModelReportReasonCountFormat != null) {
                        // read viewModel.reportReasonCountFormat.getValue()
                        viewModelReportReasonCountFormatGetValue = viewModelReportReasonCountFormat.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportButtonEnable
                        viewModelReportButtonEnable = viewModel.getReportButtonEnable();
                    }
                    updateLiveDataRegistration(3, viewModelReportButtonEnable);


                    if (viewModelReportButtonEnable != null) {
                        // read viewModel.reportButtonEnable.getValue()
                        viewModelReportButtonEnableGetValue = viewModelReportButtonEnable.getValue();
                    }


                    // read safeUnbox(viewModel.reportButtonEnable.getValue())
                    viewModelReportButtonEnableBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReportButtonEnableGetValue);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.reportBtn.setEnabled(viewModelReportButtonEnableBooleanTrue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when flag 0x20 is set, so the click hookup happens once after
            // invalidateAll rather than on every model change.
            com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.reportBtn, mCallback1);
            // Only the after-change hook is set, with the inverse listener, so every edit writes
            // the full text back to viewModel.reportReason.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportReasonEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportReasonEditAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDescText, viewModelReportNameFormatGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportReasonCountText, viewModelReportReasonCountFormatGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The edit text is refreshed on flag 0x2, the model flag or flag 0x20, and its new
            // value may be text the user just typed and the inverse listener stored.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportReasonEdit, viewModelReportReasonGetValue);
        }
    }
    // callback impls
    // callback: 1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.selravo.business.match.viewmodel.ReportViewModel viewModel = mViewModel;



        // A click made while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickView(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reportNameFormat
        flag 1 (0x2L): viewModel.reportReason
        flag 2 (0x4L): viewModel.reportReasonCountFormat
        flag 3 (0x8L): viewModel.reportButtonEnable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

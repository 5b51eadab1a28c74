/*
 * Keeps the message fragment's swipe-refresh view in sync with MessageViewModel in both
 * directions. Setting the model or a change in its isRefreshing live data sets bits in mDirtyFlags
 * and requests a rebind; executeBindings later takes a snapshot of those bits and updates only the
 * affected view properties. When the user pulls to refresh, the inverse listener copies the view's
 * refreshing state back into the live data. All access to mDirtyFlags happens under the instance
 * lock, because rebinds may be requested from other threads.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.refresh.ViewAdapterKt;

public class BusiMainMessageFragmentBindingImpl extends BusiMainMessageFragmentBinding  {

    /**
     * No included layouts need id mapping here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id but no bound expression, so its slot (3) comes from this table; the
        // other slots come from binding tags in the layout.
        sViewsWithIds.put(R.id.main_message_rv, 3);
    }
    // views
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    /**
     * Binding for the included top bar, created from binding slot 2; it stays null if that slot
     * produced no view.
     */
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener mainMessageRefreshrefreshingAttrChanged = new InverseBindingListener() {
        // Runs when the refresh view reports a change in its refreshing state; it writes that
        // state into viewModel.isRefreshing and silently does nothing if the model or its live
        // data is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.isRefreshing.getValue()
            //         is viewModel.isRefreshing.setValue((Boolean) callbackArg_0)
            boolean callbackArg_0 = ViewAdapterKt.isRefreshing(mainMessageRefresh);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selravo.business.main.viewmodel.MessageViewModel viewModel = mViewModel;
            // viewModel.isRefreshing
            com.selravo.common.livedata.BooleanLiveData viewModelIsRefreshing = null;
            // viewModel.isRefreshing != null
            boolean viewModelIsRefreshingJavaLangObjectNull = false;



            // mViewModel is copied into a local first, so a concurrent setViewModel cannot swap it
            // between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelIsRefreshing = viewModel.isRefreshing();

                viewModelIsRefreshingJavaLangObjectNull = (viewModelIsRefreshing) != (null);
                if (viewModelIsRefreshingJavaLangObjectNull) {




                    // Updating the live data triggers onFieldChange and a rebind, which writes the
                    // same value back to the view.
                    viewModelIsRefreshing.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bits: 0x1 isRefreshing changed, 0x2 viewModel changed, 0x4 full invalidation. Starting at -1
     * marks everything dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public BusiMainMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 refresh view, 2 included top bar root, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiMainMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the isRefreshing live data.
        super(bindingComponent, root, 1
            , (com.selravo.business.main.view.VerticalSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the binding tags keeps a later bind on the same views from treating them as
        // unbound layout markers.
        this.mainMessageRefresh.setTag(null);
        this.mboundView0 = (bindings[2] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the model as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both masks in executeBindings, so every binding is
                // refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false, so callers can tell this layout does not
        // declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.selravo.business.main.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selravo.business.main.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings both reread the live data and re-install the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Fires the bindable property change for observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered by updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelIsRefreshing((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(com.selravo.common.livedata.BooleanLiveData ViewModelIsRefreshing, int fieldId) {
        // BooleanLiveData reports its changes as BR._all; any other field id is ignored and causes
        // no rebind.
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
            // The flags are read and cleared together under the lock, so a change that arrives
            // during the bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.listener
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelListener = null;
        // viewModel
        com.selravo.business.main.viewmodel.MessageViewModel viewModel = mViewModel;
        // viewModel.isRefreshing.getValue() == null ? false : (viewModel.isRefreshing.getValue())
        boolean viewModelIsRefreshingGetValue_1 = false;
        // viewModel.isRefreshing
        com.selravo.common.livedata.BooleanLiveData viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetValue_2 = null;

        // Any of the three bits means the refreshing value must be reread.
        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is read only when the model changed or everything was invalidated,
                // never for a change in the live data alone.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listener
                        viewModelListener = viewModel.getListener();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                // Moves observation of slot 0 to the current live data; with a null model it
                // passes null, which drops the previous observer.
                updateLiveDataRegistration(0, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValue_2 = viewModelIsRefreshing.getValue();
                }


                // read viewModel.isRefreshing.getValue() == null ? false : (viewModel.isRefreshing.getValue())
                viewModelIsRefreshingGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue_2);
        }
        // Example: a change in the live data alone gives dirtyFlags 0x1, and 0x1 & 0x7 is
        // non-zero, so only the refreshing state is pushed to the view.
        if ((dirtyFlags & 0x7L) != 0) {
            com.selravo.common.base.binding.refresh.ViewAdapterKt.setRefreshing(this.mainMessageRefresh, viewModelIsRefreshingGetValue_1);
        }
        // With dirtyFlags 0x1, 0x1 & 0x6 is 0, so the listeners are left as they are; flags 0x2 or
        // 0x4 re-install them.
        if ((dirtyFlags & 0x6L) != 0) {
            com.selravo.common.base.binding.refresh.ViewAdapterKt.setOnRefreshListener(this.mainMessageRefresh, viewModelListener, (androidx.databinding.InverseBindingListener)mainMessageRefreshrefreshingAttrChanged);
        }
    }
}

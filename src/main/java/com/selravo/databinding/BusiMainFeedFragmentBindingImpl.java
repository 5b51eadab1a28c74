/*
 * Concrete binding that keeps the feed's pull-to-refresh view and list in step with a
 * RefreshAgent. setRefreshAgent, and changes to the agent's isRefreshing LiveData, set dirty bits.
 * executeBindings then reads those bits, observes the LiveData and pushes the refreshing state to
 * the SwipeRefreshLayout. It rewires the refresh listener and the RecyclerView adapter only when
 * the agent changed or everything was invalidated. An inverse listener copies the view's
 * refreshing state back into the LiveData. Dirty flags are read and changed under the object's
 * lock.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selravo.BR;
import com.selravo.common.base.binding.refresh.RefreshAgent;
import com.selravo.common.base.binding.refresh.ViewAdapterKt;
import com.selravo.common.databinding.CommonIncludeTopbarBinding;
import com.selravo.common.livedata.BooleanLiveData;
import com.selravo.common.widget.inset.WindowInsetLinearLayout;

public class BusiMainFeedFragmentBindingImpl extends BusiMainFeedFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Runs when the SwipeRefreshLayout reports a change in its refreshing state and writes the
     * view's value into the agent's LiveData. It does nothing when the agent or its LiveData is
     * null.
     */
    private InverseBindingListener mainFeedRefreshrefreshingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of refreshAgent.isRefreshing
            boolean refreshingInRefreshAgent = ViewAdapterKt.isRefreshing(mainFeedRefresh);
            // refreshAgent
            RefreshAgent refreshAgent = mRefreshAgent;
            // refreshAgent != null
            boolean refreshAgentJavaLangObjectNull = (refreshAgent) != (null);
            if (refreshAgentJavaLangObjectNull) {
                // refreshAgent.isRefreshing
                BooleanLiveData refreshAgentIsRefreshing = refreshAgent.isRefreshing();
                // refreshAgent.isRefreshing != null
                boolean refreshAgentIsRefreshingJavaLangObjectNull = (refreshAgentIsRefreshing) != (null);
                if (refreshAgentIsRefreshingJavaLangObjectNull) {
                    refreshAgentIsRefreshing.setValue(refreshingInRefreshAgent);
                }
            }
        }
    };
    // views
    @NonNull
    private final WindowInsetLinearLayout mboundView0;
    /**
     * Nullable because the included top bar in slot 3 may be absent from the inflated tree.
     */
    @Nullable
    private final CommonIncludeTopbarBinding mboundView01;

    public BusiMainFeedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: root at 0, refresh layout at 1, RecyclerView at 2 and the included top
        // bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiMainFeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isRefreshing LiveData, observed at index 0.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mainFeedRefresh.setTag(null);
        this.mainFeedRv.setTag(null);
        // Binds the included top bar only when its view was found, so a missing one leaves the
        // field null instead of failing.
        this.mboundView01 = bindings[3] != null ? CommonIncludeTopbarBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings, 0x7 and 0x6. A full invalidation
                // therefore reapplies the refreshing state, the listener and the adapter.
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
        // Only BR.refreshAgent is accepted. Any other ID returns false so the caller knows it was
        // not handled.
        if (BR.refreshAgent == variableId) {
            setRefreshAgent((RefreshAgent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshAgent(@Nullable RefreshAgent refreshAgent) {
        this.mRefreshAgent = refreshAgent;
        synchronized(this) {
            // 0x2 marks the agent as replaced. It matches both masks, so the next rebind
            // reobserves the LiveData and swaps the listener and adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshAgent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field, the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshAgentIsRefreshing((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshAgentIsRefreshing(BooleanLiveData refreshAgentIsRefreshing, int fieldId) {
        // LiveData changes arrive with field ID BR._all and set flag 0x1. Any other ID returns
        // false and schedules no rebind.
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
        // Copies and clears the flags under the lock. A change arriving mid-rebind then sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshAgent refreshAgent = mRefreshAgent;
        // refreshAgent.isRefreshing().getValue()
        boolean refreshAgentIsRefreshingValue = false;
        RefreshAgent.OnRefreshAndLoadMoreListener refreshAgentListener = null;
        BaseQuickAdapter refreshAgentAdapter = null;

        // Example: a LiveData update alone gives dirtyFlags 0x1. That passes this 0x7 check but
        // not the 0x6 checks, so only the spinner state is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            BooleanLiveData refreshAgentIsRefreshing = null;
            if (refreshAgent != null) {
                refreshAgentIsRefreshing = refreshAgent.isRefreshing();
            }
            // Moves observation of slot 0 to the current agent's LiveData, or drops it when the
            // agent or its LiveData is null.
            updateLiveDataRegistration(0, refreshAgentIsRefreshing);
            // A null LiveData or null value unboxes to false, so the spinner stops instead of the
            // rebind throwing.
            refreshAgentIsRefreshingValue = ViewDataBinding.safeUnbox(refreshAgentIsRefreshing != null ? refreshAgentIsRefreshing.getValue() : null);
            // The listener and adapter are read only for flags 0x2 or 0x4, that is, a new agent or
            // a full invalidation.
            if ((dirtyFlags & 0x6L) != 0 && refreshAgent != null) {
                refreshAgentListener = refreshAgent.getListener();
                refreshAgentAdapter = refreshAgent.getAdapter();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                ViewAdapterKt.setRefreshing(this.mainFeedRefresh, refreshAgentIsRefreshingValue);
            }
        if ((dirtyFlags & 0x6L) != 0) {
                // Passes the inverse listener too, so refreshes started from the view reach the
                // LiveData. With a null agent the RecyclerView's adapter is set to null.
                ViewAdapterKt.setOnRefreshListener(this.mainFeedRefresh, refreshAgentListener, mainFeedRefreshrefreshingAttrChanged);
                this.mainFeedRv.setAdapter(refreshAgentAdapter);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshAgent.isRefreshing
        flag 1 (0x2L): refreshAgent
        flag 2 (0x4L): null
        flag mapping end*/
}

/*
 * Two-way binds a RefreshAgent to the fragment's SwipeRefreshLayout and RecyclerView. The agent's
 * isRefreshing live data drives the refresh spinner, and the spinner's own state changes are
 * written back into that live data through an InverseBindingListener. The agent also supplies the
 * refresh listener and the list adapter, which are re-applied only when the agent itself changes
 * or on a full invalidate. Dirty bits 0x1 (isRefreshing), 0x2 (agent) and 0x4 (full invalidate)
 * are set under the object lock and consumed by executeBindings.
 */
package com.selravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.common.base.binding.refresh.ViewAdapterKt;

public class BusiMessageMatchedListFragmentBindingImpl extends BusiMessageMatchedListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ID-only views: all four slots come from layout tags and the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundView01;
    /**
     * Null when slot 3 of the bindings array is empty, that is, when no included top-bar view was
     * found.
     */
    @Nullable
    private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView0;
    /**
     * Handed to ViewAdapterKt.setOnRefreshListener in executeBindings. When invoked, it copies the
     * view's current refreshing state into the agent's live data, and drops it when the agent or
     * its isRefreshing is null.
     */
    private androidx.databinding.InverseBindingListener matchedListRefreshrefreshingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of refreshAgent.isRefreshing
            //         is refreshAgent.isRefreshing.setValue(ViewAdapterKt.isRefreshing(matchedListRefresh))
            boolean refreshingAttrChanged = ViewAdapterKt.isRefreshing(matchedListRefresh);
            // refreshAgent
            com.selravo.common.base.binding.refresh.RefreshAgent refreshAgent = mRefreshAgent;
            // refreshAgent != null
            boolean refreshAgentJavaLangObjectNull = false;
            // refreshAgent.isRefreshing
            com.selravo.common.livedata.BooleanLiveData refreshAgentIsRefreshing = null;
            // refreshAgent.isRefreshing != null
            boolean refreshAgentIsRefreshingJavaLangObjectNull = false;



            refreshAgentJavaLangObjectNull = (refreshAgent) != (null);
            if (refreshAgentJavaLangObjectNull) {



                refreshAgentIsRefreshing = refreshAgent.isRefreshing();

                refreshAgentIsRefreshingJavaLangObjectNull = (refreshAgentIsRefreshing) != (null);
                if (refreshAgentIsRefreshingJavaLangObjectNull) {

                    refreshAgentIsRefreshing.setValue(((boolean) (refreshingAttrChanged)));
                }
            }
        }
    };

    public BusiMessageMatchedListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the refresh layout at 1, the recycler view at 2 and the included
        // top bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiMessageMatchedListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the agent's isRefreshing live data.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.matchedListRefresh.setTag(null);
        this.matchedListRv.setTag(null);
        // Wraps the included view in its own binding class so its views are reachable through
        // mboundView0.
        this.mboundView0 = (bindings[3] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x6, so a full invalidate re-applies the spinner
                // state, the listener and the adapter.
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
        if (BR.refreshAgent == variableId) {
            setRefreshAgent((com.selravo.common.base.binding.refresh.RefreshAgent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefreshAgent(@Nullable com.selravo.common.base.binding.refresh.RefreshAgent RefreshAgent) {
        this.mRefreshAgent = RefreshAgent;
        synchronized(this) {
            // 0x2 is in both masks 0x7 and 0x6, so a new agent re-registers isRefreshing and
            // re-applies the listener and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshAgent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshAgentIsRefreshing((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshAgentIsRefreshing(com.selravo.common.livedata.BooleanLiveData RefreshAgentIsRefreshing, int fieldId) {
        // Only BR._all marks the field dirty; any other field id returns false and requests no
        // rebind.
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
            mDirtyFlags = 0;
        }
        boolean refreshAgentIsRefreshingGetValue = false;
        com.selravo.common.base.binding.refresh.RefreshAgent refreshAgent = mRefreshAgent;
        com.selravo.common.base.binding.refresh.RefreshAgent.OnRefreshAndLoadMoreListener refreshAgentGetListener = null;
        com.chad.library.adapter.base.BaseQuickAdapter refreshAgentGetAdapter = null;
        com.selravo.common.livedata.BooleanLiveData refreshAgentIsRefreshing = null;

        // Example: if only isRefreshing changed, dirtyFlags is 0x1. Then 0x1 & 0x7 is nonzero, so
        // the value is re-read and setRefreshing runs, but 0x1 & 0x6 is zero, so the listener and
        // adapter are not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (refreshAgent != null) {
                    // read refreshAgent.isRefreshing
                    refreshAgentIsRefreshing = refreshAgent.isRefreshing();
                }
                // Registering with null drops the observer on the previous agent's live data.
                updateLiveDataRegistration(0, refreshAgentIsRefreshing);


                // With a null live data, or a null value that safeUnbox maps to false, the spinner
                // is set to not refreshing.
                if (refreshAgentIsRefreshing != null) {
                    // read refreshAgent.isRefreshing.getValue()
                    refreshAgentIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(refreshAgentIsRefreshing.getValue());
                }


                if ((dirtyFlags & 0x6L) != 0) {

                        if (refreshAgent != null) {
                            // read refreshAgent.getListener()
                            refreshAgentGetListener = refreshAgent.getListener();
                            // read refreshAgent.getAdapter()
                            refreshAgentGetAdapter = refreshAgent.getAdapter();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapterKt.setRefreshing(this.matchedListRefresh, refreshAgentIsRefreshingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The agent's listener and the inverse listener go in together so the view both
            // triggers refreshes and reports its state back; with no agent, the listener passed is
            // null.
            ViewAdapterKt.setOnRefreshListener(this.matchedListRefresh, refreshAgentGetListener, (androidx.databinding.InverseBindingListener)matchedListRefreshrefreshingAttrChanged);
            // With no agent the adapter passed is null, which detaches any previous adapter from
            // the list.
            this.matchedListRv.setAdapter(refreshAgentGetAdapter);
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

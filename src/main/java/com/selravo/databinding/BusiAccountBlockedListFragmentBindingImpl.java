/*
 * Two-way binding between a RefreshAgent and the blocked list's SwipeRefreshLayout and
 * RecyclerView. mDirtyFlags records what changed: 0x1 for the observed isRefreshing LiveData, 0x2
 * for the agent and 0x4 for a full invalidation. setRefreshAgent and LiveData callbacks set bits
 * and ask for a rebind. executeBindings then takes and clears the bits under the lock and pushes
 * only the affected values to the views. Changes to the layout's refreshing state flow back
 * through the inverse listener into the agent's LiveData.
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

public class BusiAccountBlockedListFragmentBindingImpl extends BusiAccountBlockedListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final WindowInsetLinearLayout mboundView0;
    @Nullable
    private final CommonIncludeTopbarBinding mboundView01;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private InverseBindingListener blockedListRefreshrefreshingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the layout's refreshing state back to refreshAgent.isRefreshing
            boolean callbackArg_0 = ViewAdapterKt.isRefreshing(blockedListRefresh);
            // refreshAgent
            RefreshAgent refreshAgent = mRefreshAgent;
            // refreshAgent != null
            boolean refreshAgentJavaLangObjectNull = false;
            // refreshAgent.isRefreshing != null
            boolean refreshAgentIsRefreshingJavaLangObjectNull = false;
            // refreshAgent.isRefreshing
            BooleanLiveData refreshAgentIsRefreshing = null;

            refreshAgentJavaLangObjectNull = (refreshAgent) != (null);
            if (refreshAgentJavaLangObjectNull) {

                refreshAgentIsRefreshing = refreshAgent.isRefreshing();

                refreshAgentIsRefreshingJavaLangObjectNull = (refreshAgentIsRefreshing) != (null);
                if (refreshAgentIsRefreshingJavaLangObjectNull) {

                    refreshAgentIsRefreshing.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public BusiAccountBlockedListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from root into an array indexed 0 to 3. Index 0 is the root
        // layout, 1 the refresh layout, 2 the list and 3 the included top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusiAccountBlockedListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves observable slot 0, which executeBindings points at the
        // isRefreshing LiveData.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held.
        this.blockedListRefresh.setTag(null);
        this.blockedListRv.setTag(null);
        Object temp_mboundView_0 = bindings[3];
        // The top bar binding is built only when the included view was found; otherwise it stays
        // null.
        this.mboundView01 = (temp_mboundView_0 != null) ? CommonIncludeTopbarBinding.bind((View) temp_mboundView_0) : null;
        this.mboundView0 = (WindowInsetLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from its root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 falls inside both masks in executeBindings, so
                // every view is refreshed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the refreshAgent id is accepted. Any other id returns false and changes nothing.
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
        // The field is written before the flag is set, so the scheduled pass reads the new agent.
        this.mRefreshAgent = refreshAgent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshAgent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is registered, through updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshAgentIsRefreshing((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshAgentIsRefreshing(BooleanLiveData RefreshAgentIsRefreshing, int fieldId) {
        // Changes from LiveData arrive as BR._all and set 0x1. That makes the next pass re-read
        // the refreshing value only, because the 0x6 mask excludes 0x1.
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
        // The flags are copied and zeroed inside the lock, so changes made during the update set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshAgent refreshAgent = mRefreshAgent;
        boolean refreshAgentIsRefreshingValue = false;
        BaseQuickAdapter refreshAgentAdapter = null;
        BooleanLiveData refreshAgentIsRefreshing = null;
        RefreshAgent.OnRefreshAndLoadMoreListener refreshAgentListener = null;

        // Example: after only a LiveData change (0x1), 0x1 & 0x7 is nonzero, so the refreshing
        // state is pushed, while 0x1 & 0x6 is 0, so the adapter is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (refreshAgent != null) {
                    // read refreshAgent.isRefreshing
                    refreshAgentIsRefreshing = refreshAgent.isRefreshing();
                }
                // Slot 0 is re-pointed at the current LiveData, or at null when there is no agent,
                // so it follows agent swaps.
                updateLiveDataRegistration(0, refreshAgentIsRefreshing);

                // read refreshAgent.isRefreshing.getValue()
                refreshAgentIsRefreshingValue = ViewDataBinding.safeUnbox(refreshAgentIsRefreshing != null ? refreshAgentIsRefreshing.getValue() : null);
        }
        // This runs only when the agent itself changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (refreshAgent != null) {
                    // read refreshAgent.listener
                    refreshAgentListener = refreshAgent.getListener();
                    // read refreshAgent.adapter
                    refreshAgentAdapter = refreshAgent.getAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapterKt.setRefreshing(this.blockedListRefresh, refreshAgentIsRefreshingValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The inverse listener is passed along with the agent's listener, which lets refresh
            // gestures write back into isRefreshing.
            ViewAdapterKt.setOnRefreshListener(this.blockedListRefresh, refreshAgentListener, blockedListRefreshrefreshingAttrChanged);
            // With no agent, the adapter is null and the list loses its adapter.
            this.blockedListRv.setAdapter(refreshAgentAdapter);
        }
    }
}

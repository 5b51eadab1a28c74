/*
 * Connects the connections list layout to a RefreshAgent. The agent's isRefreshing
 * BooleanLiveData, observed as local field 0, drives the refresh layout's spinner. The agent's
 * listener goes to the refresh layout and its adapter goes to the grid. The refresh layout reports
 * spinner changes back through an InverseBindingListener that writes into the same LiveData, so
 * the state flows both ways. The setters and the LiveData callback only raise dirty bits.
 * executeBindings takes and clears those bits under the lock, then updates only the parts whose
 * masks match.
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

/**
 * Binds the RefreshAgent: refreshing state two-way with the refresh layout, its listener,
 * and its adapter on the list. The view model is only held.
 */
public class BusiMainContactDetailsFragmentBindingImpl extends BusiMainContactDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_contact_refresh, 1);
    sViewsWithIds.put(R.id.main_contact_rv, 2);
  }
  // views
  /**
   * Two-way half: a change of the refresh layout's refreshing state is written back into
   * refreshAgent.isRefreshing; with no agent or LiveData the change is dropped.
   */
  private androidx.databinding.InverseBindingListener mainContactRefreshrefreshingAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // The value is read from the view itself. When the observer is active, writing it back
      // raises bit 0x1, so a later pass pushes the same value to the view again.
      boolean refreshing = com.selravo.common.base.binding.refresh.ViewAdapterKt.isRefreshing(mainContactRefresh);
      com.selravo.common.base.binding.refresh.RefreshAgent refreshAgent = mRefreshAgent;
      if (refreshAgent != null) {
        com.selravo.common.livedata.BooleanLiveData refreshAgentIsRefreshing = refreshAgent.isRefreshing();
        if (refreshAgentIsRefreshing != null) {
          refreshAgentIsRefreshing.setValue(refreshing);
        }
      }
    }
  };

  public BusiMainContactDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the root at 0 and the two ids above. The root itself serves as
    // mainContactContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiMainContactDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: slot 0 holds the observed isRefreshing LiveData.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mainContactContainer.setTag(null);
    this.mainContactRefresh.setTag(null);
    this.mainContactRv.setTag(null);
    setRootTag(root);
    // invalidateAll sets only the setup bit 0x8, which both masks below include. The first pass
    // therefore binds the refreshing state, the listener and the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // Only these two ids are accepted. Any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.main.viewmodel.ContactViewModel) variable);
    }
    else if (BR.refreshAgent == variableId) {
      setRefreshAgent((com.selravo.common.base.binding.refresh.RefreshAgent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.main.viewmodel.ContactViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setRefreshAgent(@Nullable com.selravo.common.base.binding.refresh.RefreshAgent RefreshAgent) {
    this.mRefreshAgent = RefreshAgent;
    synchronized(this) {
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

  private boolean onChangeRefreshAgentIsRefreshing(com.selravo.common.livedata.BooleanLiveData refreshAgentIsRefreshing, int fieldId) {
    // Only BR._all raises bit 0x1 and reports the change as handled. Any other field id is
    // ignored.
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
    com.selravo.common.base.binding.refresh.RefreshAgent refreshAgent = mRefreshAgent;
    boolean refreshAgentIsRefreshingValue = false;
    com.selravo.common.base.binding.refresh.RefreshAgent.OnRefreshAndLoadMoreListener refreshAgentListener = null;
    com.chad.library.adapter.base.BaseQuickAdapter refreshAgentAdapter = null;
    // 0xb = isRefreshing | refreshAgent | setup.
    if ((dirtyFlags & 0xbL) != 0) {
      com.selravo.common.livedata.BooleanLiveData refreshAgentIsRefreshing = null;
      if (refreshAgent != null) {
        refreshAgentIsRefreshing = refreshAgent.isRefreshing();
      }
      // The registration runs even when the LiveData is null, so replacing or clearing the agent
      // stops the old LiveData from triggering rebinds.
      updateLiveDataRegistration(0, refreshAgentIsRefreshing);
      // A missing agent, a missing LiveData or a null value all unbox to false.
      refreshAgentIsRefreshingValue = ViewDataBinding.safeUnbox(refreshAgentIsRefreshing != null ? refreshAgentIsRefreshing.getValue() : null);
      // The listener and adapter are read only for an agent change or for setup. In every other
      // case they stay null, but the block that applies them is skipped too.
      if ((dirtyFlags & 0xaL) != 0 && refreshAgent != null) {
        refreshAgentListener = refreshAgent.getListener();
        refreshAgentAdapter = refreshAgent.getAdapter();
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      com.selravo.common.base.binding.refresh.ViewAdapterKt.setRefreshing(this.mainContactRefresh, refreshAgentIsRefreshingValue);
    }
    // 0xa = refreshAgent | setup: the listener and the adapter follow the agent.
    if ((dirtyFlags & 0xaL) != 0) {
      // The agent's listener and the inverse listener defined above are handed over together. A
      // null agent passes a null listener.
      com.selravo.common.base.binding.refresh.ViewAdapterKt.setOnRefreshListener(this.mainContactRefresh, refreshAgentListener, mainContactRefreshrefreshingAttrChanged);
      // A null agent clears the grid's adapter.
      this.mainContactRv.setAdapter(refreshAgentAdapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): refreshAgent.isRefreshing
      flag 1 (0x2L): refreshAgent
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for busi_pay_vip_privileges_fragment. It sorts the inflated hierarchy into five
 * slots and passes the pager, indicator and list up to the parent. A long of dirty flags, guarded
 * by the lock on this, tracks whether a rebind is pending. The constructor and invalidateAll set
 * the flags and request a rebind, and executeBindings only clears them. setVariable and
 * onFieldChange keep no state.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiPayVipPrivilegesFragmentBindingImpl extends BusiPayVipPrivilegesFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the pager to slot 2, the indicator to slot 3 and the list to slot 4. The constructor
    // reads slots 0 and 1 as the root layout and the top bar.
    sViewsWithIds.put(R.id.vip_tab, 2);
    sViewsWithIds.put(R.id.vip_indicator, 3);
    sViewsWithIds.put(R.id.vip_privileges_list_rv, 4);
  }

  // views
  private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
  @Nullable
  private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

  public BusiPayVipPrivilegesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the length of the bindings array, covering slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BusiPayVipPrivilegesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order is indicator, list, pager, so the slots are passed as 3, 4, 2
    // and not in index order.
    super(bindingComponent, root, 0
      , (com.selravo.common.view.indicator.CircleIndicator) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.viewpager2.widget.ViewPager2) bindings[2]
      );
    // If slot 1 is empty, topbarBinding stays null. Otherwise the included top bar view is wrapped
    // in its own binding.
    this.topbarBinding = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
    // The root layout's tag is cleared before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit used here. Any nonzero value keeps hasPendingBindings true until
        // executeBindings sets the flags to 0.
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Reports every variable id as set without storing anything, because this class keeps no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No observable field is watched (the local field count is 0), so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the whole binding pass. No view is written here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

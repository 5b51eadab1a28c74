/*
 * Concrete binding for busi_pay_vip_fragment. It sorts the inflated hierarchy into indexed slots
 * and passes the view pager and empty view up to the abstract parent. A single long of dirty
 * flags, read and written while holding the lock on this, records whether a rebind is pending. The
 * constructor and invalidateAll set the flags and request a rebind. executeBindings clears them
 * without changing any view.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiPayVipFragmentBindingImpl extends BusiPayVipFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: the view pager goes to slot 2 and the empty
    // view to slot 3. The constructor reads slot 0 as the root layout and slot 1 as the top bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vip_details_vp, 2);
    sViewsWithIds.put(R.id.vip_empty_layout, 3);
  }

  // views
  private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootLayout;
  @Nullable
  private final com.selravo.common.databinding.CommonIncludeTopbarBinding topbarBinding;

  public BusiPayVipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the length of the bindings array that mapBindings fills, covering slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusiPayVipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[2]
      , (com.selravo.common.view.emptyview.EmptyView) bindings[3]
      );
    // Slot 1 may be empty, and then topbarBinding stays null. Otherwise the included top bar view
    // gets its own CommonIncludeTopbarBinding.
    this.topbarBinding = (bindings[1] != null) ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
    // The root layout's tag is cleared, and setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty at once, so the first rebind after construction runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is the only bit this class sets. Any nonzero value makes hasPendingBindings return
      // true until executeBindings resets it to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the same lock as the writes in invalidateAll and executeBindings, so
      // it never sees a half-finished update.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that this
    // layout has no variable by that id.
    if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.pay.viewmodel.PayVipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.selravo.business.pay.viewmodel.PayVipViewModel ViewModel) {
    // Stores the model for getViewModel but leaves the dirty flags unchanged, so this call does
    // not schedule a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is watched and no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated here, so a rebind only resets the pending state to none.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

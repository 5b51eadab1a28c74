/*
 * Concrete binding for busi_pay_vip_save_details_fragment. It sorts the inflated hierarchy into
 * eight slots, with the NestedScrollView root at slot 0 and the seven child views passed up to the
 * parent. A long of dirty flags, guarded by the lock on this, marks a pending rebind. The
 * constructor and invalidateAll set it, and executeBindings clears it without changing any view.
 * No variables or observed fields are kept.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiPayVipSaveDetailsFragmentBindingImpl extends BusiPayVipSaveDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to a slot from 1 to 7: title 1, description 2, icon 3, banner 4, SKU
    // container 5, button 6, tips 7.
    sViewsWithIds.put(R.id.vip_save_title_text, 1);
    sViewsWithIds.put(R.id.vip_save_desc_text, 2);
    sViewsWithIds.put(R.id.vip_save_icon, 3);
    sViewsWithIds.put(R.id.vip_banner, 4);
    sViewsWithIds.put(R.id.vip_skus_container, 5);
    sViewsWithIds.put(R.id.vip_sub_btn, 6);
    sViewsWithIds.put(R.id.vip_save_tips_text, 7);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;

  public BusiPayVipSaveDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the length of the bindings array, covering the root at slot 0 and slots 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BusiPayVipSaveDetailsFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, so the indexes run 4, 2, 3, 7, 1, 5, 6.
    // Each index must match its entry in the table above.
    super(bindingComponent, root, 0
      , (com.zhpan.bannerview.BannerViewPager) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (com.qmuiteam.qmui.layout.QMUIButton) bindings[6]
      );
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // The scroll view's tag is cleared, and setRootTag then stores this binding on the root view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag bit. It stays set, keeping hasPendingBindings true, until
        // executeBindings runs.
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
    // Returns true for every id without storing anything, because this class keeps no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // The local field count is 0, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding step. No view is written here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

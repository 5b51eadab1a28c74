/*
 * Connects the notification settings layout to its binding type without variables or observed
 * fields. The constructor takes the root and the two buttons out of the mapped slots, marks setup
 * dirty and requests a rebind. After that, executeBindings only clears the dirty word.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

/**
 * Holds no variables or expressions; the scene handles both buttons.
 */
public class BusiMainCheckNotificationSettingsFragmentBindingImpl extends BusiMainCheckNotificationSettingsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_action_btn, 1);
    // Slot 1 holds the enable button and slot 2 the not-now button, as the private constructor
    // casts them.
    sViewsWithIds.put(R.id.location_no_btn, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;

  public BusiMainCheckNotificationSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the root at 0 plus these two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiMainCheckNotificationSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[1]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared. Both buttons are found by their ids.
    this.mboundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // invalidateAll leaves only the setup bit set, so hasPendingBindings stays true until the
      // first executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables: nothing is set.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound by expression; this only clears the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

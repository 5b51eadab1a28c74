/*
 * Concrete binding for the about screen. The constructor maps a four-slot view tree, hands slots 2
 * and 3 to the two link fields, and keeps the root (slot 0) and the optional top bar (slot 1). It
 * then marks itself dirty. mDirtyFlags is the only state, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock.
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
 * Holds no variables or expressions; the scene wires both links.
 */
public class BusiSettingAboutFragmentBindingImpl extends BusiSettingAboutFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are taken by the root and the top bar, so the two link ids start at 2.
    sViewsWithIds.put(R.id.settings_privacy_text, 2);
    sViewsWithIds.put(R.id.settings_terms, 3);
  }
  // views
  @NonNull
  private final com.selravo.common.widget.inset.WindowInsetLinearLayout mboundRoot;
  @Nullable
  private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundTopBar;

  public BusiSettingAboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the array for slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusiSettingAboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundRoot = (com.selravo.common.widget.inset.WindowInsetLinearLayout) bindings[0];
    // Clears the marker tag that mapping used to place the root in slot 0.
    this.mboundRoot.setTag(null);
    // The top bar include is bound only when slot 1 holds a view.
    this.mboundTopBar = bindings[1] != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((View) bindings[1]) : null;
    // Tags the root with this binding so later lookups on the view return it.
    setRootTag(root);
    // Ends construction with a scheduled pass, which only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value means a pass is pending; 0x1 is the one bit used.
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass rather than running it now.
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

/*
 * Concrete binding for the verification dialog. It maps a three-slot view tree, passes slot 2 as
 * the face-recognition button and slot 1 as the human-review button to the base constructor, and
 * keeps the root from slot 0. Its state is mDirtyFlags plus the view model, which setVariable and
 * setViewModel store without binding it to any view.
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
 * The view model is only held; the scene wires both buttons.
 */
public class BusiPhotoVerificationDialogFragmnetBindingImpl extends BusiPhotoVerificationDialogFragmnetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // hr takes slot 1 and fr takes slot 2. The constructor reads them in base-parameter order (2,
    // then 1), so changing these slots means changing those casts too.
    sViewsWithIds.put(R.id.hr_action_btn, 1);
    sViewsWithIds.put(R.id.fr_action_btn, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;

  public BusiPhotoVerificationDialogFragmnetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 covers the root and the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiPhotoVerificationDialogFragmnetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[2]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapping used to place the root in slot 0.
    this.mboundRoot.setTag(null);
    // Tags the root with this binding so later lookups on it return this instance.
    setRootTag(root);
    // Ends construction with a scheduled pass, which only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The only id accepted; a value of any other type throws ClassCastException at the cast. For
    // every other id, false tells the caller the variable does not exist here.
    if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Tells registered property callbacks that viewModel changed before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    // Schedules a pass, in which executeBindings only resets the flags.
    super.requestRebind();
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

/*
 * Concrete binding for the height page, which shows the model's icon and title on the title text
 * and does nothing else with the model. It observes no live data, so a rebind happens only after
 * setModel or a full invalidation. executeBindings applies both values together.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiAccountFillHeightFragmentBindingImpl extends BusiAccountFillHeightFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The container and the two wheels carry ids mapped to slots 2, 3 and 4; the root (slot 0) and
    // title text (slot 1) are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_fill_height_container, 2);
    sViewsWithIds.put(R.id.user_height_start, 3);
    sViewsWithIds.put(R.id.user_height_end, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundRoot;

  public BusiAccountFillHeightFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 slots hold the root, title text, container, start wheel and end wheel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillHeightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.selravo.common.view.wheelview.lib.WheelView) bindings[4]
        , (com.selravo.common.view.wheelview.lib.WheelView) bindings[3]
        );
    this.mboundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundRoot.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets flag 1 (0x2), which falls in the 0x3 mask, so a full invalidation re-reads the model.
      mDirtyFlags = 0x2L;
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
    if (BR.model == variableId) {
      setModel((com.selravo.business.account.model.FillPageInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.selravo.business.account.model.FillPageInfo Model) {
    this.mModel = Model;
    synchronized(this) {
      // Sets flag 0 (0x1), so the title is redrawn on the next rebind even when the same model is
      // set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelIcon = 0;
    int modelTitle = 0;
    // model
    com.selravo.business.account.model.FillPageInfo model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves icon and title at 0, and those zeros are still passed to the
        // adapters as resource ids.
        if (model != null) {
          // read model.icon
          modelIcon = model.getIcon();
          // read model.title
          modelTitle = model.getTitle();
        }
    }
    // Both checks share the 0x3 mask, so any model change or full invalidation rewrites both the
    // drawable and the text.
    if ((dirtyFlags & 0x3L) != 0) {

      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}

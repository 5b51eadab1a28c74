/*
 * Connects the select fill page layout to a single FillPageInfo variable. The constructor takes
 * the root, the title text and the option list out of the mapped views, marks the binding dirty
 * and requests a rebind. setModel or setVariable stores the model and raises its dirty bit.
 * executeBindings later reads the bits, clears them and sends the icon and title resource ids to
 * the title text through the project's TextView adapters. The setters and executeBindings share
 * the dirty word, so each access to it locks this instance.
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
 * Binds the title icon and text from FillPageInfo. The option list is filled by the scene.
 */
public class BusiAccountFillSelectFragmentBindingImpl extends BusiAccountFillSelectFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills: slot 1 is the title text and
    // slot 2 is the option list.
    sViewsWithIds.put(R.id.user_fill_title_text, 1);
    sViewsWithIds.put(R.id.user_fill_select_rv, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;

  public BusiAccountFillSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the root at 0 and the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields. Nothing is observed here, so onFieldChange has
    // nothing to react to and returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    this.mboundRoot.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones initial value with only the setup bit 0x2. The first
    // executeBindings then matches mask 0x3 and binds whatever model is set by then, or 0 for both
    // ids if none is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.model is accepted. Any other id returns false, so the caller can tell that the
    // variable is not part of this layout. A value of another type fails the cast.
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
    com.selravo.business.account.model.FillPageInfo model = mModel;
    // 0x3 = model | setup. A null model leaves icon and title at 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelIcon = model.getIcon();
        modelTitle = model.getTitle();
      }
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

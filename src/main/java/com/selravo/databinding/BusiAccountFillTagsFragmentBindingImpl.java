/*
 * Connects the tags fill page layout to a FillPageInfo model and an AccountFillPageViewModel. The
 * model's icon goes to the title's top drawable, and the view model's pageTitle StringLiveData
 * supplies the title text; that LiveData is observed as local field 0. The setters and the
 * LiveData callback only raise dirty bits and request a rebind. executeBindings takes the bits and
 * clears them under the lock, then updates only the parts whose mask matches. Replacing the view
 * model moves the observer to the new pageTitle.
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
 * The title shows FillPageInfo's icon and the text of viewModel.pageTitle (the count of
 * picked interests). The tag list is filled by the scene.
 */
public class BusiAccountFillTagsFragmentBindingImpl extends BusiAccountFillTagsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_fill_title_text, 1);
    sViewsWithIds.put(R.id.user_fill_tags_container, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;

  public BusiAccountFillTagsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillTagsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: slot 0 holds the observed pageTitle LiveData.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    this.mboundRoot.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    // invalidateAll sets only the setup bit 0x8, which both masks in executeBindings include, so
    // the first pass binds the icon and the text.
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
    if (BR.model == variableId) {
      setModel((com.selravo.business.account.model.FillPageInfo) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.account.viewmodel.AccountFillPageViewModel) variable);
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountFillPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPageTitle((com.selravo.common.livedata.StringLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPageTitle(com.selravo.common.livedata.StringLiveData ViewModelPageTitle, int fieldId) {
    // Only a whole-value change (BR._all) raises bit 0x1 and reports the change as handled. Any
    // other field id is ignored.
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
    java.lang.String viewModelPageTitleGetValue = null;
    int modelIcon = 0;
    com.selravo.business.account.model.FillPageInfo model = mModel;
    com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;
    com.selravo.common.livedata.StringLiveData viewModelPageTitle = null;

    // 0xd = pageTitle | viewModel | setup.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelPageTitle = viewModel.getPageTitle();
      }
      // The registration runs even when pageTitle is null, so a null or replaced view model also
      // drops the previous observer.
      updateLiveDataRegistration(0, viewModelPageTitle);
      if (viewModelPageTitle != null) {
        viewModelPageTitleGetValue = viewModelPageTitle.getValue();
      }
    }
    // 0xa = model | setup.
    if ((dirtyFlags & 0xaL) != 0) {
      // A null model leaves the icon resource id at 0.
      if (model != null) {
        modelIcon = model.getIcon();
      }
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null view model, a null LiveData or a null value passes null as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFillTitleText, viewModelPageTitleGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.pageTitle
      flag 1 (0x2L): model
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

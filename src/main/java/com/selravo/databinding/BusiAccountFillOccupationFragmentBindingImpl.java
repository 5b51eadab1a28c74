/*
 * Concrete binding for the occupation fill layout. The setters and the observed LiveData set bits
 * in mDirtyFlags and ask for a rebind; executeBindings takes and clears those bits, then updates
 * only the views whose inputs changed. The role text runs both ways: the inverse listener writes
 * each edit into viewModel.inputEditText, and a change of that LiveData sets bit 0 and writes the
 * text back into the EditText. The constructor calls invalidateAll, so the first pass evaluates
 * every expression and installs the text watcher.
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
 * Binds FillPageInfo to the title (icon and text) and the role hint. The role text is two-way
 * with viewModel.inputEditText. The field picker text is set by the scene.
 */
public class BusiAccountFillOccupationFragmentBindingImpl extends BusiAccountFillOccupationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each bound view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_fill_title_text, 1);
    sViewsWithIds.put(R.id.user_fill_role_edit, 2);
    sViewsWithIds.put(R.id.user_fill_field_text, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener userFillRoleEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies the EditText text into viewModel.inputEditText on each change. With no view model or
    // LiveData the edit is not recorded.
    @Override
    public void onChange() {
      java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userFillRoleEdit);
      com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;
      if (viewModel != null) {
        com.selravo.common.livedata.StringLiveData viewModelInputEditText = viewModel.getInputEditText();
        if (viewModelInputEditText != null) {
          // The LiveData notifies the observer in slot 0, which dirties bit 0 and schedules a pass
          // that writes the same text back.
          viewModelInputEditText.setValue(text);
        }
      }
    }
  };

  public BusiAccountFillOccupationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillOccupationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which is the observed inputEditText LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    // These tags served only mapBindings to locate the views.
    this.mboundRoot.setTag(null);
    this.userFillRoleEdit.setTag(null);
    this.userFillTitleText.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x8 is in both masks 0xd and 0xa, so every section of
      // executeBindings runs.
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
    // Lets generic code set variables by BR id; false means this layout has no such variable.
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
      // Bit 0x2 is in mask 0xa only, so setModel alone refreshes the title and hint but not the
      // role text: flags 0x2 give 0x2 & 0xd = 0 and 0x2 & 0xa = 0x2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountFillPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in mask 0xd, so a new view model re-registers the observed LiveData and
      // re-reads its text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; other ids are ignored.
        return onChangeViewModelInputEditText((com.selravo.common.livedata.StringLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInputEditText(com.selravo.common.livedata.StringLiveData ViewModelInputEditText, int fieldId) {
    // Only a whole-value change, reported as BR._all, marks the text dirty; returning true makes
    // the library schedule a rebind.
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
      // Taking and clearing the flags under the lock means a change during the pass sets new bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInputEditTextGetValue = null;
    int modelIcon = 0;
    int modelTitle = 0;
    int modelHint = 0;
    com.selravo.business.account.model.FillPageInfo model = mModel;
    com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;
    com.selravo.common.livedata.StringLiveData viewModelInputEditText = null;

    // 0xd = inputEditText | viewModel | setup.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelInputEditText = viewModel.getInputEditText();
      }
      // Runs even with null, so the previous view model's LiveData stops being observed.
      updateLiveDataRegistration(0, viewModelInputEditText);
      if (viewModelInputEditText != null) {
        // Stays null when there is no view model or no LiveData.
        viewModelInputEditTextGetValue = viewModelInputEditText.getValue();
      }
    }
    // 0xa = model | setup. A null model leaves icon, title and hint at 0.
    if ((dirtyFlags & 0xaL) != 0) {
      if (model != null) {
        // These are resource ids, passed to the adapters below.
        modelIcon = model.getIcon();
        modelTitle = model.getTitle();
        modelHint = model.getHint();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // setText leaves the EditText alone when the text is unchanged, so the cursor stays.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFillRoleEdit, viewModelInputEditTextGetValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindHintResId(this.userFillRoleEdit, modelHint);
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
    }
    // The watcher is attached once per invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      // The inverse listener is the only callback given, so each text change calls its onChange.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userFillRoleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userFillRoleEditandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.inputEditText
      flag 1 (0x2L): model
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

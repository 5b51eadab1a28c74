/*
 * Concrete binding for the text-input page. FillPageInfo supplies the hint, icon and title
 * resources, while the view model's inputEditText and showKeyboard live data drive the field's
 * text and keyboard state. Typing flows back through a text watcher that writes the field's string
 * into inputEditText, giving two-way binding on the text. Each setter or live-data change sets a
 * dirty bit, and executeBindings uses masks of those bits to refresh only the affected views.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiAccountFillInputFragmentBindingImpl extends BusiAccountFillInputFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the error text has an id mapping (slot 3); the root, title text and input field are
    // found by binding tags at slots 0, 1 and 2.
    sViewsWithIds.put(R.id.user_fill_error_text, 3);
  }
  // views
  @NonNull
  private final com.selravo.common.view.HideKeyboardLinerLayout mboundRoot;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener userFillInputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs after each text change and copies the field's text as a String into
    // viewModel.inputEditText. Nothing is written if the view model or its inputEditText is null.
    @Override
    public void onChange() {
      //        localize variables for thread safety
      // userFillInputEdit.getText()
      java.lang.String userFillInputEditGetText = null;
      // userFillInputEdit
      android.widget.EditText userFillInputEdit = BusiAccountFillInputFragmentBindingImpl.this.userFillInputEdit;
      // viewModel
      com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;
      // viewModel.inputEditText
      com.selravo.common.livedata.StringLiveData viewModelInputEditText = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      userFillInputEditGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userFillInputEdit);
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelInputEditText = viewModel.getInputEditText();

        viewModelJavaLangObjectNull = (viewModelInputEditText) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelInputEditText.setValue(((java.lang.String) (userFillInputEditGetText)));
        }
      }
    }
  };

  public BusiAccountFillInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 slots hold the root, title text, input field and error text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 observed fields: slot 0 is showKeyboard and slot 1 is inputEditText.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundRoot = (com.selravo.common.view.HideKeyboardLinerLayout) bindings[0];
    this.mboundRoot.setTag(null);
    this.userFillInputEdit.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 4 (0x10) is in every mask in executeBindings, so a full invalidation refreshes all
      // views and installs the text watcher.
      mDirtyFlags = 0x10L;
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
    // Only the model and viewModel ids are accepted; any other id returns false.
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
      // Flag 2 (0x4) reaches only the 0x14 paths, so a new model re-applies hint, icon and title
      // without touching the text or keyboard.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountFillPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 3 (0x8) is in masks 0x19 and 0x1a, so a new view model re-reads both live-data fields
      // and moves the observers onto them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the updateLiveDataRegistration calls: 0 is showKeyboard and 1 is
    // inputEditText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowKeyboard((com.selravo.common.livedata.IntLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelInputEditText((com.selravo.common.livedata.StringLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowKeyboard(com.selravo.common.livedata.IntLiveData ViewModelShowKeyboard, int fieldId) {
    // Only BR._all marks the field dirty; any other field id reports no change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;

      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInputEditText(com.selravo.common.livedata.StringLiveData ViewModelInputEditText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;

      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under the lock, so bits set by changes during this pass survive for
      // the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelShowKeyboardGetValueInt0 = 0;
    java.lang.String viewModelInputEditTextGetValue = null;
    int modelIcon = 0;
    int modelTitle = 0;
    int modelHint = 0;
    // model
    com.selravo.business.account.model.FillPageInfo model = mModel;
    // viewModel
    com.selravo.business.account.viewmodel.AccountFillPageViewModel viewModel = mViewModel;
    // viewModel.showKeyboard.getValue()
    java.lang.Integer viewModelShowKeyboardGetValue = null;
    // viewModel.showKeyboard
    com.selravo.common.livedata.IntLiveData viewModelShowKeyboard = null;
    // viewModel.inputEditText
    com.selravo.common.livedata.StringLiveData viewModelInputEditText = null;

    // 0x1b is every flag except model (0x4). For example, dirtyFlags 0x4 gives 0x4 & 0x1b = 0, so
    // both live-data reads are skipped.
    if ((dirtyFlags & 0x1bL) != 0) {

        // 0x19 is showKeyboard (0x1), viewModel (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
          if(viewModel != null) {
            // read viewModel.showKeyboard
            viewModelShowKeyboard = viewModel.getShowKeyboard();
          }
          // Registering null releases any observer left on a previous view model's field.
          updateLiveDataRegistration(0, viewModelShowKeyboard);

          if (viewModelShowKeyboard != null) {
            // read viewModel.showKeyboard.getValue()
            viewModelShowKeyboardGetValue = viewModelShowKeyboard.getValue();
          }

          // A null showKeyboard value unboxes to 0 before it reaches the keyboard adapter.
          viewModelShowKeyboardGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeyboardGetValue);
        }
        // 0x1a is inputEditText (0x2), viewModel (0x8) and full invalidation (0x10); a null field
        // leaves the text value null.
        if ((dirtyFlags & 0x1aL) != 0) {
          if(viewModel != null) {
            // read viewModel.inputEditText
            viewModelInputEditText = viewModel.getInputEditText();
          }
          updateLiveDataRegistration(1, viewModelInputEditText);

          if (viewModelInputEditText != null) {
            // read viewModel.inputEditText.getValue()
            viewModelInputEditTextGetValue = viewModelInputEditText.getValue();
          }
        }
    }
    // 0x14 is model (0x4) plus full invalidation (0x10); a null model leaves hint, icon and title
    // at 0.
    if ((dirtyFlags & 0x14L) != 0) {

        if (model != null) {
          // read model.icon
          modelIcon = model.getIcon();
          // read model.title
          modelTitle = model.getTitle();
          // read model.hint
          modelHint = model.getHint();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Text the user types comes back through inputEditText and lands here. The library's setText
      // adapter skips the field when its contents are unchanged, so that echo does not reset the
      // cursor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFillInputEdit, viewModelInputEditTextGetValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindHintResId(this.userFillInputEdit, modelHint);
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
      com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Passes the unboxed int to the editview adapter whenever showKeyboard, the view model or
      // everything was invalidated.
      com.selravo.common.base.binding.editview.ViewAdapterKt.showKeyboard(this.userFillInputEdit, viewModelShowKeyboardGetValueInt0);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Only a full invalidation sets 0x10, so the watcher that feeds inputEditText is installed
      // once. With the three callbacks null, only the inverse listener acts on text changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userFillInputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userFillInputEditandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showKeyboard
      flag 1 (0x2L): viewModel.inputEditText
      flag 2 (0x4L): model
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}

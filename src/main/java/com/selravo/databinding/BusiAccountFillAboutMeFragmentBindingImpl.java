/*
 * Keeps the about-me page views in step with its models. A long dirty mask records what changed,
 * and executeBindings clears it and pushes only the affected values to the views. Setters and
 * LiveData change callbacks set bits and request a rebind, while the constructor's invalidateAll
 * requests the first full pass. Two view-model LiveData fields are registered in local slots 0 and
 * 1, so their updates reach onFieldChange. Text typed into the edit box flows back into the view
 * model's input LiveData through an inverse listener attached on the first pass.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selravo.BR;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.business.account.viewmodel.AccountFillPageViewModel;
import com.selravo.common.base.binding.editview.ViewAdapterKt;
import com.selravo.common.livedata.IntLiveData;
import com.selravo.common.livedata.StringLiveData;

public class BusiAccountFillAboutMeFragmentBindingImpl extends BusiAccountFillAboutMeFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ScrollView mboundView0;
  @Nullable
  private final InverseBindingListener userFillAboutMeEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getInputEditText().getValue()
      String textString = TextViewBindingAdapter.getTextString(userFillAboutMeEdit);
      // localize variables for thread safety
      // viewModel
      AccountFillPageViewModel viewModel = mViewModel;
      // viewModel.getInputEditText() != null
      boolean viewModelInputEditTextJavaLangObjectNull = false;
      // viewModel.getInputEditText()
      StringLiveData viewModelInputEditText = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelInputEditText = viewModel.getInputEditText();

        viewModelInputEditTextJavaLangObjectNull = (viewModelInputEditText) != (null);
        if (viewModelInputEditTextJavaLangObjectNull) {




          viewModelInputEditText.setValue(((java.lang.String) (textString)));
        }
      }
    }
  };
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10. Bit
   * meanings are listed in the mapping at the end of the class.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BusiAccountFillAboutMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the ScrollView root, 1 the title and 2 the edit box. With no ID table, all
    // three are found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillAboutMeFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 2 observable local fields, matching slots 0 and 1 handled in onFieldChange.
    super(bindingComponent, root, 2
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );

    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the mapping tags now that the views are held in fields. The root then gets this
    // binding through setRootTag.
    this.mboundView0.setTag(null);
    this.userFillAboutMeEdit.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs. 0x10 is contained in every mask tested in executeBindings, so
      // the next pass refreshes every view and attaches the text listener.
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
    // Returns false for an unknown ID so generic callers can tell it was not handled. A value of
    // the wrong type throws ClassCastException in the cast.
    if (BR.model == variableId) {
      setModel((FillPageInfo) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AccountFillPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable FillPageInfo Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 marks the model; masks 0x14 in executeBindings pick it up to reload the title and
      // icon.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setViewModel(@Nullable AccountFillPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 marks the view model. Masks 0x19 and 0x1a both include it, so both LiveData fields
      // are re-read and re-registered for the new instance.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for showKeyboard and 1 for
    // inputEditText. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowKeyboard((IntLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelInputEditText((StringLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowKeyboard(IntLiveData ViewModelShowKeyboard, int fieldId) {
    // Only a whole-object change counts: it sets the bit and returns true to ask for a rebind.
    // Other field IDs return false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInputEditText(StringLiveData ViewModelInputEditText, int fieldId) {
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
      // Copies and zeroes the mask under the lock, so changes that arrive during the pass set
      // fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FillPageInfo model = mModel;
    AccountFillPageViewModel viewModel = mViewModel;
    StringLiveData viewModelInputEditText = null;
    int viewModelShowKeyboardGetValue = 0;
    IntLiveData viewModelShowKeyboard = null;
    java.lang.String viewModelInputEditTextGetValue = null;
    int modelIcon = 0;
    java.lang.Integer viewModelShowKeyboardGetValueJavaLangObjectNull = null;
    int modelTitle = 0;

    // 0x14 is the model bit plus the initial bit. With a null model, title and icon stay 0 and are
    // still passed to the adapters below.
    if ((dirtyFlags & 0x14L) != 0) {



        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
          // read model.icon
          modelIcon = model.getIcon();
        }
    }
    // 0x1b joins both LiveData bits, the view-model bit and the initial bit. For example, a change
    // to showKeyboard alone (0x1) enters here but takes only the 0x19 branch.
    if ((dirtyFlags & 0x1bL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

              // read viewModel.showKeyboard
              viewModelShowKeyboard = (viewModel != null) ? viewModel.getShowKeyboard() : null;
              // Slot 0 ties this LiveData to case 0 of onFieldChange.
              updateLiveDataRegistration(0, viewModelShowKeyboard);


              // read viewModel.showKeyboard.getValue()
              viewModelShowKeyboardGetValueJavaLangObjectNull = (viewModelShowKeyboard != null) ? viewModelShowKeyboard.getValue() : null;

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeyboard.getValue())
                viewModelShowKeyboardGetValue = ViewDataBinding.safeUnbox(viewModelShowKeyboardGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

              // read viewModel.inputEditText
              viewModelInputEditText = (viewModel != null) ? viewModel.getInputEditText() : null;
              updateLiveDataRegistration(1, viewModelInputEditText);


              // read viewModel.inputEditText.getValue()
              viewModelInputEditTextGetValue = (viewModelInputEditText != null) ? viewModelInputEditText.getValue() : null;
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.userFillAboutMeEdit, viewModelInputEditTextGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Uses the same 0x19 bits as the read above, so it gets the unboxed value, which is 0 when
        // the LiveData or its value is null.
        ViewAdapterKt.showKeyboard(this.userFillAboutMeEdit, viewModelShowKeyboardGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Runs only on the initial pass. The single listener field is attached once, with null
        // before, on and after callbacks.
        TextViewBindingAdapter.setTextWatcher(this.userFillAboutMeEdit, null, null, null, userFillAboutMeEditandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // The full class name keeps this textview adapter apart from the editview ViewAdapterKt
        // imported above.
        com.selravo.common.base.binding.textview.ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
        com.selravo.common.base.binding.textview.ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.showKeyboard
      flag 1 (0x2L): viewModel.inputEditText
      flag 2 (0x4L): model
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}

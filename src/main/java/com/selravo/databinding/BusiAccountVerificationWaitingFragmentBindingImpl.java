/*
 * Binds the waiting screen to PhotoVerificationViewModel. It shows the view model's loadingGif Uri
 * in the loading image and forwards contact-button clicks to onClickView. Three dirty flags drive
 * executeBindings: 0x1 when the observed LiveData changes, 0x2 when a new view model is set, and
 * 0x4 after invalidateAll. Any of them re-reads loadingGif, moves the single LiveData observation
 * in local field 0 to the current instance and rebinds the GIF. Only 0x4 reattaches the debounced
 * click listener.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;

public class BusiAccountVerificationWaitingFragmentBindingImpl extends BusiAccountVerificationWaitingFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the waiting text is found by id, in slot 3. The array also holds the root in slot 0,
    // the loading image in slot 1 and the contact button in slot 2.
    sViewsWithIds.put(R.id.user_verification_waiting_text, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private final android.view.View.OnClickListener mCallback47;

  public BusiAccountVerificationWaitingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BusiAccountVerificationWaitingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local field 0 for observing viewModel.loadingGif.
    super(bindingComponent, root, 1
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userVerificationContactBtn.setTag(null);
    this.userVerificationLoadingIv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback47 = new com.selravo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.account.viewmodel.PhotoVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.PhotoVerificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: setting a view model turns flags 0 into 0x2. Since 0x2 & 0x7 is nonzero, the GIF
      // is rebound, but 0x4 is clear, so the listener is left as it is.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field. Any other id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingGif((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingGif(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelLoadingGif, int fieldId) {
    // Only a whole-object change (BR._all) sets flag 0x1. Returning true tells the base class to
    // schedule a rebind.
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
    com.selravo.business.account.viewmodel.PhotoVerificationViewModel viewModel = mViewModel;
    android.net.Uri viewModelLoadingGifJavaLangObjectNull = null;
    androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelLoadingGif = null;

    // Any of the three flags enters this block, so the first pass runs even with no view model and
    // leaves loadingGif null.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingGif
                    viewModelLoadingGif = viewModel.getLoadingGif();
                }
        // Called even with null, so the previous registration is replaced or dropped and a
        // replaced view model's LiveData no longer marks this binding dirty.
        updateLiveDataRegistration(0, viewModelLoadingGif);


                if (viewModelLoadingGif != null) {
                    // read viewModel.loadingGif.getValue()
                    viewModelLoadingGifJavaLangObjectNull = viewModelLoadingGif.getValue();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userVerificationContactBtn, mCallback47);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no view model, no LiveData, or no value set yet.
      com.selravo.common.base.binding.image.ViewAdapter.bindGIFImage(this.userVerificationLoadingIv, viewModelLoadingGifJavaLangObjectNull);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.selravo.business.account.viewmodel.PhotoVerificationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Because the view model is read once into a local, a concurrent setViewModel(null) between
    // the check and the call cannot cause a NullPointerException.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClickView(callbackArg_0);
    }
  }
  /**
   * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingGif
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

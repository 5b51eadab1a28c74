/*
 * Connects the take-photo verification screen's two buttons to
 * PhotoVerificationViewModel.onClickView. The constructor looks views up into a seven-slot array,
 * wraps the included top bar when it is present, and creates two click callbacks with source ids 1
 * and 2. It then calls invalidateAll, which sets flag 0x2 and schedules executeBindings; that
 * first pass attaches the callbacks through a debounce adapter. Later setViewModel calls only set
 * flag 0x1, which executeBindings ignores, because each click reads mViewModel when it happens.
 * mDirtyFlags is read and cleared under the object's monitor, so flags set from other threads are
 * not lost.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.widget.inset.WindowInsetLayout;

public class BusiAccountVerificationTakeFragmentBindingImpl extends BusiAccountVerificationTakeFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id fill slots 4, 5 and 6 of the bindings array. Slots 0 to 3 hold the root,
    // the take-photo button, the contact button and the included top bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_avatar_iv, 4);
    sViewsWithIds.put(R.id.user_verification_content_text, 5);
    sViewsWithIds.put(R.id.user_verification_tips_text, 6);
  }
  @NonNull
  private final WindowInsetLayout mboundView0;
  @Nullable
  private final com.selravo.common.databinding.CommonIncludeTopbarBinding mboundView01;
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback6;

  public BusiAccountVerificationTakeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indexes 0 to 6, which the private constructor casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BusiAccountVerificationTakeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing in this layout is observed, so onFieldChange never
    // has work to do.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2]
        , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[5]
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (WindowInsetLayout) bindings[0];
    this.mboundView0.setTag(null);
    Object childBinding_3 = bindings[3];
    // Slot 3 is the included top bar's root view. If that view is absent, the nested binding stays
    // null.
    this.mboundView01 = childBinding_3 != null ? com.selravo.common.databinding.CommonIncludeTopbarBinding.bind((android.view.View) childBinding_3) : null;
    this.userVerificationContactBtn.setTag(null);
    this.userVerificationTakePhotoBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.selravo.generated.callback.OnClickListener(this, 2);
    mCallback6 = new com.selravo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; no binding step reads flag 0x1.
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
    // Only BR.viewModel is accepted. Any other id leaves all state untouched and returns false.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    com.selravo.business.account.viewmodel.PhotoVerificationViewModel viewModel = mViewModel;

    // True only after invalidateAll, so the listeners are attached on a full invalidation and not
    // on each view-model change.
    if ((dirtyFlags & 0x2L) != 0) {

      com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userVerificationContactBtn, mCallback7);
      com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.userVerificationTakePhotoBtn, mCallback6);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.selravo.business.account.viewmodel.PhotoVerificationViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // only the two bound buttons (source ids 1 and 2) forward their clicks
    if ((sourceId == 1 || sourceId == 2) && viewModelJavaLangObjectNull) {


      // Passes the clicked view itself, not the source id.
      viewModel.onClickView(callbackArg_0);
    }
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

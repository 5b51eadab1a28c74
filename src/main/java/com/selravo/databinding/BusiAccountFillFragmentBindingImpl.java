/*
 * Binds the account-fill pager screen to an AccountFillViewModel: a back button, a next button, a
 * slider indicator and a view pager under a WindowInsetLayout2 root. Setting the view model, or a
 * change in either of its two observed live-data fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and updates only the views each bit
 * touches. Page swipes flow the other way, through an inverse listener that writes the pager's
 * current item into currentPageIndex, and both button clicks reach the view model's onClickView
 * through numbered callbacks.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.common.base.binding.viewpager.ViewAdapter;

public class BusiAccountFillFragmentBindingImpl extends BusiAccountFillFragmentBinding implements com.selravo.generated.callback.OnClickListener.Listener {

  /**
   * With no included layouts and a null id map, mapBindings locates every view by its binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final com.selravo.common.widget.WindowInsetLayout2 mboundRoot;
  // Inverse Binding Event Handlers
  private InverseBindingListener accountFillVpandroidPageAttrChanged = new InverseBindingListener() {
    // Copies the pager's current item back into viewModel.currentPageIndex. With no view model, or
    // a null currentPageIndex, the index is read and then dropped.
    @Override
    public void onChange() {
      //        localize variables for thread safety
      // accountFillVp.getCurrentItem()
      int viewModelCurrentPageIndexGet = ViewAdapter.getCurrentItem(accountFillVp);
      // viewModel
      com.selravo.business.account.viewmodel.AccountFillViewModel viewModel = mViewModel;
      // viewModel.currentPageIndex
      com.selravo.common.livedata.IntLiveData viewModelCurrentPageIndex = null;
      // viewModel != null
      boolean viewModelCurrentPageIndexJavaLangObjectNull = false;



      viewModelCurrentPageIndexJavaLangObjectNull = (viewModel) != (null);
      if (viewModelCurrentPageIndexJavaLangObjectNull) {




        viewModelCurrentPageIndex = viewModel.getCurrentPageIndex();

        // The same flag is reused for the second null check, so a null currentPageIndex skips the
        // write just as a null view model does.
        viewModelCurrentPageIndexJavaLangObjectNull = (viewModelCurrentPageIndex) != (null);
        if (viewModelCurrentPageIndexJavaLangObjectNull) {




          viewModelCurrentPageIndex.setValue(((int) (viewModelCurrentPageIndexGet)));
        }
      }
    }
  };
  // Listeners
  private final android.view.View.OnClickListener mBackClickListener;
  /**
   * Both listeners are built once in the constructor and installed on the first full rebind; ids 1
   * and 2 tell the shared callback which button fired.
   */
  private final android.view.View.OnClickListener mNextClickListener;

  /**
   * mapBindings fills 5 slots: root at 0, pager at 1, indicator at 2, back button at 3 and next
   * button at 4, which the private constructor unpacks.
   */
  public BusiAccountFillFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: slot 0 is nextButtonEnable and slot 1 is
    // currentPageIndex, matching onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
        , (com.selravo.common.view.indicator.SliderIndicator) bindings[2]
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[1]
        );
    this.accountFillBackBtn.setTag(null);
    this.accountFillIndicator.setTag(null);
    this.accountFillNextBtn.setTag(null);
    this.accountFillVp.setTag(null);
    this.mboundRoot = (com.selravo.common.widget.WindowInsetLayout2) bindings[0];
    this.mboundRoot.setTag(null);
    setRootTag(root);
    // listeners
    mBackClickListener = new com.selravo.generated.callback.OnClickListener(this, 1);
    mNextClickListener = new com.selravo.generated.callback.OnClickListener(this, 2);
    // Only schedules the first bind; the views get their values in the first executeBindings, not
    // here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 3 is set, yet every mask tested in executeBindings (0xd, 0xe, 0x8) includes 0x8.
      // A full invalidation therefore re-reads both live-data fields and reruns the one-time
      // listener wiring.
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
    // Any id other than viewModel returns false and leaves the binding untouched.
    if (BR.viewModel == variableId) {
      setViewModel((com.selravo.business.account.viewmodel.AccountFillViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selravo.business.account.viewmodel.AccountFillViewModel ViewModel) {
    // Flag 2 (0x4) is in both masks 0xd and 0xe, so a new view model re-reads both fields and
    // moves the live-data observers onto them.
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
        return onChangeViewModelNextButtonEnable((com.selravo.common.livedata.BooleanLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelCurrentPageIndex((com.selravo.common.livedata.IntLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNextButtonEnable(com.selravo.common.livedata.BooleanLiveData ViewModelNextButtonEnable, int fieldId) {
    // Only a whole-value change (BR._all) marks the field dirty; any other fieldId returns false
    // and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;

      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPageIndex(com.selravo.common.livedata.IntLiveData ViewModelCurrentPageIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Flag 1 (0x2) is read only by the 0xe paths, so a page change leaves the next button
        // alone.
        mDirtyFlags |= 0x2L;

      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel.currentPageIndex.getValue() != 0
    boolean viewModelCurrentPageIndexGetValueNot0 = false;
    // viewModel
    com.selravo.business.account.viewmodel.AccountFillViewModel viewModel = mViewModel;
    // viewModel.nextButtonEnable.getValue()
    java.lang.Boolean viewModelNextButtonEnableGetValue1 = null;
    // viewModel.nextButtonEnable
    com.selravo.common.livedata.BooleanLiveData viewModelNextButtonEnable = null;
    boolean viewModelNextButtonEnableViewModelBoolean = false;
    // viewModel.currentPageIndex.getValue()
    int viewModelCurrentPageIndexGetValueInt0View = 0;
    // viewModel.currentPageIndex
    com.selravo.common.livedata.IntLiveData viewModelCurrentPageIndex = null;
    // viewModel.currentPageIndex.getValue()
    java.lang.Integer viewModelCurrentPageIndexGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is nextButtonEnable (0x1), viewModel (0x4) and full invalidation (0x8). For example,
        // dirtyFlags 0x2 gives 0x2 & 0xd = 0, so this read is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
          if(viewModel != null) {
            // read viewModel.nextButtonEnable
            viewModelNextButtonEnable = viewModel.getNextButtonEnable();
          }
          // This runs even when the field is null, so an observer left on an old view model's live
          // data is released.
          updateLiveDataRegistration(0, viewModelNextButtonEnable);

          if (viewModelNextButtonEnable != null) {
            // read viewModel.nextButtonEnable.getValue()
            viewModelNextButtonEnableGetValue1 = viewModelNextButtonEnable.getValue();
          }

          // safeUnbox turns a null value into false, so the next button stays disabled until the
          // live data holds true.
          viewModelNextButtonEnableViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextButtonEnableGetValue1);
        }
        // 0xe is currentPageIndex (0x2), viewModel (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
          if(viewModel != null) {
            // read viewModel.currentPageIndex
            viewModelCurrentPageIndex = viewModel.getCurrentPageIndex();
          }
          updateLiveDataRegistration(1, viewModelCurrentPageIndex);

          if (viewModelCurrentPageIndex != null) {
            // read viewModel.currentPageIndex.getValue()
            viewModelCurrentPageIndexGetValue = viewModelCurrentPageIndex.getValue();
          }

          // A null index unboxes to 0, so the pager goes to its first item.
          viewModelCurrentPageIndexGetValueInt0View = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPageIndexGetValue);

          // the back button is shown on every page but the first
          viewModelCurrentPageIndexGetValueNot0 = viewModelCurrentPageIndexGetValueInt0View != 0;
        }
    }

    // Applies one index to both views. For example, index 2 makes the back button visible and
    // selects item 2, while index 0 hides it and selects item 0.
    if ((dirtyFlags & 0xeL) != 0) {
      com.selravo.common.base.binding.view.ViewAdapter.setIsVisible(this.accountFillBackBtn, viewModelCurrentPageIndexGetValueNot0);
      this.accountFillVp.setCurrentItem(viewModelCurrentPageIndexGetValueInt0View);
    }
    // Only a full invalidation sets 0x8, so the debounced clicks, the indicator's link to the
    // pager by view id and the page-change listener are installed once rather than on each data
    // change.
    if ((dirtyFlags & 0x8L) != 0) {
      com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountFillBackBtn, mBackClickListener);
      com.selravo.common.base.binding.viewpager.ViewAdapter.bindViewPagerId(this.accountFillIndicator, R.id.account_fill_vp);
      com.selravo.common.base.binding.view.ViewAdapter.onDebounceClick(this.accountFillNextBtn, mNextClickListener);
      com.selravo.common.base.binding.viewpager.ViewAdapter.setPageChangeListener(this.accountFillVp
          , null
          , null
          , null, accountFillVpandroidPageAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.accountFillNextBtn.setEnabled(viewModelNextButtonEnableViewModelBoolean);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.selravo.business.account.viewmodel.AccountFillViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Source id 1 is the back button and id 2 is the next button. Both pass the clicked view to
    // onClickView, which tells them apart by that view; with no view model the click is ignored.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClickView(callbackArg_0);
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClickView(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nextButtonEnable
      flag 1 (0x2L): viewModel.currentPageIndex
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

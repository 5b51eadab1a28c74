/*
 * Gives typed access to the verification-method dialog layout. The subclass constructor sets the
 * two button fields from the mapped views. mViewModel is the single bindable variable, and it is
 * written only through the abstract setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.busi_photo_verification_dialog_fragmnet; the shorter ones first
 * add DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel;

/**
 * Verification-method dialog: one button per method (hr: human review, fr: face recognition).
 */
public abstract class BusiPhotoVerificationDialogFragmnetBinding extends ViewDataBinding {
  /**
   * The face-recognition button, a QMUIButton, whereas the human-review one below is a
   * QMUIAlphaButton.
   */
  @NonNull
  public final QMUIButton frActionBtn;

  @NonNull
  public final QMUIAlphaButton hrActionBtn;

  @Bindable
  protected PhotoVerificationDialogViewModel mViewModel;

  /**
   * Called by the subclass with buttons already taken from its bindings array. Note that fr comes
   * before hr here, which is the reverse of their slot order.
   */
  protected BusiPhotoVerificationDialogFragmnetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton frActionBtn, QMUIAlphaButton hrActionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frActionBtn = frActionBtn;
    this.hrActionBtn = hrActionBtn;
  }

  /**
   * The subclass stores the model, notifies property callbacks and schedules a rebind. Passing
   * null clears the model.
   */
  public abstract void setViewModel(@Nullable PhotoVerificationDialogViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public PhotoVerificationDialogViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static BusiPhotoVerificationDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root; otherwise root, which may be null,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiPhotoVerificationDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiPhotoVerificationDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_photo_verification_dialog_fragmnet, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPhotoVerificationDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPhotoVerificationDialogFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiPhotoVerificationDialogFragmnetBinding>inflateInternal(inflater, R.layout.busi_photo_verification_dialog_fragmnet, null, false, component);
  }

  @NonNull
  public static BusiPhotoVerificationDialogFragmnetBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_photo_verification_dialog_fragmnet layout.
   */
  @NonNull
  @Deprecated
  public static BusiPhotoVerificationDialogFragmnetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The fixed layout id selects this layout's binding, and the cast narrows the result.
    return (BusiPhotoVerificationDialogFragmnetBinding)bind(component, view, R.layout.busi_photo_verification_dialog_fragmnet);
  }
}

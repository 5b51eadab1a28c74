/*
 * Gives typed access to the change-email layout. The subclass constructor sets five view fields:
 * the content layout, the input, its title and error tip texts, and the verification button.
 * mViewModel is the single bindable variable and is written only through the abstract
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.busi_setting_edit_email_fragment; the shorter ones first add
 * DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.account.viewmodel.EditEmailViewModel;

/**
 * Change-email screen: the email input with its title and error tips, and the verify button.
 * The subclass binds EditEmailViewModel.
 */
public abstract class BusiSettingEditEmailFragmentBinding extends ViewDataBinding {
  /**
   * The container holding the email input and its texts.
   */
  @NonNull
  public final LinearLayout emailContentLayout;

  /**
   * The email input; its text is read straight from this view, since no field here holds it.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView emailEditTitleText;

  /**
   * The error tip line shown with the input.
   */
  @NonNull
  public final TextView emailErrorTipsText;

  /**
   * The verification button, a QMUIButton.
   */
  @NonNull
  public final QMUIButton emailVerificationBtn;

  @Bindable
  protected EditEmailViewModel mViewModel;

  /**
   * Called by the subclass with views taken from its bindings array, in this parameter order:
   * layout, edit, title, error tips, button. Any slot mapping must follow this order.
   */
  protected BusiSettingEditEmailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emailContentLayout, EditText emailEdit, TextView emailEditTitleText, TextView emailErrorTipsText, QMUIButton emailVerificationBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContentLayout = emailContentLayout;
    this.emailEdit = emailEdit;
    this.emailEditTitleText = emailEditTitleText;
    this.emailErrorTipsText = emailErrorTipsText;
    this.emailVerificationBtn = emailVerificationBtn;
  }

  /**
   * Implemented by the subclass; passing null clears the model.
   */
  public abstract void setViewModel(@Nullable EditEmailViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public EditEmailViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static BusiSettingEditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BusiSettingEditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what makes the result this layout's binding.
    return ViewDataBinding.<BusiSettingEditEmailFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiSettingEditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingEditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiSettingEditEmailFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_edit_email_fragment, null, false, component);
  }

  @NonNull
  public static BusiSettingEditEmailFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_setting_edit_email_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiSettingEditEmailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the fixed layout id to the lookup, and the cast narrows the returned ViewDataBinding.
    return (BusiSettingEditEmailFragmentBinding)bind(component, view, R.layout.busi_setting_edit_email_fragment);
  }
}

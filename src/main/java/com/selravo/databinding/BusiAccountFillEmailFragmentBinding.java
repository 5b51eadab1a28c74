/*
 * Declares the binding for the email fill layout. It exposes the check container, the email
 * EditText and the title TextView, and holds two bindable variables: a page view model and a fill
 * page model. The setters are abstract, and the getters return whatever was last stored, or null.
 * The static inflate and bind overloads route through ViewDataBinding with this layout's id. The
 * overloads without a component pass DataBindingUtil's default component.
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

import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.business.account.viewmodel.AccountFillPageViewModel;

public abstract class BusiAccountFillEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userFillEmailCheckContainer;

  @NonNull
  public final EditText userFillEmailEdit;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Stays null until setViewModel stores a value; the getter returns this field directly.
   */
  @Bindable
  protected AccountFillPageViewModel mViewModel;

  @Bindable
  protected FillPageInfo mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding
   * registers; the view references arrive already cast by the caller.
   */
  protected BusiAccountFillEmailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout userFillEmailCheckContainer, EditText userFillEmailEdit,
      TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillEmailCheckContainer = userFillEmailCheckContainer;
    this.userFillEmailEdit = userFillEmailEdit;
    this.userFillTitleText = userFillTitleText;
  }

  /**
   * Abstract here, so storing the value and scheduling a rebind is left to the concrete class.
   */
  public abstract void setViewModel(@Nullable AccountFillPageViewModel viewModel);

  @Nullable
  public AccountFillPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers get the same
    // binding either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaches it to root when asked, and returns its
    // binding typed by the explicit type argument.
    return ViewDataBinding.<BusiAccountFillEmailFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<BusiAccountFillEmailFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_email_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountFillEmailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view that is already inflated, and the cast assumes the view came
    // from this layout.
    return (BusiAccountFillEmailFragmentBinding)bind(component, view, R.layout.busi_account_fill_email_fragment);
  }
}

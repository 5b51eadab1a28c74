/*
 * Declares the abstract binding for the text-input page of the account fill flow, exposing the
 * error text, the input field and the title text. It carries two bindable variables: an
 * AccountFillPageViewModel for live input state, and a FillPageInfo for the page's display
 * resources. The static inflate and bind helpers hand off to the data binding library for layout
 * busi_account_fill_input_fragment. The generated subclass implements both setters.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.business.account.viewmodel.AccountFillPageViewModel;

public abstract class BusiAccountFillInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView userFillErrorText;

  @NonNull
  public final EditText userFillInputEdit;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Both fields are written only through the abstract setters and stay null until the concrete
   * binding receives them.
   */
  @Bindable
  protected AccountFillPageViewModel mViewModel;

  @Bindable
  protected FillPageInfo mModel;

  /**
   * The views arrive in the order the subclass takes them from its binding slots.
   */
  protected BusiAccountFillInputFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView userFillErrorText, EditText userFillInputEdit,
      TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillErrorText = userFillErrorText;
    this.userFillInputEdit = userFillInputEdit;
    this.userFillTitleText = userFillTitleText;
  }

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
  public static BusiAccountFillInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillInputFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller must add the returned root itself.
    return ViewDataBinding.<BusiAccountFillInputFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_input_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillInputFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (BusiAccountFillInputFragmentBinding)bind(component, view, R.layout.busi_account_fill_input_fragment);
  }
}

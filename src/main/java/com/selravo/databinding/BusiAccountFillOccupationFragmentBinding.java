/*
 * Abstract data-binding base for the busi_account_fill_occupation_fragment layout. It holds the
 * three views found at inflation, the two bindable variables and the static factories that build
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which hand the layout id to ViewDataBinding and get the concrete subclass back. The
 * setters are abstract, so storing a variable and refreshing the bound views happens in that
 * subclass.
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

/**
 * Occupation fill page: the field picker text, the role input and the title. The subclass
 * binds FillPageInfo and the role text.
 */
public abstract class BusiAccountFillOccupationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView userFillFieldText;

  @NonNull
  public final EditText userFillRoleEdit;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Both variables start as Java's default null, so the getters below return null until something
   * assigns them.
   */
  @Bindable
  protected AccountFillPageViewModel mViewModel;

  @Bindable
  protected FillPageInfo mModel;

  /**
   * Called by the concrete subclass with the views it located; the component, root and local field
   * count go unchanged to ViewDataBinding.
   */
  protected BusiAccountFillOccupationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView userFillFieldText, EditText userFillRoleEdit, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillFieldText = userFillFieldText;
    this.userFillRoleEdit = userFillRoleEdit;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setViewModel(@Nullable AccountFillPageViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public AccountFillPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillOccupationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; root and attachToRoot act as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillOccupationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for this layout.
    return ViewDataBinding.<BusiAccountFillOccupationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_occupation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillOccupationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillOccupationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a view tree itself.
    return ViewDataBinding.<BusiAccountFillOccupationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_occupation_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillOccupationFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_account_fill_occupation_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiAccountFillOccupationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete class.
    return (BusiAccountFillOccupationFragmentBinding)bind(component, view, R.layout.busi_account_fill_occupation_fragment);
  }
}

/*
 * Declares the abstract binding for the height page of the account fill flow: it exposes a title
 * text, a container and two wheel views, and holds a FillPageInfo model. The static inflate and
 * bind helpers hand off to the data binding library for layout busi_account_fill_height_fragment.
 * The generated subclass supplies setModel.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.common.view.wheelview.lib.WheelView;

public abstract class BusiAccountFillHeightFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userFillHeightContainer;

  @NonNull
  public final TextView userFillTitleText;

  @NonNull
  public final WheelView userHeightEnd;

  @NonNull
  public final WheelView userHeightStart;

  /**
   * This is written only by the concrete setModel and read by getModel, so it stays null until a
   * model is set.
   */
  @Bindable
  protected FillPageInfo mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up from the inflated layout.
   */
  protected BusiAccountFillHeightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout userFillHeightContainer, TextView userFillTitleText,
      WheelView userHeightEnd, WheelView userHeightStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillHeightContainer = userFillHeightContainer;
    this.userFillTitleText = userFillTitleText;
    this.userHeightEnd = userHeightEnd;
    this.userHeightStart = userHeightStart;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil returns as null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillHeightFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_height_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillHeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<BusiAccountFillHeightFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_height_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillHeightFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillHeightFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (BusiAccountFillHeightFragmentBinding)bind(component, view, R.layout.busi_account_fill_height_fragment);
  }
}

/*
 * Typed handle for the birthday fill page. It holds six view fields (title, tips text, a container
 * and three WheelViews for year, month and day) and one bindable FillPageInfo model whose setter a
 * subclass supplies. The static inflate and bind overloads pass this layout's resource ID to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when none
 * is given.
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

public abstract class BusiAccountFillBirthdayFragmentBinding extends ViewDataBinding {
  /**
   * The constructor takes day first and year last. The subclass fills day from slot 4, month from
   * 3 and year from 5.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView userFillBirthdayTipsText;

  @NonNull
  public final LinearLayout userFillTimerContainer;

  @NonNull
  public final TextView userFillTitleText;

  @NonNull
  public final WheelView year;

  /**
   * Protected so the subclass setter can store into it. getModel returns it, null until setModel
   * runs.
   */
  @Bindable
  protected FillPageInfo mModel;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields; the subclass
   * passes 0.
   */
  protected BusiAccountFillBirthdayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WheelView day, WheelView month, TextView userFillBirthdayTipsText,
      LinearLayout userFillTimerContainer, TextView userFillTitleText, WheelView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.month = month;
    this.userFillBirthdayTipsText = userFillBirthdayTipsText;
    this.userFillTimerContainer = userFillTimerContainer;
    this.userFillTitleText = userFillTitleText;
    this.year = year;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillBirthdayFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_birthday_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BusiAccountFillBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillBirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<BusiAccountFillBirthdayFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_birthday_fragment, null, false, component);
  }

  public static BusiAccountFillBirthdayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountFillBirthdayFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result. If the view's layout maps to another binding, the cast throws
    // ClassCastException.
    return (BusiAccountFillBirthdayFragmentBinding)bind(component, view, R.layout.busi_account_fill_birthday_fragment);
  }
}

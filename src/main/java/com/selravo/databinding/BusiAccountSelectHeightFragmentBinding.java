/*
 * Gives typed access to four views of the busi_account_select_height_fragment layout: a submit
 * button, a title text and two WheelView pickers. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The data binding framework therefore picks the concrete subclass from the
 * layout, and callers read the public final fields from the binding it returns. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.common.view.wheelview.lib.WheelView;

public abstract class BusiAccountSelectHeightFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton detailsSubmitBtn;

  @NonNull
  public final TextView detailsTitleText;

  @NonNull
  public final WheelView userHeightEnd;

  @NonNull
  public final WheelView userHeightStart;

  /**
   * The subclass finds the views and passes them in already cast, and _localFieldCount goes to the
   * base class unchanged.
   */
  protected BusiAccountSelectHeightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton detailsSubmitBtn, TextView detailsTitleText,
      WheelView userHeightEnd, WheelView userHeightStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsSubmitBtn = detailsSubmitBtn;
    this.detailsTitleText = detailsTitleText;
    this.userHeightEnd = userHeightEnd;
    this.userHeightStart = userHeightStart;
  }

  @NonNull
  public static BusiAccountSelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<BusiAccountSelectHeightFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_height_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<BusiAccountSelectHeightFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_height_fragment, null, false, component);
  }

  public static BusiAccountSelectHeightFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSelectHeightFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from this layout, since the binding is looked up by this
    // layout id.
    return (BusiAccountSelectHeightFragmentBinding)bind(component, view, R.layout.busi_account_select_height_fragment);
  }
}

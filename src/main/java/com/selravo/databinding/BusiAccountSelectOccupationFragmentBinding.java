/*
 * Gives typed access to four views of the busi_account_select_occupation_fragment layout: a submit
 * button, a title text, a QMUISpanTouchFixTextView and an EditText. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. The framework picks the concrete subclass for the layout, and callers then
 * use the public final fields. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;

public abstract class BusiAccountSelectOccupationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton detailsSubmitBtn;

  @NonNull
  public final TextView detailsTitleText;

  @NonNull
  public final QMUISpanTouchFixTextView userSelectFieldText;

  @NonNull
  public final EditText userSelectRoleEdit;

  /**
   * The subclass passes in the views it has already found and cast; _localFieldCount goes to the
   * base class unchanged.
   */
  protected BusiAccountSelectOccupationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton detailsSubmitBtn, TextView detailsTitleText,
      QMUISpanTouchFixTextView userSelectFieldText, EditText userSelectRoleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsSubmitBtn = detailsSubmitBtn;
    this.detailsTitleText = detailsTitleText;
    this.userSelectFieldText = userSelectFieldText;
    this.userSelectRoleEdit = userSelectRoleEdit;
  }

  @NonNull
  public static BusiAccountSelectOccupationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectOccupationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<BusiAccountSelectOccupationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_occupation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectOccupationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectOccupationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned view is detached, so the caller must add it to a parent.
    return ViewDataBinding.<BusiAccountSelectOccupationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_occupation_fragment, null, false, component);
  }

  public static BusiAccountSelectOccupationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSelectOccupationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view was inflated from this layout, because the binding is looked
    // up by this layout id.
    return (BusiAccountSelectOccupationFragmentBinding)bind(component, view, R.layout.busi_account_select_occupation_fragment);
  }
}

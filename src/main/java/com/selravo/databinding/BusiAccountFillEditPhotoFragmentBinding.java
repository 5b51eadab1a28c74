/*
 * Typed handle for the photo-editing fill page. It holds a RecyclerView for the photo grid, a QMUI
 * span-touch tips text and a title text, plus a bindable FillPageInfo model whose setter is
 * abstract. The inflate and bind overloads pass this layout's resource ID to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component use DataBindingUtil's default
 * component, and the component-taking variants are marked deprecated.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;

public abstract class BusiAccountFillEditPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userFillPhotoGridRv;

  @NonNull
  public final QMUISpanTouchFixTextView userFillPhotoTipsText;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Protected so a subclass setter can store the model. getModel returns it, null until set.
   */
  @Bindable
  protected FillPageInfo mModel;

  /**
   * _localFieldCount passes through unchanged and sizes the base class's table of watched
   * observable fields.
   */
  protected BusiAccountFillEditPhotoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView userFillPhotoGridRv,
      QMUISpanTouchFixTextView userFillPhotoTipsText, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillPhotoGridRv = userFillPhotoGridRv;
    this.userFillPhotoTipsText = userFillPhotoTipsText;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  @Nullable
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillEditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillEditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillEditPhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_edit_photo_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BusiAccountFillEditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillEditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillEditPhotoFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_edit_photo_fragment, null, false, component);
  }

  public static BusiAccountFillEditPhotoFragmentBinding bind(@NonNull View view) {
    // Uses the default component, then the same lookup as the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountFillEditPhotoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result. If the view's layout maps to another binding, the cast throws
    // ClassCastException.
    return (BusiAccountFillEditPhotoFragmentBinding)bind(component, view, R.layout.busi_account_fill_edit_photo_fragment);
  }
}

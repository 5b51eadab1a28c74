/*
 * Declares the view fields of the occupation-work layout and the static entry points that inflate
 * that layout or bind a view already inflated from it, each going through ViewDataBinding. The
 * fields are final and set once by the constructor, so a subclass must pass the five views in the
 * listed order. Overloads without a component use DataBindingUtil.getDefaultComponent(). Overloads
 * without a parent inflate with null and false, so the returned root is never attached.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;

public abstract class BusiAccountSelectOccupationWorkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUILinearLayout contentView;

  @NonNull
  public final QMUIAlphaImageButton detailsCloseBtn;

  @NonNull
  public final RecyclerView detailsListRv;

  @NonNull
  public final TextView detailsTitleText;

  @NonNull
  public final View maskView;

  protected BusiAccountSelectOccupationWorkFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUILinearLayout contentView, QMUIAlphaImageButton detailsCloseBtn,
      RecyclerView detailsListRv, TextView detailsTitleText, View maskView) {
    // _localFieldCount sizes the base class's table of observed fields. The five views are stored
    // as given and never checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.detailsCloseBtn = detailsCloseBtn;
    this.detailsListRv = detailsListRv;
    this.detailsTitleText = detailsTitleText;
    this.maskView = maskView;
  }

  @NonNull
  public static BusiAccountSelectOccupationWorkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSelectOccupationWorkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it. The type argument gives the result this class's type.
    return ViewDataBinding.<BusiAccountSelectOccupationWorkFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_occupation_work_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectOccupationWorkFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSelectOccupationWorkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the inflated root has no parent and no parent layout params.
    return ViewDataBinding.<BusiAccountSelectOccupationWorkFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_occupation_work_fragment, null, false, component);
  }

  public static BusiAccountSelectOccupationWorkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSelectOccupationWorkFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout. The cast fails with
    // ClassCastException if a binding of another type comes back.
    return (BusiAccountSelectOccupationWorkFragmentBinding)bind(component, view, R.layout.busi_account_select_occupation_work_fragment);
  }
}

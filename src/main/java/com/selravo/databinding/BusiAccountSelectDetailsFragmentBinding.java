/*
 * Abstract binding type for the select-details screen, exposing its list RecyclerView, submit
 * QMUIButton and title TextView as public final fields. Each static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.busi_account_select_details_fragment. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take the component from the caller.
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

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public abstract class BusiAccountSelectDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsListRv;

  @NonNull
  public final QMUIButton detailsSubmitBtn;

  @NonNull
  public final TextView detailsTitleText;

  /**
   * The three views are set once here from the arguments the subclass constructor pulls out of its
   * bindings array. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected BusiAccountSelectDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailsListRv, QMUIButton detailsSubmitBtn,
      TextView detailsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsListRv = detailsListRv;
    this.detailsSubmitBtn = detailsSubmitBtn;
    this.detailsTitleText = detailsTitleText;
  }

  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as given; when true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountSelectDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<BusiAccountSelectDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_details_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static BusiAccountSelectDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding for this view before the cast to this type.
    return (BusiAccountSelectDetailsFragmentBinding)bind(component, view, R.layout.busi_account_select_details_fragment);
  }
}

/*
 * Gives typed access to a RecyclerView list, a submit button and a title text in the
 * busi_account_select_interests_fragment layout. Both inflate paths reach
 * ViewDataBinding.inflateInternal with this layout id, and both bind paths reach
 * ViewDataBinding.bind. The framework then returns the concrete subclass registered for the
 * layout. The overloads without a component use DataBindingUtil.getDefaultComponent(), and callers
 * then work with the three public fields.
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

public abstract class BusiAccountSelectInterestsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsListRv;

  @NonNull
  public final QMUIButton detailsSubmitBtn;

  @NonNull
  public final TextView detailsTitleText;

  /**
   * Receives the views already found and cast by the subclass, and passes _localFieldCount to the
   * base class as given.
   */
  protected BusiAccountSelectInterestsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailsListRv, QMUIButton detailsSubmitBtn,
      TextView detailsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsListRv = detailsListRv;
    this.detailsSubmitBtn = detailsSubmitBtn;
    this.detailsTitleText = detailsTitleText;
  }

  @NonNull
  public static BusiAccountSelectInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root only lends
    // layout params.
    return ViewDataBinding.<BusiAccountSelectInterestsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_interests_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSelectInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiAccountSelectInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<BusiAccountSelectInterestsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_select_interests_fragment, null, false, component);
  }

  public static BusiAccountSelectInterestsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSelectInterestsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the lookup uses this
    // layout id.
    return (BusiAccountSelectInterestsFragmentBinding)bind(component, view, R.layout.busi_account_select_interests_fragment);
  }
}

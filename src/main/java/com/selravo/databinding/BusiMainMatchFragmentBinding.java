/*
 * Declares the data-binding holder for busi_main_match_fragment, exposing the loading view and the
 * card stack as final fields, plus a bindable MatchViewModel slot. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * casts the result to this type. The shorter forms supply DataBindingUtil.getDefaultComponent().
 * The subclass implements setViewModel, and getViewModel returns the stored value, which is null
 * until set.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.main.view.MatchEmptyView;
import com.selravo.business.main.viewmodel.MatchViewModel;
import com.selravo.common.widget.cardstack.CardStackView;

public abstract class BusiMainMatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MatchEmptyView cardStackLoading;

  @NonNull
  public final CardStackView cardStackView;

  /**
   * Assigned only through the subclass's setViewModel.
   */
  @Bindable
  protected MatchViewModel mViewModel;

  /**
   * The subclass looks up and casts both views before calling this; _localFieldCount counts the
   * observable fields it tracks.
   */
  protected BusiMainMatchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MatchEmptyView cardStackLoading, CardStackView cardStackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStackLoading = cardStackLoading;
    this.cardStackView = cardStackView;
  }

  public abstract void setViewModel(@Nullable MatchViewModel viewModel);

  @Nullable
  public MatchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated layout its LayoutParams, and with attachToRoot true the layout is
    // also added to root.
    return ViewDataBinding.<BusiMainMatchFragmentBinding>inflateInternal(inflater, R.layout.busi_main_match_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached.
    return ViewDataBinding.<BusiMainMatchFragmentBinding>inflateInternal(inflater, R.layout.busi_main_match_fragment, null, false, component);
  }

  /**
   * The view should be the root of a busi_main_match_fragment layout, since the returned binding
   * is cast to this class.
   */
  public static BusiMainMatchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainMatchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusiMainMatchFragmentBinding)bind(component, view, R.layout.busi_main_match_fragment);
  }
}

/*
 * Declares the data-binding holder for the busi_main_fragment layout: four views as final fields,
 * plus a bindable MainViewModel slot. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and returns the
 * result as this type. BusiMainFragmentBindingImpl is the subclass in this document. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component. Storing the view model
 * is left to the subclass's setViewModel, and getViewModel reads back whatever it stored.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.main.view.bottombar.BottomBar;
import com.selravo.business.main.viewmodel.MainViewModel;
import com.selravo.common.view.WindowInsetContainerView;
import com.selravo.common.widget.inset.WindowInsetLayout;

public abstract class BusiMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout busiMainInterceptView;

  @NonNull
  public final BottomBar mainBottomTab;

  @NonNull
  public final WindowInsetContainerView mainContentContainer;

  @NonNull
  public final WindowInsetLayout mainRootContainer;

  /**
   * Written only by the subclass's setViewModel; null until that is called.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in already cast; _localFieldCount is the number
   * of observable fields it tracks.
   */
  protected BusiMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout busiMainInterceptView, BottomBar mainBottomTab,
      WindowInsetContainerView mainContentContainer, WindowInsetLayout mainRootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busiMainInterceptView = busiMainInterceptView;
    this.mainBottomTab = mainBottomTab;
    this.mainContentContainer = mainContentContainer;
    this.mainRootContainer = mainRootContainer;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies LayoutParams for the inflated layout, and with attachToRoot true
    // the layout is also added to root.
    return ViewDataBinding.<BusiMainFragmentBinding>inflateInternal(inflater, R.layout.busi_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMainFragmentBinding>inflateInternal(inflater, R.layout.busi_main_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from busi_main_fragment, since the result is cast
   * to this binding type.
   */
  public static BusiMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusiMainFragmentBinding)bind(component, view, R.layout.busi_main_fragment);
  }
}

/*
 * Declares a data binding for the rate-us screen that exposes its main button and its skip button.
 * It has no bindable variables; the static inflate and bind methods tie the layout resource to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

/**
 * Only view references are exposed, so click handling must be wired up by the caller.
 */
public abstract class BusiMainRateUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton rateUsBtn;

  @NonNull
  public final QMUIAlphaTextView rateUsSkipBtn;

  /**
   * The buttons come from the mapped binding array and are fixed for the life of the binding.
   */
  protected BusiMainRateUsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton rateUsBtn, QMUIAlphaTextView rateUsSkipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateUsBtn = rateUsBtn;
    this.rateUsSkipBtn = rateUsSkipBtn;
  }

  @NonNull
  public static BusiMainRateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainRateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The supplied component goes to inflateInternal together with the layout id that chooses this
    // binding.
    return ViewDataBinding.<BusiMainRateUsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_rate_us_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainRateUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainRateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it.
    return ViewDataBinding.<BusiMainRateUsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_rate_us_fragment, null, false, component);
  }

  public static BusiMainRateUsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainRateUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from busi_main_rate_us_fragment.
    return (BusiMainRateUsFragmentBinding)bind(component, view, R.layout.busi_main_rate_us_fragment);
  }
}

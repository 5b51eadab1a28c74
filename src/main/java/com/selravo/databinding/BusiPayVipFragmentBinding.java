/*
 * Abstract data binding for the busi_pay_vip_fragment layout. It exposes the view pager and the
 * empty view as final fields and holds a bindable PayVipViewModel, which a subclass assigns
 * through setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads that
 * take no component pass DataBindingUtil's default component instead.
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

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.selravo.R;
import com.selravo.business.pay.viewmodel.PayVipViewModel;
import com.selravo.common.view.emptyview.EmptyView;

@SuppressWarnings("unused")
public abstract class BusiPayVipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIViewPager vipDetailsVp;

  @NonNull
  public final EmptyView vipEmptyLayout;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, so it is null until that
   * method runs.
   */
  @Bindable
  protected PayVipViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already looked up, so both final fields are fixed once construction ends.
   */
  protected BusiPayVipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIViewPager vipDetailsVp, EmptyView vipEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipDetailsVp = vipDetailsVp;
    this.vipEmptyLayout = vipEmptyLayout;
  }

  public abstract void setViewModel(@Nullable PayVipViewModel viewModel);

  @Nullable
  public PayVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiPayVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this is the usual entry point when the caller has no
    // DataBindingComponent of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiPayVipFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<BusiPayVipFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_fragment, null, false, component);
  }

  @NonNull
  public static BusiPayVipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind build the binding for this layout on an existing
    // view, and the result is cast to this type.
    return (BusiPayVipFragmentBinding)bind(component, view, R.layout.busi_pay_vip_fragment);
  }
}

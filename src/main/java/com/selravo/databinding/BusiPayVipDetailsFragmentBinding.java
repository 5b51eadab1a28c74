/*
 * Exposes the banner pager, the options container, the subscribe button and two tip text views of
 * busi_pay_vip_details_fragment. The binding has no variables. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, always with
 * that single layout id. The concrete subclass looks up the views and passes them to the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BusiPayVipDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager vipBanner;

  @NonNull
  public final LinearLayout vipSkusContainer;

  @NonNull
  public final QMUIButton vipSubBtn;

  @NonNull
  public final QMUISpanTouchFixTextView vipTipsText;

  @NonNull
  public final TextView vipUpgradingSvipTipsText;

  /**
   * Parameters arrive in field order, not layout order; the subclass must pass each cast view to
   * the matching parameter. The fields are final, so they cannot be replaced later.
   */
  protected BusiPayVipDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager vipBanner, LinearLayout vipSkusContainer,
      QMUIButton vipSubBtn, QMUISpanTouchFixTextView vipTipsText,
      TextView vipUpgradingSvipTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBanner = vipBanner;
    this.vipSkusContainer = vipSkusContainer;
    this.vipSubBtn = vipSubBtn;
    this.vipTipsText = vipTipsText;
    this.vipUpgradingSvipTipsText = vipUpgradingSvipTipsText;
  }

  @NonNull
  public static BusiPayVipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated hierarchy is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayVipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.busi_pay_vip_details_fragment and returns the binding tied to the new
    // hierarchy, cast to this type.
    return ViewDataBinding.<BusiPayVipDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayVipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BusiPayVipDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hierarchy is inflated detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<BusiPayVipDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_details_fragment, null, false, component);
  }

  public static BusiPayVipDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BusiPayVipDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout id maps to this binding class, so a view from
    // another layout fails here.
    return (BusiPayVipDetailsFragmentBinding)bind(component, view, R.layout.busi_pay_vip_details_fragment);
  }
}

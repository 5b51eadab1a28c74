/*
 * Abstract data binding for busi_pay_vip_save_details_fragment. It exposes seven views as final
 * fields: a banner pager, a title, a description, a tips text, an icon, a container for SKU views
 * and a subscribe button. It declares no bindable variable. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * overloads without a component pass DataBindingUtil's default component, and the overloads
 * without a parent inflate detached.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.zhpan.bannerview.BannerViewPager;

@SuppressWarnings("unused")
public abstract class BusiPayVipSaveDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager vipBanner;

  @NonNull
  public final TextView vipSaveDescText;

  @NonNull
  public final ImageView vipSaveIcon;

  @NonNull
  public final TextView vipSaveTipsText;

  @NonNull
  public final TextView vipSaveTitleText;

  @NonNull
  public final LinearLayout vipSkusContainer;

  @NonNull
  public final QMUIButton vipSubBtn;

  /**
   * The subclass looks up all seven views and passes them in this parameter order. The order must
   * match the casts in the subclass constructor, or views would land in the wrong fields or fail
   * to cast.
   */
  protected BusiPayVipSaveDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager vipBanner, TextView vipSaveDescText,
      ImageView vipSaveIcon, TextView vipSaveTipsText, TextView vipSaveTitleText,
      LinearLayout vipSkusContainer, QMUIButton vipSubBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBanner = vipBanner;
    this.vipSaveDescText = vipSaveDescText;
    this.vipSaveIcon = vipSaveIcon;
    this.vipSaveTipsText = vipSaveTipsText;
    this.vipSaveTitleText = vipSaveTitleText;
    this.vipSkusContainer = vipSkusContainer;
    this.vipSubBtn = vipSubBtn;
  }

  @NonNull
  public static BusiPayVipSaveDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this is the usual entry point when the caller has no
    // DataBindingComponent of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipSaveDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which creates the binding registered for
    // this layout id.
    return ViewDataBinding.<BusiPayVipSaveDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_save_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiPayVipSaveDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipSaveDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root is returned without being
    // added to any view group.
    return ViewDataBinding.<BusiPayVipSaveDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_pay_vip_save_details_fragment, null, false, component);
  }

  @NonNull
  public static BusiPayVipSaveDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiPayVipSaveDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind build the binding on an existing view, and the
    // result is cast to this type.
    return (BusiPayVipSaveDetailsFragmentBinding)bind(component, view, R.layout.busi_pay_vip_save_details_fragment);
  }
}

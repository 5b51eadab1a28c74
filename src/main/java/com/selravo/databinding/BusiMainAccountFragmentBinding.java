/*
 * Declares the typed view fields and the view model slot for the account screen layout. All
 * refresh logic is left to a subclass that implements setViewModel. The factory methods either
 * inflate the layout or wrap a view that is already inflated. In both cases the base class
 * supplies the concrete binding registered for the layout id. The variants without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.main.viewmodel.AccountViewModel;
import com.selravo.common.view.WindowInsetSpace;

public abstract class BusiMainAccountFragmentBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRadiusImageView2 accountAvatarIv;

  @NonNull
  public final QMUIAlphaTextView accountBoostBtn;

  @NonNull
  public final ImageButton accountEditBtn;

  @NonNull
  public final QMUIAlphaImageButton accountFaqBtn;

  @NonNull
  public final QMUIAlphaTextView accountInviteBtn;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final ImageView accountPhotoVerified;

  @NonNull
  public final QMUIAlphaTextView accountPreferencesBtn;

  @NonNull
  public final NestedScrollView accountScrollView;

  @NonNull
  public final QMUIAlphaImageButton accountSettingsBtn;

  @NonNull
  public final QMUIRadiusImageView2 accountSettingsPhotoVerifyMethodSetDot;

  @NonNull
  public final QMUIAlphaTextView accountTaskBtn;

  @NonNull
  public final QMUIAlphaTextView accountVerificationBtn;

  @NonNull
  public final QMUISpanTouchFixTextView accountVipStateText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space space;

  @NonNull
  public final WindowInsetSpace topSpace;

  @NonNull
  public final QMUIFrameLayout topbarContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vipVp2;

  /**
   * Returned as is by getViewModel, so it is null until something assigns it.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the concrete binding
   * tracks. The views arrive already found, and every field is assigned exactly once here.
   */
  protected BusiMainAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 accountAvatarIv, QMUIAlphaTextView accountBoostBtn,
      ImageButton accountEditBtn, QMUIAlphaImageButton accountFaqBtn,
      QMUIAlphaTextView accountInviteBtn, TextView accountNameText, ImageView accountPhotoVerified,
      QMUIAlphaTextView accountPreferencesBtn, NestedScrollView accountScrollView,
      QMUIAlphaImageButton accountSettingsBtn,
      QMUIRadiusImageView2 accountSettingsPhotoVerifyMethodSetDot,
      QMUIAlphaTextView accountTaskBtn, QMUIAlphaTextView accountVerificationBtn,
      QMUISpanTouchFixTextView accountVipStateText, Space bottomSpace, Space space,
      WindowInsetSpace topSpace, QMUIFrameLayout topbarContainer, TextView tvTitle,
      ViewPager2 vipVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAvatarIv = accountAvatarIv;
    this.accountBoostBtn = accountBoostBtn;
    this.accountEditBtn = accountEditBtn;
    this.accountFaqBtn = accountFaqBtn;
    this.accountInviteBtn = accountInviteBtn;
    this.accountNameText = accountNameText;
    this.accountPhotoVerified = accountPhotoVerified;
    this.accountPreferencesBtn = accountPreferencesBtn;
    this.accountScrollView = accountScrollView;
    this.accountSettingsBtn = accountSettingsBtn;
    this.accountSettingsPhotoVerifyMethodSetDot = accountSettingsPhotoVerifyMethodSetDot;
    this.accountTaskBtn = accountTaskBtn;
    this.accountVerificationBtn = accountVerificationBtn;
    this.accountVipStateText = accountVipStateText;
    this.bottomSpace = bottomSpace;
    this.space = space;
    this.topSpace = topSpace;
    this.topbarContainer = topbarContainer;
    this.tvTitle = tvTitle;
    this.vipVp2 = vipVp2;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and when the views
   * refresh.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMainAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it delegates with the default component and keeps the caller's
    // root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates busi_main_account_fragment and returns the binding the base class
    // maps to it. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<BusiMainAccountFragmentBinding>inflateInternal(inflater, R.layout.busi_main_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<BusiMainAccountFragmentBinding>inflateInternal(inflater, R.layout.busi_main_account_fragment, null, false, component);
  }

  public static BusiMainAccountFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on view. The cast assumes the result
    // is this class.
    return (BusiMainAccountFragmentBinding)bind(component, view, R.layout.busi_main_account_fragment);
  }
}

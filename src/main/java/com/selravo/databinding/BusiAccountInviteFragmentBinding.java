/*
 * Gives scenes typed access to the views of the invite layout and to one bindable InviteViewModel.
 * Every static inflate and bind overload ends in ViewDataBinding, which inflates or binds
 * busi_account_invite_fragment and returns a binding of this type. The overloads without a
 * component argument pass DataBindingUtil's default component. Storing the view model and
 * refreshing the views are left to a subclass through the abstract setViewModel; the getter only
 * returns the stored field.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.account.viewmodel.InviteViewModel;

/**
 * Invite screen: the invite text, the two progress steps, the count of friends who joined and
 * the share button. The subclass binds InviteViewModel.
 */
public abstract class BusiAccountInviteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton inviteActionBtn;

  @NonNull
  public final ImageView inviteIconIv;

  @NonNull
  public final TextView inviteMessageText;

  @NonNull
  public final ImageView inviteProgress1Iv;

  @NonNull
  public final ImageView inviteProgress2Iv;

  @NonNull
  public final TextView inviteRegisteredSize;

  /**
   * A subclass's setViewModel writes this field, and getViewModel reads it back.
   */
  @Bindable
  protected InviteViewModel mViewModel;

  /**
   * A subclass calls this with the views it found in the inflated layout. _localFieldCount is the
   * number of observable fields that the subclass watches.
   */
  protected BusiAccountInviteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton inviteActionBtn, ImageView inviteIconIv, TextView inviteMessageText, ImageView inviteProgress1Iv, ImageView inviteProgress2Iv, TextView inviteRegisteredSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteActionBtn = inviteActionBtn;
    this.inviteIconIv = inviteIconIv;
    this.inviteMessageText = inviteMessageText;
    this.inviteProgress1Iv = inviteProgress1Iv;
    this.inviteProgress2Iv = inviteProgress2Iv;
    this.inviteRegisteredSize = inviteRegisteredSize;
  }

  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public InviteViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static BusiAccountInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiAccountInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies the layout params for the inflated view. The view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<BusiAccountInviteFragmentBinding>inflateInternal(inflater, R.layout.busi_account_invite_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so no parent layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<BusiAccountInviteFragmentBinding>inflateInternal(inflater, R.layout.busi_account_invite_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountInviteFragmentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_account_invite_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiAccountInviteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiAccountInviteFragmentBinding)bind(component, view, R.layout.busi_account_invite_fragment);
  }
}

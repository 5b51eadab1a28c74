/*
 * Abstract data-binding holder for the busi_country_code_item layout. It exposes the label text,
 * divider and letter text views, plus one bindable PhoneCountryCode variable whose setter a
 * subclass supplies. Every inflate and bind factory ends in a ViewDataBinding call with this
 * layout id, and the overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.login.model.PhoneCountryCode;

public abstract class BusiCountryCodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginCountryLabelText;

  @NonNull
  public final View loginDividerView;

  @NonNull
  public final TextView loginLetterText;

  /**
   * Holds the model last passed to setCountryCode, or null before any call or after null is set.
   * The getter returns it as is, and it is what the views are filled from.
   */
  @Bindable
  protected PhoneCountryCode mCountryCode;

  protected BusiCountryCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginCountryLabelText, View loginDividerView, TextView loginLetterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCountryLabelText = loginCountryLabelText;
    this.loginDividerView = loginDividerView;
    this.loginLetterText = loginLetterText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setCountryCode(@Nullable PhoneCountryCode countryCode);

  @Nullable
  public PhoneCountryCode getCountryCode() {
    return mCountryCode;
  }

  @NonNull
  public static BusiCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and picks the concrete binding class registered for this
    // layout id.
    return ViewDataBinding.<BusiCountryCodeItemBinding>inflateInternal(inflater, R.layout.busi_country_code_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusiCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<BusiCountryCodeItemBinding>inflateInternal(inflater, R.layout.busi_country_code_item, null, false, component);
  }

  @NonNull
  public static BusiCountryCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiCountryCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from busi_country_code_item, since the base
    // bind resolves the class by that layout id.
    return (BusiCountryCodeItemBinding)bind(component, view, R.layout.busi_country_code_item);
  }
}

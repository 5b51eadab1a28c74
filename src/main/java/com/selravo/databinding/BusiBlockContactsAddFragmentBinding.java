/*
 * Defines the typed holder for the contact-adding screen, whose nine views with ids are exposed as
 * final fields so callers can reach them without findViewById. Every inflate and bind overload
 * ends in ViewDataBinding, which inflates busi_block_contacts_add_fragment or attaches to an
 * existing view and returns an instance of a concrete subclass. That subclass fills these fields
 * once, through the protected constructor, and they never change afterwards.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public abstract class BusiBlockContactsAddFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton contactAddBtn;

  @NonNull
  public final TextView contactAddEmailBtn;

  @NonNull
  public final TextView contactAddPhoneBtn;

  @NonNull
  public final LinearLayout contactEmailsContainer;

  @NonNull
  public final TextView contactEmailsErrorText;

  @NonNull
  public final EditText contactNameEdit;

  @NonNull
  public final LinearLayout contactPhonesContainer;

  @NonNull
  public final TextView contactPhonesErrorText;

  @NonNull
  public final NestedScrollView contactScrollview;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected BusiBlockContactsAddFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton contactAddBtn, TextView contactAddEmailBtn,
      TextView contactAddPhoneBtn, LinearLayout contactEmailsContainer,
      TextView contactEmailsErrorText, EditText contactNameEdit,
      LinearLayout contactPhonesContainer, TextView contactPhonesErrorText,
      NestedScrollView contactScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAddBtn = contactAddBtn;
    this.contactAddEmailBtn = contactAddEmailBtn;
    this.contactAddPhoneBtn = contactAddPhoneBtn;
    this.contactEmailsContainer = contactEmailsContainer;
    this.contactEmailsErrorText = contactEmailsErrorText;
    this.contactNameEdit = contactNameEdit;
    this.contactPhonesContainer = contactPhonesContainer;
    this.contactPhonesErrorText = contactPhonesErrorText;
    this.contactScrollview = contactScrollview;
  }

  @NonNull
  public static BusiBlockContactsAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this matches calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiBlockContactsAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params, and the caller must add binding.getRoot() itself.
    return ViewDataBinding.<BusiBlockContactsAddFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiBlockContactsAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to attach to, so the returned root view stands alone until the caller places
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiBlockContactsAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root gets no layout params from a parent.
    return ViewDataBinding.<BusiBlockContactsAddFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_add_fragment, null, false, component);
  }

  public static BusiBlockContactsAddFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout as inflated with its binding tags, or no binding of
    // this type can be built from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiBlockContactsAddFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for busi_block_contacts_add_fragment is of this
    // class.
    return (BusiBlockContactsAddFragmentBinding)bind(component, view, R.layout.busi_block_contacts_add_fragment);
  }
}

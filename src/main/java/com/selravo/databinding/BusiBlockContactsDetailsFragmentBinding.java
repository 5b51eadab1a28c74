/*
 * Defines the typed holder for the contact-picking screen. It exposes the root container, a search
 * field, a cancel button, a list container with its RecyclerView, a sticky letter text, a side
 * index bar and a block button. The static inflate and bind methods route through ViewDataBinding,
 * which inflates busi_block_contacts_details_fragment or attaches to an existing view and returns
 * an instance of a concrete subclass. The subclass fills these final fields once, through the
 * protected constructor.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.login.view.SideBar;
import com.selravo.common.view.DelEditText;

public abstract class BusiBlockContactsDetailsFragmentBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, not a child of it.
   */
  @NonNull
  public final ConstraintLayout blockContactContainer;

  @NonNull
  public final SideBar contactSidebar;

  @NonNull
  public final QMUIButton contactsBlockBtn;

  @NonNull
  public final QMUIAlphaTextView contactsCancelBtn;

  @NonNull
  public final FrameLayout contactsContainer;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final DelEditText contactsSearchEdit;

  @NonNull
  public final TextView contactsStickyLetterText;

  /**
   * Stores views that the subclass has already resolved. _localFieldCount is passed to
   * ViewDataBinding to size its tracking of observable fields.
   */
  protected BusiBlockContactsDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blockContactContainer, SideBar contactSidebar,
      QMUIButton contactsBlockBtn, QMUIAlphaTextView contactsCancelBtn, FrameLayout contactsContainer,
      RecyclerView contactsRv, DelEditText contactsSearchEdit,
      TextView contactsStickyLetterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockContactContainer = blockContactContainer;
    this.contactSidebar = contactSidebar;
    this.contactsBlockBtn = contactsBlockBtn;
    this.contactsCancelBtn = contactsCancelBtn;
    this.contactsContainer = contactsContainer;
    this.contactsRv = contactsRv;
    this.contactsSearchEdit = contactsSearchEdit;
    this.contactsStickyLetterText = contactsStickyLetterText;
  }

  @NonNull
  public static BusiBlockContactsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this matches calling the four-argument overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiBlockContactsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. The caller must then add
    // getRoot() to the hierarchy itself.
    return ViewDataBinding.<BusiBlockContactsDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiBlockContactsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the returned root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusiBlockContactsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated root detached.
    return ViewDataBinding.<BusiBlockContactsDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_details_fragment, null, false, component);
  }

  public static BusiBlockContactsDetailsFragmentBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout with its binding tags, or no binding of
    // this type can be produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiBlockContactsDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for busi_block_contacts_details_fragment being of
    // this class.
    return (BusiBlockContactsDetailsFragmentBinding)bind(component, view, R.layout.busi_block_contacts_details_fragment);
  }
}

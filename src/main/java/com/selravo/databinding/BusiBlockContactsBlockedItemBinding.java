/*
 * Holds the views of one blocked-contact row: info, letter and name texts, a divider and an
 * unblock button under a ConstraintLayout root. inflate inflates busi_block_contacts_blocked_item,
 * optionally adds it to a parent, and passes the root to bind. bind looks the five views up in a
 * fixed order and stops at the first one absent. It then throws a NullPointerException carrying
 * that view's resource name, so a holder is only ever returned with all fields non-null.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

/**
 * Every field is final and set once. A holder can be reused for a different contact only by
 * changing the contents of these views.
 */
public final class BusiBlockContactsBlockedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockContactsInfoText;

  @NonNull
  public final TextView blockContactsLetterText;

  @NonNull
  public final View blockContactsListDivider;

  @NonNull
  public final TextView blockContactsNameText;

  @NonNull
  public final QMUIButton blockContactsUnblockBtn;

  private BusiBlockContactsBlockedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockContactsInfoText, @NonNull TextView blockContactsLetterText,
      @NonNull View blockContactsListDivider, @NonNull TextView blockContactsNameText,
      @NonNull QMUIButton blockContactsUnblockBtn) {
    this.rootView = rootView;
    this.blockContactsInfoText = blockContactsInfoText;
    this.blockContactsLetterText = blockContactsLetterText;
    this.blockContactsListDivider = blockContactsListDivider;
    this.blockContactsNameText = blockContactsNameText;
    this.blockContactsUnblockBtn = blockContactsUnblockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiBlockContactsBlockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiBlockContactsBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving control of
    // attachment here. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.busi_block_contacts_blocked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiBlockContactsBlockedItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order: info, letter, divider, name, then button. If the info
    // text is found but the letter text is not, the break leaves id at block_contacts_letter_text,
    // and that name appears in the exception.
    missingId: {
      id = R.id.block_contacts_info_text;
      TextView blockContactsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsInfoText == null) {
        break missingId;
      }

      id = R.id.block_contacts_letter_text;
      TextView blockContactsLetterText = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsLetterText == null) {
        break missingId;
      }

      id = R.id.block_contacts_list_divider;
      View blockContactsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsListDivider == null) {
        break missingId;
      }

      id = R.id.block_contacts_name_text;
      TextView blockContactsNameText = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsNameText == null) {
        break missingId;
      }

      id = R.id.block_contacts_unblock_btn;
      QMUIButton blockContactsUnblockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsUnblockBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new BusiBlockContactsBlockedItemBinding((ConstraintLayout) rootView,
          blockContactsInfoText, blockContactsLetterText, blockContactsListDivider,
          blockContactsNameText, blockContactsUnblockBtn);
    }
    // Turns the numeric id into its resource name so that the failure message is readable. This
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

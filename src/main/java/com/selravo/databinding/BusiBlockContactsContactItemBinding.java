/*
 * Holds the views of one selectable contact row: a check image, info, letter and name texts, and a
 * divider, all under a ConstraintLayout root. The inflate overloads inflate
 * busi_block_contacts_contact_item and delegate to bind. bind resolves the five ids in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Any returned holder
 * therefore has every field set.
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

import com.selravo.R;
import com.selravo.business.account.view.CheckImageView;

/**
 * The fields are final, so a row's holder keeps pointing at the same views for as long as it
 * lives.
 */
public final class BusiBlockContactsContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckImageView blockContactsCheckImage;

  @NonNull
  public final TextView blockContactsInfoText;

  @NonNull
  public final TextView blockContactsLetterText;

  @NonNull
  public final View blockContactsListDivider;

  @NonNull
  public final TextView blockContactsNameText;

  private BusiBlockContactsContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckImageView blockContactsCheckImage, @NonNull TextView blockContactsInfoText,
      @NonNull TextView blockContactsLetterText, @NonNull View blockContactsListDivider,
      @NonNull TextView blockContactsNameText) {
    this.rootView = rootView;
    this.blockContactsCheckImage = blockContactsCheckImage;
    this.blockContactsInfoText = blockContactsInfoText;
    this.blockContactsLetterText = blockContactsLetterText;
    this.blockContactsListDivider = blockContactsListDivider;
    this.blockContactsNameText = blockContactsNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiBlockContactsContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent, so it lacks that parent's layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiBlockContactsContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent's layout params still apply, then attaches by hand when
    // asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.busi_block_contacts_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiBlockContactsContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches the root's descendants one id at a time, updating id before each search. If only
    // the name text is missing, the first four lookups succeed and the exception names
    // block_contacts_name_text.
    missingId: {
      id = R.id.block_contacts_check_image;
      // The check image is looked up first, so if it is absent, the error reports it even when
      // other views are also missing.
      CheckImageView blockContactsCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (blockContactsCheckImage == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or the cast throws.
      return new BusiBlockContactsContactItemBinding((ConstraintLayout) rootView,
          blockContactsCheckImage, blockContactsInfoText, blockContactsLetterText,
          blockContactsListDivider, blockContactsNameText);
    }
    // Reached only through a break. It converts the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

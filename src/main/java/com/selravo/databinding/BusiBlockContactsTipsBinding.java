/*
 * Holds the views of the contacts tips layout: a LinearLayout root with an access button, a
 * message text and a skip button. inflate inflates the layout detached, adds the root to parent
 * itself if asked, and hands the root to bind. bind looks each child up by id in turn and throws
 * on the first one that is missing, so an instance exists only when every field is non-null.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;

public final class BusiBlockContactsTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton contactsAccessBtn;

  @NonNull
  public final LinearLayout contactsGuideContainer;

  @NonNull
  public final QMUISpanTouchFixTextView contactsMessageText;

  @NonNull
  public final QMUIAlphaTextView contactsSkipBtn;

  private BusiBlockContactsTipsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton contactsAccessBtn, @NonNull LinearLayout contactsGuideContainer,
      @NonNull QMUISpanTouchFixTextView contactsMessageText,
      @NonNull QMUIAlphaTextView contactsSkipBtn) {
    this.rootView = rootView;
    this.contactsAccessBtn = contactsAccessBtn;
    this.contactsGuideContainer = contactsGuideContainer;
    this.contactsMessageText = contactsMessageText;
    this.contactsSkipBtn = contactsSkipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiBlockContactsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiBlockContactsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.busi_block_contacts_tips, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiBlockContactsTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contacts_access_btn;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches.
      QMUIButton contactsAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsAccessBtn == null) {
        break missingId;
      }

      // contactsGuideContainer is not looked up because it is the root itself. The cast requires
      // rootView to be a LinearLayout and throws ClassCastException otherwise.
      LinearLayout contactsGuideContainer = (LinearLayout) rootView;

      id = R.id.contacts_message_text;
      QMUISpanTouchFixTextView contactsMessageText = ViewBindings.findChildViewById(rootView, id);
      if (contactsMessageText == null) {
        break missingId;
      }

      id = R.id.contacts_skip_btn;
      QMUIAlphaTextView contactsSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsSkipBtn == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView, which getRoot returns, and once as
      // contactsGuideContainer.
      return new BusiBlockContactsTipsBinding((LinearLayout) rootView, contactsAccessBtn,
          contactsGuideContainer, contactsMessageText, contactsSkipBtn);
    }
    // This is reached only by break, and id holds the first missing view. For example, if
    // contacts_message_text is absent, the message names that resource even though
    // contacts_access_btn was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

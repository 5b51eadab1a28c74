/*
 * Binds the match screen's empty-state view, holding three buttons, an icon, a progress bar and a
 * message text as final fields found under one root. inflate adds the layout's views straight into
 * the given parent and then binds that parent, so the parent itself becomes the binding's root.
 * bind can also be called directly on a hierarchy that is already inflated.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public final class BusiMatchEmptyViewBinding implements ViewBinding {
  /**
   * The view the children were found under. For a binding made by inflate this is the caller's
   * parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton editPreferencesBtn;

  @NonNull
  public final ImageView emptyIconIv;

  @NonNull
  public final ProgressBar emptyLoadingView;

  @NonNull
  public final TextView emptyMessageText;

  @NonNull
  public final QMUIButton reviewLikedBtn;

  @NonNull
  public final QMUIButton reviewPassedBtn;

  private BusiMatchEmptyViewBinding(@NonNull View rootView, @NonNull QMUIButton editPreferencesBtn,
      @NonNull ImageView emptyIconIv, @NonNull ProgressBar emptyLoadingView,
      @NonNull TextView emptyMessageText, @NonNull QMUIButton reviewLikedBtn,
      @NonNull QMUIButton reviewPassedBtn) {
    this.rootView = rootView;
    this.editPreferencesBtn = editPreferencesBtn;
    this.emptyIconIv = emptyIconIv;
    this.emptyLoadingView = emptyLoadingView;
    this.emptyMessageText = emptyMessageText;
    this.reviewLikedBtn = reviewLikedBtn;
    this.reviewPassedBtn = reviewPassedBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent, because the layout is inflated and attached to it at once and there is no
   * detached overload. The explicit check throws NullPointerException("parent") before any
   * inflation happens.
   */
  @NonNull
  public static BusiMatchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.busi_match_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BusiMatchEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if the edit button and icon are found but empty_loading_view is not, the block
    // exits with id = R.id.empty_loading_view and the message carries that resource's name.
    missingId: {
      id = R.id.edit_preferences_btn;
      QMUIButton editPreferencesBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPreferencesBtn == null) {
        break missingId;
      }

      id = R.id.empty_icon_iv;
      ImageView emptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconIv == null) {
        break missingId;
      }

      id = R.id.empty_loading_view;
      ProgressBar emptyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.review_liked_btn;
      QMUIButton reviewLikedBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewLikedBtn == null) {
        break missingId;
      }

      id = R.id.review_passed_btn;
      QMUIButton reviewPassedBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewPassedBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every public field is non-null.
      return new BusiMatchEmptyViewBinding(rootView, editPreferencesBtn, emptyIconIv,
          emptyLoadingView, emptyMessageText, reviewLikedBtn, reviewPassedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

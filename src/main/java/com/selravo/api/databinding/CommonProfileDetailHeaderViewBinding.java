/*
 * Binds the common_profile_detail_header_view layout, a ConstraintLayout whose children include a
 * LinearLayout action container, a background view, a DotsIndicator, and dislike, like and message
 * image buttons. inflate builds the tree, optionally attaches it to a parent, and then hands it to
 * bind. bind resolves the six child ids in order. It either returns a binding with all six fields
 * set or throws naming the first id it could not find.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.api.R;
import com.selravo.common.view.indicator.DotsIndicator;

/**
 * Instances exist only through bind, so all six view fields are non-null and fixed for the
 * instance's lifetime.
 */
public final class CommonProfileDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout profileHeaderActionContainer;

  @NonNull
  public final View profileHeaderBgView;

  @NonNull
  public final AppCompatImageButton profileHeaderDislikeBtn;

  /**
   * DotsIndicator comes from the app's common view package. This class only holds the reference
   * and sets no page count or position on it.
   */
  @NonNull
  public final DotsIndicator profileHeaderIndicator;

  @NonNull
  public final AppCompatImageButton profileHeaderLikeBtn;

  @NonNull
  public final AppCompatImageButton profileHeaderMessageBtn;

  /**
   * Private, so every instance is built by bind after all six views were found.
   */
  private CommonProfileDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout profileHeaderActionContainer, @NonNull View profileHeaderBgView,
      @NonNull AppCompatImageButton profileHeaderDislikeBtn,
      @NonNull DotsIndicator profileHeaderIndicator,
      @NonNull AppCompatImageButton profileHeaderLikeBtn,
      @NonNull AppCompatImageButton profileHeaderMessageBtn) {
    this.rootView = rootView;
    this.profileHeaderActionContainer = profileHeaderActionContainer;
    this.profileHeaderBgView = profileHeaderBgView;
    this.profileHeaderDislikeBtn = profileHeaderDislikeBtn;
    this.profileHeaderIndicator = profileHeaderIndicator;
    this.profileHeaderLikeBtn = profileHeaderLikeBtn;
    this.profileHeaderMessageBtn = profileHeaderMessageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the view is not attached yet, so bind receives the
    // header's own ConstraintLayout rather than parent. With attachToParent true and a null
    // parent, the addView call throws.
    View root = inflater.inflate(R.layout.common_profile_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each break skips the constructor call. For example, if the indicator id is absent, id holds
    // profile_header_indicator and the like and message buttons are never looked up.
    missingId: {
      id = R.id.profile_header_action_container;
      LinearLayout profileHeaderActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderActionContainer == null) {
        break missingId;
      }

      id = R.id.profile_header_bg_view;
      View profileHeaderBgView = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderBgView == null) {
        break missingId;
      }

      id = R.id.profile_header_dislike_btn;
      AppCompatImageButton profileHeaderDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderDislikeBtn == null) {
        break missingId;
      }

      id = R.id.profile_header_indicator;
      DotsIndicator profileHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.profile_header_like_btn;
      AppCompatImageButton profileHeaderLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLikeBtn == null) {
        break missingId;
      }

      id = R.id.profile_header_message_btn;
      AppCompatImageButton profileHeaderMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderMessageBtn == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a ConstraintLayout. Any other root type
      // throws ClassCastException after every lookup has passed.
      return new CommonProfileDetailHeaderViewBinding((ConstraintLayout) rootView,
          profileHeaderActionContainer, profileHeaderBgView, profileHeaderDislikeBtn,
          profileHeaderIndicator, profileHeaderLikeBtn, profileHeaderMessageBtn);
    }
    // Converts the stored id to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

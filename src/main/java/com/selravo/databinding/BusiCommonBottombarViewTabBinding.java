/*
 * Finds the badge and icon views of a bottom bar tab under a given root and holds them together
 * with that root. inflate adds the layout's views directly to the parent and then binds the
 * parent, so the parent becomes the root. bind throws with the resource name of the first missing
 * ID.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;
import com.selravo.business.main.view.bottombar.BadgeTextView;

/**
 * Entry point for accessing layouts that are bindable.
 *
 */
public final class BusiCommonBottombarViewTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeTextView badgeView;

  @NonNull
  public final AppCompatImageView iconView;

  private BusiCommonBottombarViewTabBinding(@NonNull View rootView,
      @NonNull BadgeTextView badgeView, @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiCommonBottombarViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the parent is both the inflation target
    // and the root searched afterwards.
    if (parent == null) {
      throw new NullPointerException("parent"); 
    }
    // With a non-null parent the views are attached to it; the returned view is ignored because
    // bind searches the parent.
    inflater.inflate(R.layout.busi_common_bottombar_view_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static BusiCommonBottombarViewTabBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the exception. badge_view is checked first,
    // so if both IDs are missing the message names badge_view.
    missingId: {
      id = R.id.badge_view;
      BadgeTextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new BusiCommonBottombarViewTabBinding(rootView, badgeView, iconView);
    }
    // Converts the ID to its resource name only on the failure path, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

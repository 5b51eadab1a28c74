/*
 * Binds common_profile_detail_zoom_view, whose only view is a ViewPager2 at the root, so no child
 * lookup is needed.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selravo.api.R;

public final class CommonProfileDetailZoomViewBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * The same object as rootView, exposed under its id-derived name alongside getRoot.
   */
  @NonNull
  public final ViewPager2 profileMediaVp;

  private CommonProfileDetailZoomViewBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 profileMediaVp) {
    this.rootView = rootView;
    this.profileMediaVp = profileMediaVp;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileDetailZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProfileDetailZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the ViewPager2 itself. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.common_profile_detail_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProfileDetailZoomViewBinding bind(@NonNull View rootView) {
    // An explicit check, since there is no lookup step that would fail first. A null root stops
    // here instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ViewPager2.
    ViewPager2 profileMediaVp = (ViewPager2) rootView;
    return new CommonProfileDetailZoomViewBinding((ViewPager2) rootView, profileMediaVp);
  }
}

/*
 * Binds common_profile_detail_view, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. So there is no detached inflate variant, and bind
 * runs on the parent, which becomes the binding's root.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.api.R;
import com.selravo.common.view.pullzoom.PullToZoomScrollView;

/**
 * Typed as plain View because it is whatever container the caller passed in.
 */
public final class CommonProfileDetailViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout profileStickyContainer;

  @NonNull
  public final PullToZoomScrollView profileZoomView;

  private CommonProfileDetailViewBinding(@NonNull View rootView,
      @NonNull FrameLayout profileStickyContainer, @NonNull PullToZoomScrollView profileZoomView) {
    this.rootView = rootView;
    this.profileStickyContainer = profileStickyContainer;
    this.profileZoomView = profileZoomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent, so
    // the sticky container and zoom view end up as its descendants.
    inflater.inflate(R.layout.common_profile_detail_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonProfileDetailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.profile_sticky_container;
      FrameLayout profileStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileStickyContainer == null) {
        break missingId;
      }

      id = R.id.profile_zoom_view;
      PullToZoomScrollView profileZoomView = ViewBindings.findChildViewById(rootView, id);
      if (profileZoomView == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast on rootView here, so any View that holds both
      // ids is accepted.
      return new CommonProfileDetailViewBinding(rootView, profileStickyContainer, profileZoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

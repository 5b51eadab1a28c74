/*
 * Binds busi_main_match_browse_item, a layout whose root is itself a ProfileDetailView and which
 * has no other required views. inflate creates that root and passes it to bind, which casts it, so
 * rootView and profileDetailView always refer to the same object.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;
import com.selravo.api.ui.profile.ProfileDetailView;

public final class BusiMainMatchBrowseItemBinding implements ViewBinding {
  @NonNull
  private final ProfileDetailView rootView;

  @NonNull
  public final ProfileDetailView profileDetailView;

  private BusiMainMatchBrowseItemBinding(@NonNull ProfileDetailView rootView,
      @NonNull ProfileDetailView profileDetailView) {
    this.rootView = rootView;
    this.profileDetailView = profileDetailView;
  }

  /**
   * Returns the same ProfileDetailView that profileDetailView holds.
   */
  @Override
  @NonNull
  public ProfileDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainMatchBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainMatchBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below, so bind gets the
    // ProfileDetailView root rather than the parent.
    View root = inflater.inflate(R.layout.busi_main_match_browse_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainMatchBrowseItemBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message rootView. A non-null root of another class throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProfileDetailView profileDetailView = (ProfileDetailView) rootView;

    return new BusiMainMatchBrowseItemBinding((ProfileDetailView) rootView, profileDetailView);
  }
}

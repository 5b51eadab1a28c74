/*
 * Wraps the layout busi_account_spotify_empty, whose LinearLayout root is the only field. It
 * offers the same inflate and bind entry points as the other item bindings.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;

public final class BusiAccountSpotifyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BusiAccountSpotifyEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountSpotifyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountSpotifyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.busi_account_spotify_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountSpotifyEmptyBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView, before the cast runs. A
    // root that is not a LinearLayout fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BusiAccountSpotifyEmptyBinding((LinearLayout) rootView);
  }
}

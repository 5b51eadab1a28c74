/*
 * Binds a layout made of a single TabView with no separately bound children, so the binding only
 * exposes that root. inflate creates the view unattached and optionally adds it to the parent;
 * bind casts the given view.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selravo.R;
import com.selravo.business.main.view.bottombar.TabView;

/**
 * Entry point for accessing layouts that are bindable.
 *
 */
public final class BusiCommonBottombarListTabBinding implements ViewBinding {
  @NonNull
  private final TabView rootView;

  private BusiCommonBottombarListTabBinding(@NonNull TabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiCommonBottombarListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the view gets no parent layout parameters
    // and is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiCommonBottombarListTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_common_bottombar_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiCommonBottombarListTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a TabView; there are no child IDs to
    // verify.
    return new BusiCommonBottombarListTabBinding((TabView) rootView);
  }
}

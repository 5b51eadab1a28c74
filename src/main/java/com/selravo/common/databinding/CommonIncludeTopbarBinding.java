/*
 * Binds a layout whose root is itself a QMUITopBarLayout, so the root and commonTopBar are the
 * same view. bind does no child lookup; it only checks for null and casts.
 */
package com.selravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selravo.common.R;

public final class CommonIncludeTopbarBinding implements ViewBinding {
  @NonNull
  private final QMUITopBarLayout rootView;

  @NonNull
  public final QMUITopBarLayout commonTopBar;

  private CommonIncludeTopbarBinding(@NonNull QMUITopBarLayout rootView,
      @NonNull QMUITopBarLayout commonTopBar) {
    this.rootView = rootView;
    this.commonTopBar = commonTopBar;
  }

  @Override
  @NonNull
  public QMUITopBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_include_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeTopbarBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-ID path, so a null root is rejected here with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a QMUITopBarLayout throws ClassCastException here.
    QMUITopBarLayout commonTopBar = (QMUITopBarLayout) rootView;

    // The same object is passed twice, so getRoot() and commonTopBar return one view.
    return new CommonIncludeTopbarBinding((QMUITopBarLayout) rootView, commonTopBar);
  }
}

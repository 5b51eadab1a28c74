/*
 * Wraps a layout whose root view is itself the top bar, so the binding holds one QMUITopBarLayout
 * under two names: the root and commonTopBar. inflate builds the view unattached and adds it to
 * the parent only when asked; bind casts the given view.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selravo.R;

/**
 * Entry point for accessing layouts that are bindable.
 *
 */
public final class BusiCommonAppbarIncludeBinding implements ViewBinding {
  @NonNull
  private final QMUITopBarLayout rootView;

  @NonNull
  public final QMUITopBarLayout commonTopBar;

  private BusiCommonAppbarIncludeBinding(@NonNull QMUITopBarLayout rootView,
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
  public static BusiCommonAppbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no parent is consulted and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiCommonAppbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.busi_common_appbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiCommonAppbarIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a QMUITopBarLayout; the field ends up
    // as the same object as the root.
    QMUITopBarLayout commonTopBar = (QMUITopBarLayout) rootView;

    return new BusiCommonAppbarIncludeBinding((QMUITopBarLayout) rootView, commonTopBar);
  }
}

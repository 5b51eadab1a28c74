/*
 * Holds typed references to the web screen's top bar, web view container, progress bar and refresh
 * layout, resolved once from the inflated layout. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id and fails with the missing view's resource name if any is
 * absent.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.selravo.R;

public final class BusiWebActivityBinding implements ViewBinding {
  @NonNull
  private final com.selravo.common.widget.inset.WindowInsetLinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout commonTopBar;

  @NonNull
  public final QMUIWebViewContainer webContainer;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  private BusiWebActivityBinding(@NonNull com.selravo.common.widget.inset.WindowInsetLinearLayout rootView,
      @NonNull QMUITopBarLayout commonTopBar, @NonNull QMUIWebViewContainer webContainer,
      @NonNull ProgressBar webProgressBar, @NonNull SwipeRefreshLayout webRefreshLayout) {
    this.rootView = rootView;
    this.commonTopBar = commonTopBar;
    this.webContainer = webContainer;
    this.webProgressBar = webProgressBar;
    this.webRefreshLayout = webRefreshLayout;
  }

  @Override
  @NonNull
  public com.selravo.common.widget.inset.WindowInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so layout params still come from parent
    // when one is given. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.busi_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiWebActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.common_top_bar;
      QMUITopBarLayout commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      QMUIWebViewContainer webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (webRefreshLayout == null) {
        break missingId;
      }

      // The root must itself be a WindowInsetLinearLayout, otherwise this cast throws
      // ClassCastException.
      return new BusiWebActivityBinding((com.selravo.common.widget.inset.WindowInsetLinearLayout) rootView,
          commonTopBar, webContainer, webProgressBar, webRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the error says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_media_viewer. The inflate methods inflate the layout and hand it to
 * bind. bind finds the three child views by ID and throws NullPointerException naming the first
 * one that is missing. The layout root is cast to SwipeBackLayout, kept in rootView_ and returned
 * by getRoot.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selravo.R;
import com.selravo.business.chat.view.SwipeBackLayout;

public final class ActivityMediaViewerBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView_;

  @NonNull
  public final TextView indicatorText;

  /**
   * Despite its name, this is the FrameLayout child with ID root_view, not the layout root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMediaViewerBinding(@NonNull SwipeBackLayout rootView_,
      @NonNull TextView indicatorText, @NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.indicatorText = indicatorText;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID of the view that was missing.
    missingId: {
      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a SwipeBackLayout, or this cast throws ClassCastException.
      return new ActivityMediaViewerBinding((SwipeBackLayout) rootView, indicatorText, rootView_,
          viewPager);
    }
    // getResourceName gives the full resource name, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the busi_main_contact_sort_item layout, giving direct references to its icon ImageView and
 * title TextView under a ConstraintLayout root. inflate never attaches while inflating. It adds
 * the root to the parent only on request, then hands the root to bind, which resolves each child
 * in a fixed order.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiMainContactSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortByIconIv;

  @NonNull
  public final TextView sortByTitleText;

  private BusiMainContactSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortByIconIv, @NonNull TextView sortByTitleText) {
    this.rootView = rootView;
    this.sortByIconIv = sortByIconIv;
    this.sortByTitleText = sortByTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainContactSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiMainContactSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_main_contact_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiMainContactSortItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title. The first missing view stops the search, so if both
    // are absent the error names only the icon's ID.
    missingId: {
      id = R.id.sort_by_icon_iv;
      ImageView sortByIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sortByIconIv == null) {
        break missingId;
      }

      id = R.id.sort_by_title_text;
      TextView sortByTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitleText == null) {
        break missingId;
      }

      return new BusiMainContactSortItemBinding((ConstraintLayout) rootView, sortByIconIv,
          sortByTitleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the report list: a LinearLayout root holding a reason icon and a reason text.
 * inflate creates the row from busi_match_report_item and passes it to bind. bind looks up both
 * children by id and throws, naming the first one absent.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiMatchReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reportReasonsIcon;

  @NonNull
  public final TextView reportReasonsText;

  private BusiMatchReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reportReasonsIcon, @NonNull TextView reportReasonsText) {
    this.rootView = rootView;
    this.reportReasonsIcon = reportReasonsIcon;
    this.reportReasonsText = reportReasonsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMatchReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the view
   * itself when attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static BusiMatchReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_match_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because the constructor call casts it. A view of any other
   * type throws ClassCastException after both children are found.
   */
  @NonNull
  public static BusiMatchReportItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error names the missing view. For example, the message
    // names report_reasons_text when only the icon exists.
    missingId: {
      id = R.id.report_reasons_icon;
      ImageView reportReasonsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonsIcon == null) {
        break missingId;
      }

      id = R.id.report_reasons_text;
      TextView reportReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonsText == null) {
        break missingId;
      }

      return new BusiMatchReportItemBinding((LinearLayout) rootView, reportReasonsIcon,
          reportReasonsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

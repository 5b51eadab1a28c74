/*
 * Holds a typed reference to the single TextView of one delete-reason row, whose root is a
 * LinearLayout. Inflating goes through bind, which looks up that one child and throws if it is
 * missing.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiAccountDeleteReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountDeleteReasonsText;

  private BusiAccountDeleteReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountDeleteReasonsText) {
    this.rootView = rootView;
    this.accountDeleteReasonsText = accountDeleteReasonsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountDeleteReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountDeleteReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind gets the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.busi_account_delete_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountDeleteReasonItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, used in the error message when the view is missing.
    int id;
    // The labeled block is left by break only when the lookup fails, and the code after it throws.
    // Success returns from inside the block.
    missingId: {
      id = R.id.account_delete_reasons_text;
      TextView accountDeleteReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteReasonsText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws if the row layout's root is some other type.
      return new BusiAccountDeleteReasonItemBinding((LinearLayout) rootView,
          accountDeleteReasonsText);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the footer of the delete-reason list: a container, a reasons text, an
 * edit field and a delete button inside a LinearLayout root. Both inflate overloads inflate the
 * footer layout without attaching and pass the result to bind. bind checks the four children in a
 * fixed order and throws on the first one that is missing, so a binding that is returned has every
 * field set.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

public final class BusiAccountDeleteReasonFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton accountDeleteBtn;

  @NonNull
  public final LinearLayout accountDeleteReasonsContainer;

  @NonNull
  public final EditText accountDeleteReasonsEdit;

  @NonNull
  public final TextView accountDeleteReasonsText;

  private BusiAccountDeleteReasonFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton accountDeleteBtn,
      @NonNull LinearLayout accountDeleteReasonsContainer,
      @NonNull EditText accountDeleteReasonsEdit,
      @NonNull TextView accountDeleteReasonsText) {
    this.rootView = rootView;
    this.accountDeleteBtn = accountDeleteBtn;
    this.accountDeleteReasonsContainer = accountDeleteReasonsContainer;
    this.accountDeleteReasonsEdit = accountDeleteReasonsEdit;
    this.accountDeleteReasonsText = accountDeleteReasonsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiAccountDeleteReasonFooterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent there is no container to build the root's layout params from, so the footer
    // gets them when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiAccountDeleteReasonFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. This keeps root as the
    // footer itself, which is what bind expects, rather than the parent that the inflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.busi_account_delete_reason_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiAccountDeleteReasonFooterViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message when a view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block and success returns from inside it, so
    // the throw below runs only for a missing view. For example, if the edit field is absent, the
    // error names account_delete_reasons_edit, and the text view is never looked up.
    missingId: {
      id = R.id.account_delete_btn;
      QMUIButton accountDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteBtn == null) {
        break missingId;
      }

      id = R.id.account_delete_reasons_container;
      LinearLayout accountDeleteReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteReasonsContainer == null) {
        break missingId;
      }

      id = R.id.account_delete_reasons_edit;
      EditText accountDeleteReasonsEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteReasonsEdit == null) {
        break missingId;
      }

      id = R.id.account_delete_reasons_text;
      TextView accountDeleteReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteReasonsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the binding is built.
      return new BusiAccountDeleteReasonFooterViewBinding((LinearLayout) rootView, accountDeleteBtn,
          accountDeleteReasonsContainer, accountDeleteReasonsEdit, accountDeleteReasonsText);
    }
    // getResourceName expands the id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds one input row, a divider and an EditText under a LinearLayout root. Both views are looked
 * up by id in a single pass during bind. The inflate methods inflate
 * busi_block_contacts_add_input_item and hand the root to bind. bind either returns a complete
 * holder or throws, naming the first id it could not find.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiBlockContactsAddInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contactInputDivider;

  @NonNull
  public final EditText contactInputEdit;

  private BusiBlockContactsAddInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull View contactInputDivider, @NonNull EditText contactInputEdit) {
    this.rootView = rootView;
    this.contactInputDivider = contactInputDivider;
    this.contactInputEdit = contactInputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiBlockContactsAddInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row carries no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiBlockContactsAddInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent still supplies layout params, then adds the view
    // explicitly. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.busi_block_contacts_add_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiBlockContactsAddInputItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the missing view. For example,
    // a row lacking contact_input_edit throws with that resource name. The lookup searches the
    // root's descendants.
    missingId: {
      id = R.id.contact_input_divider;
      View contactInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactInputDivider == null) {
        break missingId;
      }

      id = R.id.contact_input_edit;
      EditText contactInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactInputEdit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new BusiBlockContactsAddInputItemBinding((LinearLayout) rootView, contactInputDivider,
          contactInputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a placeholder made up of an add button, a loading ProgressBar and a message text. Here the
 * binding's root is the parent ViewGroup the layout is inflated into, not a view of the layout
 * itself. inflate requires that parent, attaches the layout's contents to it, and binds the
 * parent. bind looks up the three ids among the root's descendants and throws a
 * NullPointerException naming the first one absent.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;

public final class BusiBlockContactsEmptyViewBinding implements ViewBinding {
  /**
   * This root is the view passed to bind. After inflate it is the caller's parent, so getRoot
   * returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton emptyAdd;

  @NonNull
  public final ProgressBar emptyLoadingView;

  @NonNull
  public final QMUISpanTouchFixTextView emptyMessageText;

  private BusiBlockContactsEmptyViewBinding(@NonNull View rootView, @NonNull QMUIButton emptyAdd,
      @NonNull ProgressBar emptyLoadingView, @NonNull QMUISpanTouchFixTextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyAdd = emptyAdd;
    this.emptyLoadingView = emptyLoadingView;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiBlockContactsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because there is nothing else to attach the layout to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because a non-null root is given. bind therefore
    // runs on the parent.
    inflater.inflate(R.layout.busi_block_contacts_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BusiBlockContactsEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Looks up emptyAdd, then the loading view, then the message text, setting id before each
    // search. If only the ProgressBar is missing, the exception names empty_loading_view.
    missingId: {
      id = R.id.empty_add;
      QMUIButton emptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (emptyAdd == null) {
        break missingId;
      }

      id = R.id.empty_loading_view;
      ProgressBar emptyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      QMUISpanTouchFixTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // No cast is needed, because any View can be the root here.
      return new BusiBlockContactsEmptyViewBinding(rootView, emptyAdd, emptyLoadingView,
          emptyMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

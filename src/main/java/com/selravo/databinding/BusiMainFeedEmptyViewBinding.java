package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;

/**
 * Binds the busi_main_feed_empty_view layout, whose views are inflated into a parent the caller
 * must supply. That parent, not a view made from this layout, is then passed to bind and becomes
 * the binding's root. bind resolves each of the eight required children in a fixed order. It
 * throws on the first one absent, so a returned binding always has every field set.
 */
public final class BusiMainFeedEmptyViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, typed as a plain View. getRoot can therefore return a
   * container that also holds views outside this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton emptyActionBtn;

  @NonNull
  public final ImageView emptyIconIv;

  @NonNull
  public final ProgressBar emptyLoadingView;

  @NonNull
  public final TextView emptyMessageText;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group feedEmptyCustomGroup;

  @NonNull
  public final ImageView feedEmptyIv;

  @NonNull
  public final TextView feedEmptyMessageTv;

  @NonNull
  public final TextView feedEmptyTitleTv;

  private BusiMainFeedEmptyViewBinding(@NonNull View rootView,
      @NonNull QMUIButton emptyActionBtn, @NonNull ImageView emptyIconIv,
      @NonNull ProgressBar emptyLoadingView, @NonNull TextView emptyMessageText,
      @NonNull Group feedEmptyCustomGroup, @NonNull ImageView feedEmptyIv,
      @NonNull TextView feedEmptyMessageTv, @NonNull TextView feedEmptyTitleTv) {
    this.rootView = rootView;
    this.emptyActionBtn = emptyActionBtn;
    this.emptyIconIv = emptyIconIv;
    this.emptyLoadingView = emptyLoadingView;
    this.emptyMessageText = emptyMessageText;
    this.feedEmptyCustomGroup = feedEmptyCustomGroup;
    this.feedEmptyIv = feedEmptyIv;
    this.feedEmptyMessageTv = feedEmptyMessageTv;
    this.feedEmptyTitleTv = feedEmptyTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiMainFeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This class has no overload without a parent. A null parent fails fast here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it. The
    // returned view is not needed because parent is bound directly below.
    inflater.inflate(R.layout.busi_main_feed_empty_view, parent);
    // The lookups then search the parent's children and their subtrees, so each ID must lead to
    // the intended view anywhere under that parent.
    return bind(parent);
  }

  @NonNull
  public static BusiMainFeedEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight views are checked in declaration order. For example, if only the loading view and
    // the title are missing, the error names the loading view's ID, since it comes first.
    missingId: {
      id = R.id.empty_action_btn;
      QMUIButton emptyActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionBtn == null) {
        break missingId;
      }

      id = R.id.empty_icon_iv;
      ImageView emptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconIv == null) {
        break missingId;
      }

      id = R.id.empty_loading_view;
      ProgressBar emptyLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.feed_empty_custom_group;
      Group feedEmptyCustomGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedEmptyCustomGroup == null) {
        break missingId;
      }

      id = R.id.feed_empty_iv;
      ImageView feedEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (feedEmptyIv == null) {
        break missingId;
      }

      id = R.id.feed_empty_message_tv;
      TextView feedEmptyMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (feedEmptyMessageTv == null) {
        break missingId;
      }

      id = R.id.feed_empty_title_tv;
      TextView feedEmptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedEmptyTitleTv == null) {
        break missingId;
      }

      // The parent itself is stored as rootView; no cast is needed because the field is typed
      // View.
      return new BusiMainFeedEmptyViewBinding(rootView, emptyActionBtn, emptyIconIv,
          emptyLoadingView, emptyMessageText, feedEmptyCustomGroup, feedEmptyIv,
          feedEmptyMessageTv, feedEmptyTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

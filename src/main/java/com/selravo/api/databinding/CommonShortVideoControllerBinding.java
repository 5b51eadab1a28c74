/*
 * Binds the controls of a short-video controller layout: a mute button, a progress bar and a
 * thumbnail image. The layout's views are added straight into a caller's parent instead of getting
 * a root of their own. inflate adds the layout's content to that parent and then binds the parent
 * itself, so getRoot returns the parent and the three fields are found among its descendants.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.selravo.api.R;

public final class CommonShortVideoControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIAlphaImageButton videoMuteBtn;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoThumbIv;

  private CommonShortVideoControllerBinding(@NonNull View rootView,
      @NonNull QMUIAlphaImageButton videoMuteBtn, @NonNull ProgressBar videoProgress,
      @NonNull ImageView videoThumbIv) {
    this.rootView = rootView;
    this.videoMuteBtn = videoMuteBtn;
    this.videoProgress = videoProgress;
    this.videoThumbIv = videoThumbIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShortVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views have nowhere else to go. The explicit check
    // throws even where the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, because parent is
    // non-null.
    inflater.inflate(R.layout.common_short_video_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonShortVideoControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.video_mute_btn;
      QMUIAlphaImageButton videoMuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteBtn == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_thumb_iv;
      ImageView videoThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbIv == null) {
        break missingId;
      }

      return new CommonShortVideoControllerBinding(rootView, videoMuteBtn, videoProgress,
          videoThumbIv);
    }
    // id holds the first id whose lookup returned null. The lookups run in the order mute button,
    // progress bar, thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

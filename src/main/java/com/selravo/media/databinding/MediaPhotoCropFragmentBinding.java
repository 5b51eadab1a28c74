/*
 * View-binding holder for the media_photo_crop_fragment layout. It needs no data binding, and the
 * tag checks in DataBinderMapperImpl do not apply because that mapper does not list this layout.
 * inflate creates the view tree and hands its root to bind. bind finds six required children by id
 * and either builds the holder or throws, naming the first id it could not find.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selravo.common.widget.inset.WindowInsetLayout;
import com.selravo.media.R;
import com.yalantis.ucrop.view.UCropView;

public final class MediaPhotoCropFragmentBinding implements ViewBinding {
  /**
   * Must be a WindowInsetLayout, because bind casts the given root to that type and any other root
   * throws ClassCastException.
   */
  @NonNull
  private final WindowInsetLayout rootView;

  @NonNull
  public final QMUITopBarLayout commonTopBar;

  @NonNull
  public final QMUIAlphaButton photoCancelBtn;

  @NonNull
  public final QMUIAlphaButton photoChooseBtn;

  @NonNull
  public final UCropView photoCropView;

  @NonNull
  public final FrameLayout photoFooterActionLayout;

  @NonNull
  public final ProgressBar photoProgressBar;

  private MediaPhotoCropFragmentBinding(@NonNull WindowInsetLayout rootView,
      @NonNull QMUITopBarLayout commonTopBar, @NonNull QMUIAlphaButton photoCancelBtn,
      @NonNull QMUIAlphaButton photoChooseBtn, @NonNull UCropView photoCropView,
      @NonNull FrameLayout photoFooterActionLayout, @NonNull ProgressBar photoProgressBar) {
    this.rootView = rootView;
    this.commonTopBar = commonTopBar;
    this.photoCancelBtn = photoCancelBtn;
    this.photoChooseBtn = photoChooseBtn;
    this.photoCropView = photoCropView;
    this.photoFooterActionLayout = photoFooterActionLayout;
    this.photoProgressBar = photoProgressBar;
  }

  @Override
  @NonNull
  public WindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPhotoCropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPhotoCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than
    // parent, which is then added by hand; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.media_photo_crop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPhotoCropFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the last id tried names the missing view.
    int id;
    missingId: {
      id = R.id.common_top_bar;
      // findChildViewById searches below rootView and returns null, rather than throwing, when the
      // id is absent.
      QMUITopBarLayout commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.photo_cancel_btn;
      QMUIAlphaButton photoCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoCancelBtn == null) {
        break missingId;
      }

      id = R.id.photo_choose_btn;
      QMUIAlphaButton photoChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoChooseBtn == null) {
        break missingId;
      }

      id = R.id.photo_crop_view;
      UCropView photoCropView = ViewBindings.findChildViewById(rootView, id);
      if (photoCropView == null) {
        break missingId;
      }

      id = R.id.photo_footer_action_layout;
      FrameLayout photoFooterActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoFooterActionLayout == null) {
        break missingId;
      }

      id = R.id.photo_progress_bar;
      ProgressBar photoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (photoProgressBar == null) {
        break missingId;
      }

      return new MediaPhotoCropFragmentBinding((WindowInsetLayout) rootView, commonTopBar,
          photoCancelBtn, photoChooseBtn, photoCropView, photoFooterActionLayout, photoProgressBar);
    }
    // Example: if photo_choose_btn is absent, the break leaves id = R.id.photo_choose_btn, the
    // message ends with its full name such as "<package>:id/photo_choose_btn", and the later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

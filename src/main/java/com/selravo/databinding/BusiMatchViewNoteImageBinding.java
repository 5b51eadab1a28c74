/*
 * Declares the typed view fields and the view-model slot for the busi_match_view_note_image
 * layout, and adds static helpers that inflate that layout or bind an existing view to it.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * variants that take one.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;
import com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel;

public abstract class BusiMatchViewNoteImageBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvPhotoFailed;

  @Bindable
  protected ViewSuperLikeNoteViewModel mViewModel;

  protected BusiMatchViewNoteImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPhoto, ImageView ivPhoto, TextView tvComment, TextView tvCommentTime,
      TextView tvPhotoFailed) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvPhotoFailed = tvPhotoFailed;
  }

  public abstract void setViewModel(@Nullable ViewSuperLikeNoteViewModel viewModel);

  @Nullable
  public ViewSuperLikeNoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMatchViewNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchViewNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attachToRoot flag, the way LayoutInflater would.
    return ViewDataBinding.<BusiMatchViewNoteImageBinding>inflateInternal(inflater, R.layout.busi_match_view_note_image, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchViewNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchViewNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<BusiMatchViewNoteImageBinding>inflateInternal(inflater, R.layout.busi_match_view_note_image, null, false, component);
  }

  public static BusiMatchViewNoteImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMatchViewNoteImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (BusiMatchViewNoteImageBinding)bind(component, view, R.layout.busi_match_view_note_image);
  }
}

/*
 * Holds the views of the send-note screen and a slot for its SendSuperLikeViewModel. The views are
 * the send button, note edit text, photo frame and image, scroll container, about-me title and
 * content, name text and photo-failed text. Callers get an instance through the static inflate and
 * bind methods, which pass the busi_match_send_note_fragment layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and keeps the
 * views in step with the model.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.selravo.R;
import com.selravo.business.match.viewmodel.SendSuperLikeViewModel;

public abstract class BusiMatchSendNoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton btnSend;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAboutMeContent;

  @NonNull
  public final TextView tvAboutMeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoFailed;

  /**
   * Stays null until a subclass's setViewModel assigns it, and getViewModel returns it unchanged,
   * so callers must expect null.
   */
  @Bindable
  protected SendSuperLikeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. All nine
   * view references are final and come already resolved from the inflated layout.
   */
  protected BusiMatchSendNoteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton btnSend, EditText etNote, FrameLayout flPhoto,
      ImageView ivPhoto, ScrollView svContent, TextView tvAboutMeContent, TextView tvAboutMeTitle,
      TextView tvName, TextView tvPhotoFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etNote = etNote;
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.svContent = svContent;
    this.tvAboutMeContent = tvAboutMeContent;
    this.tvAboutMeTitle = tvAboutMeTitle;
    this.tvName = tvName;
    this.tvPhotoFailed = tvPhotoFailed;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null detaches the views from
   * the previous model.
   */
  public abstract void setViewModel(@Nullable SendSuperLikeViewModel viewModel);

  @Nullable
  public SendSuperLikeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMatchSendNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchSendNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<BusiMatchSendNoteFragmentBinding>inflateInternal(inflater, R.layout.busi_match_send_note_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchSendNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchSendNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach flag inflate the layout detached, without parent layout
    // parameters.
    return ViewDataBinding.<BusiMatchSendNoteFragmentBinding>inflateInternal(inflater, R.layout.busi_match_send_note_fragment, null, false, component);
  }

  public static BusiMatchSendNoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMatchSendNoteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by this layout id, so the cast holds only for a view inflated from
    // busi_match_send_note_fragment.
    return (BusiMatchSendNoteFragmentBinding)bind(component, view, R.layout.busi_match_send_note_fragment);
  }
}

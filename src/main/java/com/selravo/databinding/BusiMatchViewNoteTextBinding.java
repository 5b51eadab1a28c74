/*
 * Declares the typed view fields and the view-model slot for the busi_match_view_note_text layout.
 * These are an about-me card with title and content text, plus comment and comment-time text.
 * Static helpers inflate that layout or bind an existing view to it; those without a component use
 * DataBindingUtil's default component and delegate to the ones that take one.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.selravo.R;
import com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel;

public abstract class BusiMatchViewNoteTextBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRoundLinearLayout aboutMeCard;

  @NonNull
  public final TextView tvAboutMeContent;

  @NonNull
  public final TextView tvAboutMeTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @Bindable
  protected ViewSuperLikeNoteViewModel mViewModel;

  protected BusiMatchViewNoteTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout aboutMeCard, TextView tvAboutMeContent,
      TextView tvAboutMeTitle, TextView tvComment, TextView tvCommentTime) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeCard = aboutMeCard;
    this.tvAboutMeContent = tvAboutMeContent;
    this.tvAboutMeTitle = tvAboutMeTitle;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
  }

  public abstract void setViewModel(@Nullable ViewSuperLikeNoteViewModel viewModel);

  @Nullable
  public ViewSuperLikeNoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMatchViewNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchViewNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attachToRoot flag, the way LayoutInflater would.
    return ViewDataBinding.<BusiMatchViewNoteTextBinding>inflateInternal(inflater, R.layout.busi_match_view_note_text, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchViewNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchViewNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<BusiMatchViewNoteTextBinding>inflateInternal(inflater, R.layout.busi_match_view_note_text, null, false, component);
  }

  public static BusiMatchViewNoteTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMatchViewNoteTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (BusiMatchViewNoteTextBinding)bind(component, view, R.layout.busi_match_view_note_text);
  }
}

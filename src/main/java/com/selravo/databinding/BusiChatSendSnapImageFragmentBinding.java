/*
 * Declares the typed fields and factory methods for the data-binding form of
 * busi_chat_send_snap_image_fragment, whose four views are an image button, an alpha text view, a
 * TextView and a BigImageView. Every inflate and bind overload funnels into ViewDataBinding with
 * this layout id and a binding component. When none is given, DataBindingUtil's default component
 * is used. The fields are set once in the constructor and never change.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.piasy.biv.view.BigImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.selravo.R;

public abstract class BusiChatSendSnapImageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton busiCloseImage;

  @NonNull
  public final QMUIAlphaTextView busiSnapSendText;

  @NonNull
  public final TextView busiSnapTimerText;

  @NonNull
  public final BigImageView busiTouchImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected BusiChatSendSnapImageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton busiCloseImage, QMUIAlphaTextView busiSnapSendText,
      TextView busiSnapTimerText, BigImageView busiTouchImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busiCloseImage = busiCloseImage;
    this.busiSnapSendText = busiSnapSendText;
    this.busiSnapTimerText = busiSnapTimerText;
    this.busiTouchImage = busiTouchImage;
  }

  @NonNull
  public static BusiChatSendSnapImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiChatSendSnapImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type, and attachToRoot is handled inside the
    // library call rather than here.
    return ViewDataBinding.<BusiChatSendSnapImageFragmentBinding>inflateInternal(inflater, R.layout.busi_chat_send_snap_image_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiChatSendSnapImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiChatSendSnapImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<BusiChatSendSnapImageFragmentBinding>inflateInternal(inflater, R.layout.busi_chat_send_snap_image_fragment, null, false, component);
  }

  public static BusiChatSendSnapImageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiChatSendSnapImageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by this layout id; the cast assumes view was inflated from
    // this layout.
    return (BusiChatSendSnapImageFragmentBinding)bind(component, view, R.layout.busi_chat_send_snap_image_fragment);
  }
}

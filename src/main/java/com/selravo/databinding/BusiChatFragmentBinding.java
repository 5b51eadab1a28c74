/*
 * Declares the typed view holder for the chat screen layout. It exposes the chat view, the like
 * and dislike buttons, a mute tip, and a timer made of a shadowed container with separate hour,
 * minute and second texts plus a label. Instances come from the static inflate and bind factories,
 * which route through ViewDataBinding with the busi_chat_fragment layout id, and the concrete
 * subclass locates the views and passes them up. The no-component overloads read DataBindingUtil's
 * default component and delegate to the overloads that take an Object component.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.selravo.R;
import com.selravo.business.chat.view.ChatView;

public abstract class BusiChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton chatDislikeBtn;

  @NonNull
  public final QMUIAlphaImageButton chatLikeBtn;

  @NonNull
  public final TextView chatMuteTipsText;

  @NonNull
  public final LinearLayout chatTimeContainer;

  @NonNull
  public final ShadowLayout chatTimerLayout;

  @NonNull
  public final TextView chatTimerHours;

  @NonNull
  public final TextView chatTimerMinutes;

  @NonNull
  public final TextView chatTimerSeconds;

  @NonNull
  public final TextView chatTimerText;

  @NonNull
  public final ChatView chatView;

  /**
   * The ten views must be passed in this order. The subclass supplies them by position from its
   * bindings array.
   */
  protected BusiChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton chatDislikeBtn, QMUIAlphaImageButton chatLikeBtn,
      TextView chatMuteTipsText, LinearLayout chatTimeContainer, ShadowLayout chatTimerLayout,
      TextView chatTimerHours, TextView chatTimerMinutes, TextView chatTimerSeconds,
      TextView chatTimerText, ChatView chatView) {
    // The parent records the binding component and root before the ten fields are set. The fields
    // are final, so they cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDislikeBtn = chatDislikeBtn;
    this.chatLikeBtn = chatLikeBtn;
    this.chatMuteTipsText = chatMuteTipsText;
    this.chatTimeContainer = chatTimeContainer;
    this.chatTimerLayout = chatTimerLayout;
    this.chatTimerHours = chatTimerHours;
    this.chatTimerMinutes = chatTimerMinutes;
    this.chatTimerSeconds = chatTimerSeconds;
    this.chatTimerText = chatTimerText;
    this.chatView = chatView;
  }

  @NonNull
  public static BusiChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the inflated root is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.busi_chat_fragment,
   *   root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static BusiChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to BusiChatFragmentBinding holds only while the binding built for
    // busi_chat_fragment is of that type.
    return ViewDataBinding.<BusiChatFragmentBinding>inflateInternal(inflater, R.layout.busi_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.busi_chat_fragment,
   *   null, false, component)
   */
  @Deprecated
  @NonNull
  public static BusiChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiChatFragmentBinding>inflateInternal(inflater, R.layout.busi_chat_fragment, null, false, component);
  }

  @NonNull
  public static BusiChatFragmentBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere; the default component is looked up on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BusiChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view under busi_chat_fragment's id. view must be that layout's root,
    // or the cast fails.
    return (BusiChatFragmentBinding)bind(component, view, R.layout.busi_chat_fragment);
  }
}

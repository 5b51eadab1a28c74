/*
 * Wraps the one-view gif item layout, whose root QMUIRadiusImageView2 is also the chatGifImage
 * field. inflate inflates it detached, adds it to parent when asked, and passes it to bind, which
 * only checks and casts the root.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;

public final class BusiChatGifItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 chatGifImage;

  private BusiChatGifItemBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 chatGifImage) {
    this.rootView = rootView;
    this.chatGifImage = chatGifImage;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiChatGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiChatGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.busi_chat_gif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiChatGifItemBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because there is no child lookup that would otherwise fail
    // first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image is the root itself, so a root of any other type throws ClassCastException.
    QMUIRadiusImageView2 chatGifImage = (QMUIRadiusImageView2) rootView;

    // getRoot and chatGifImage return the same view object.
    return new BusiChatGifItemBinding((QMUIRadiusImageView2) rootView, chatGifImage);
  }
}

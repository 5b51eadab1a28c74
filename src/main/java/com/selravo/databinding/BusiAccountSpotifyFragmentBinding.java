/*
 * Exposes four views of the busi_account_spotify_fragment layout as public final fields on a
 * ViewDataBinding. It also offers static entry points that either inflate that layout or bind a
 * view tree that already exists. The constructor only stores the views it is handed, so a subclass
 * must find them and pass them in. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. The twin then calls inflateInternal or bind with this
 * layout id, so every path ends in the data binding library's lookup by layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravo.R;

/**
 * Callers hold this abstract type, while the library creates the concrete subclass it matches to
 * the layout.
 */
public abstract class BusiAccountSpotifyFragmentBinding extends ViewDataBinding {
  public final SwipeRefreshLayout userSpotifyRefreshLayout;

  public final RecyclerView userSpotifyRv;

  public final TextView userSpotifyTimeTv;

  public final TextView userSpotifyTitleTv;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the view arguments must already be
   * found in the inflated tree.
   */
  protected BusiAccountSpotifyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SwipeRefreshLayout userSpotifyRefreshLayout, RecyclerView userSpotifyRv,
      TextView userSpotifyTimeTv, TextView userSpotifyTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userSpotifyRefreshLayout = userSpotifyRefreshLayout;
    this.userSpotifyRv = userSpotifyRv;
    this.userSpotifyTimeTv = userSpotifyTimeTv;
    this.userSpotifyTitleTv = userSpotifyTitleTv;
  }

  @NonNull
  public static BusiAccountSpotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; the binding returned is still the
    // one for the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSpotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountSpotifyFragmentBinding>inflateInternal(inflater, R.layout.busi_account_spotify_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountSpotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountSpotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<BusiAccountSpotifyFragmentBinding>inflateInternal(inflater, R.layout.busi_account_spotify_fragment, null, false, component);
  }

  public static BusiAccountSpotifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountSpotifyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks the binding up by this layout id, so the view must be the root of a
    // busi_account_spotify_fragment inflation for the cast to hold.
    return (BusiAccountSpotifyFragmentBinding)bind(component, view, R.layout.busi_account_spotify_fragment);
  }
}

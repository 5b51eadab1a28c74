/*
 * Declares the data-binding type for the busi_main_feed_fragment layout, exposing its
 * SwipeRefreshLayout and RecyclerView plus one bindable RefreshAgent variable. The factories
 * resolve through ViewDataBinding to the generated subclass. That subclass implements
 * setRefreshAgent and turns the agent's state into view updates.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravo.R;
import com.selravo.common.base.binding.refresh.RefreshAgent;

public abstract class BusiMainFeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout mainFeedRefresh;

  @NonNull
  public final RecyclerView mainFeedRv;

  /**
   * Holds the value last passed to setRefreshAgent. It stays null until set, and the subclass
   * reads it on each rebind.
   */
  @Bindable
  protected RefreshAgent mRefreshAgent;

  protected BusiMainFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout mainFeedRefresh, RecyclerView mainFeedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFeedRefresh = mainFeedRefresh;
    this.mainFeedRv = mainFeedRv;
  }

  /**
   * Abstract so the generated subclass can mark itself dirty, notify observers and schedule a
   * rebind along with storing the value.
   */
  public abstract void setRefreshAgent(@Nullable RefreshAgent refreshAgent);

  @Nullable
  public RefreshAgent getRefreshAgent() {
    return mRefreshAgent;
  }

  @NonNull
  public static BusiMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads let a caller pass a specific
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiMainFeedFragmentBinding>inflateInternal(inflater, R.layout.busi_main_feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMainFeedFragmentBinding>inflateInternal(inflater, R.layout.busi_main_feed_fragment, null, false, component);
  }

  public static BusiMainFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout ID to this type. A view from another
    // layout fails here.
    return (BusiMainFeedFragmentBinding)bind(component, view, R.layout.busi_main_feed_fragment);
  }
}

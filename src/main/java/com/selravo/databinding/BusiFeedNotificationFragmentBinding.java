/*
 * Base binding for the busi_feed_notification_fragment layout: it exposes the refresh layout and
 * the list and holds a FeedNotificationViewModel that subclasses set through setViewModel. Every
 * static inflate and bind overload passes this layout id to ViewDataBinding, so the library
 * creates the concrete subclass for the layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.selravo.business.feed.FeedNotificationViewModel;

public abstract class BusiFeedNotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout feedRefresh;

  @NonNull
  public final RecyclerView feedRv;

  /**
   * Written only by the subclass's setViewModel, and null until a view model is set.
   */
  @Bindable
  protected FeedNotificationViewModel mViewModel;

  protected BusiFeedNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout feedRefresh, RecyclerView feedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedRefresh = feedRefresh;
    this.feedRv = feedRv;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FeedNotificationViewModel viewModel);

  @Nullable
  public FeedNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiFeedNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiFeedNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through; when it is true the inflated root is added to parent.
    return ViewDataBinding.<BusiFeedNotificationFragmentBinding>inflateInternal(inflater, R.layout.busi_feed_notification_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BusiFeedNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiFeedNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiFeedNotificationFragmentBinding>inflateInternal(inflater, R.layout.busi_feed_notification_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated busi_feed_notification_fragment layout, since the
   * result is cast to this type.
   */
  public static BusiFeedNotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiFeedNotificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiFeedNotificationFragmentBinding)bind(component, view, R.layout.busi_feed_notification_fragment);
  }
}

/*
 * Declares the view handles of the matched-list fragment layout, a SwipeRefreshLayout and a
 * RecyclerView, plus a bindable RefreshAgent variable. The setter for that variable is supplied by
 * the concrete subclass. getRefreshAgent returns whatever that setter last stored in
 * mRefreshAgent. The inflate and bind overloads without a component fall back to DataBindingUtil's
 * default component and delegate to library calls with this layout's id.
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

public abstract class BusiMessageMatchedListFragmentBinding extends ViewDataBinding {
  @Bindable
  protected RefreshAgent mRefreshAgent;

  @NonNull
  public final SwipeRefreshLayout matchedListRefresh;

  @NonNull
  public final RecyclerView matchedListRv;

  protected BusiMessageMatchedListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout matchedListRefresh, RecyclerView matchedListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchedListRefresh = matchedListRefresh;
    this.matchedListRv = matchedListRv;
  }

  /**
   * Left abstract so the subclass can, besides storing the value, mark its dirty bit and schedule
   * a rebind.
   */
  public abstract void setRefreshAgent(@Nullable RefreshAgent refreshAgent);

  @Nullable
  public RefreshAgent getRefreshAgent() {
    return mRefreshAgent;
  }

  @NonNull
  public static BusiMessageMatchedListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMessageMatchedListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (BusiMessageMatchedListFragmentBinding)ViewDataBinding.<BusiMessageMatchedListFragmentBinding>inflateInternal(inflater, R.layout.busi_message_matched_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMessageMatchedListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMessageMatchedListFragmentBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the view gets no layout parameters from a
    // parent.
    return (BusiMessageMatchedListFragmentBinding)ViewDataBinding.<BusiMessageMatchedListFragmentBinding>inflateInternal(inflater, R.layout.busi_message_matched_list_fragment, null, false, component);
  }

  @NonNull
  public static BusiMessageMatchedListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMessageMatchedListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiMessageMatchedListFragmentBinding)bind(component, view, R.layout.busi_message_matched_list_fragment);
  }
}

/*
 * Abstract data binding for busi_account_blocked_list_fragment. It holds the refresh layout, the
 * list, and the bindable RefreshAgent variable, whose setter is supplied by
 * BusiAccountBlockedListFragmentBindingImpl. Every inflate and bind overload without a component
 * passes DataBindingUtil.getDefaultComponent(). The overloads that take a component go to
 * ViewDataBinding.inflateInternal or bind with this layout's ID, which decides the concrete
 * binding class.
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

public abstract class BusiAccountBlockedListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout blockedListRefresh;

  @NonNull
  public final RecyclerView blockedListRv;

  /**
   * The subclass setter writes this field. It stays null until setRefreshAgent is called.
   */
  @Bindable
  protected RefreshAgent mRefreshAgent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The implementation
   * passes 1, for the isRefreshing LiveData.
   */
  protected BusiAccountBlockedListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout blockedListRefresh, RecyclerView blockedListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedListRefresh = blockedListRefresh;
    this.blockedListRv = blockedListRv;
  }

  /**
   * The implementation also sets dirty flag 0x2 and requests a rebind, so views update on the next
   * binding pass.
   */
  public abstract void setRefreshAgent(@Nullable RefreshAgent refreshAgent);

  @Nullable
  public RefreshAgent getRefreshAgent() {
    return mRefreshAgent;
  }

  @NonNull
  public static BusiAccountBlockedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.busi_account_blocked_list_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BusiAccountBlockedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout ID.
    return ViewDataBinding.<BusiAccountBlockedListFragmentBinding>inflateInternal(inflater, R.layout.busi_account_blocked_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountBlockedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.busi_account_blocked_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BusiAccountBlockedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is left unattached.
    return ViewDataBinding.<BusiAccountBlockedListFragmentBinding>inflateInternal(inflater, R.layout.busi_account_blocked_list_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountBlockedListFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BusiAccountBlockedListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout ID being of this type.
    return (BusiAccountBlockedListFragmentBinding)bind(component, view, R.layout.busi_account_blocked_list_fragment);
  }
}

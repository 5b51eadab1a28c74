package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selravo.R;
import com.selravo.business.main.viewmodel.ContactViewModel;
import com.selravo.common.base.binding.refresh.RefreshAgent;

/**
 * One connections list (likes me, I like, passed): the container (the root, which also takes
 * the VIP overlay), the pull-to-refresh layout and the grid. The subclass binds the
 * RefreshAgent.
 */
public abstract class BusiMainContactDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainContactContainer;

  @NonNull
  public final SwipeRefreshLayout mainContactRefresh;

  @NonNull
  public final RecyclerView mainContactRv;

  @Bindable
  protected ContactViewModel mViewModel;

  @Bindable
  protected RefreshAgent mRefreshAgent;

  protected BusiMainContactDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainContactContainer, SwipeRefreshLayout mainContactRefresh, RecyclerView mainContactRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContactContainer = mainContactContainer;
    this.mainContactRefresh = mainContactRefresh;
    this.mainContactRv = mainContactRv;
  }

  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public ContactViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  public abstract void setRefreshAgent(@Nullable RefreshAgent refreshAgent);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public RefreshAgent getRefreshAgent() {
    // Null until setRefreshAgent is called.
    return mRefreshAgent;
  }

  @NonNull
  public static BusiMainContactDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiMainContactDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiMainContactDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainContactDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainContactDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMainContactDetailsFragmentBinding>inflateInternal(inflater, R.layout.busi_main_contact_details_fragment, null, false, component);
  }

  @NonNull
  public static BusiMainContactDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_main_contact_details_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiMainContactDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiMainContactDetailsFragmentBinding)bind(component, view, R.layout.busi_main_contact_details_fragment);
  }
}

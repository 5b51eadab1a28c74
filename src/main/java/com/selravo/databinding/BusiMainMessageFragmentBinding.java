/*
 * Declares the data binding for the message fragment layout: a swipe-refresh container, the
 * message list and a bindable MessageViewModel. The static inflate and bind methods resolve to the
 * layout resource and hand the work to ViewDataBinding, which builds the concrete binding
 * subclass. Callers set the view model through setViewModel, and the subclass turns that into
 * rebinds of the refresh state and refresh listener.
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

import com.selravo.R;
import com.selravo.business.main.view.VerticalSwipeRefreshLayout;
import com.selravo.business.main.viewmodel.MessageViewModel;

public abstract class BusiMainMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final VerticalSwipeRefreshLayout mainMessageRefresh;

  @NonNull
  public final RecyclerView mainMessageRv;

  /**
   * Written only by the subclass's setViewModel, which also schedules the rebind that pushes the
   * model's values into the views.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * The two views arrive already resolved from the layout's binding array, so they are set once
   * here and never reassigned.
   */
  protected BusiMainMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalSwipeRefreshLayout mainMessageRefresh, RecyclerView mainMessageRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMessageRefresh = mainMessageRefresh;
    this.mainMessageRv = mainMessageRv;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind; merely assigning the
   * field would leave the views stale.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what lets inflateInternal pick the matching generated binding
    // class.
    return ViewDataBinding.<BusiMainMessageFragmentBinding>inflateInternal(inflater, R.layout.busi_main_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout params and must be
    // attached by the caller.
    return ViewDataBinding.<BusiMainMessageFragmentBinding>inflateInternal(inflater, R.layout.busi_main_message_fragment, null, false, component);
  }

  public static BusiMainMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMainMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from busi_main_message_fragment; the cast assumes that
    // layout's binding is returned.
    return (BusiMainMessageFragmentBinding)bind(component, view, R.layout.busi_main_message_fragment);
  }
}

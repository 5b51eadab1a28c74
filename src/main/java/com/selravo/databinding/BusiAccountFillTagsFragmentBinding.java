/*
 * Abstract data-binding base for the busi_account_fill_tags_fragment layout: it keeps the tag
 * RecyclerView and the title text found at inflation, the view model and page model variables, and
 * the factories. Each factory without a component delegates to its deprecated twin with
 * DataBindingUtil's default component, and those twins pass the layout id to ViewDataBinding,
 * which returns the concrete subclass. Storing a variable and updating the views belongs to that
 * subclass, since both setters are abstract here.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.business.account.viewmodel.AccountFillPageViewModel;

/**
 * Interests fill page: the title and the tag list. The subclass binds the title.
 */
public abstract class BusiAccountFillTagsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userFillTagsContainer;

  @NonNull
  public final TextView userFillTitleText;

  /**
   * Null by Java default until assigned, which is what getViewModel and getModel then return.
   */
  @Bindable
  protected AccountFillPageViewModel mViewModel;

  @Bindable
  protected FillPageInfo mModel;

  /**
   * The subclass supplies the two views; the first three arguments are passed straight to
   * ViewDataBinding.
   */
  protected BusiAccountFillTagsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView userFillTagsContainer, TextView userFillTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFillTagsContainer = userFillTagsContainer;
    this.userFillTitleText = userFillTitleText;
  }

  public abstract void setViewModel(@Nullable AccountFillPageViewModel viewModel);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public AccountFillPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable FillPageInfo model);

  // Left unannotated (a platform type for Kotlin), as scenes read it inside binding.apply { }.
  public FillPageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static BusiAccountFillTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot mean what they mean for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiAccountFillTagsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_tags_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiAccountFillTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountFillTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, so the returned root is not in any view tree until the
    // caller adds it.
    return ViewDataBinding.<BusiAccountFillTagsFragmentBinding>inflateInternal(inflater, R.layout.busi_account_fill_tags_fragment, null, false, component);
  }

  @NonNull
  public static BusiAccountFillTagsFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_account_fill_tags_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiAccountFillTagsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Safe to cast since the layout id decides which binding class is created.
    return (BusiAccountFillTagsFragmentBinding)bind(component, view, R.layout.busi_account_fill_tags_fragment);
  }
}

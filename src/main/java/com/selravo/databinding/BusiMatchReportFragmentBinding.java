/*
 * Declares the data-binding type for the report screen: a description text, a RecyclerView and a
 * title text, plus a bindable ReportViewModel. Its setter is left to a subclass such as
 * BusiMatchReportFragmentBindingImpl. The static inflate and bind overloads only add the default
 * component and R.layout.busi_match_report_fragment before delegating to ViewDataBinding.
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
import com.selravo.business.match.viewmodel.ReportViewModel;

public abstract class BusiMatchReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView reportDescText;

  @NonNull
  public final RecyclerView reportRecyclerview;

  @NonNull
  public final TextView reportTitleText;

  /**
   * Null until setViewModel runs. BusiMatchReportFragmentBindingImpl writes it directly, then
   * notifies BR.viewModel.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * BusiMatchReportFragmentBindingImpl passes 1 for _localFieldCount, which is one slot for the
   * observed report-name LiveData.
   */
  protected BusiMatchReportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView reportDescText, RecyclerView reportRecyclerview,
      TextView reportTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportDescText = reportDescText;
    this.reportRecyclerview = reportRecyclerview;
    this.reportTitleText = reportTitleText;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout params for the inflated view.
   */
  @NonNull
  public static BusiMatchReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiMatchReportFragmentBinding>inflateInternal(inflater, R.layout.busi_match_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMatchReportFragmentBinding>inflateInternal(inflater, R.layout.busi_match_report_fragment, null, false, component);
  }

  @NonNull
  public static BusiMatchReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view coming from busi_match_report_fragment, since bind looks up the
   * binding class by that layout id.
   */
  @NonNull
  @Deprecated
  public static BusiMatchReportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiMatchReportFragmentBinding)bind(component, view, R.layout.busi_match_report_fragment);
  }
}

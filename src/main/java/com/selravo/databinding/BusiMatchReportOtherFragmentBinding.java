/*
 * Holds the views of the report-other screen and a slot for its ReportViewModel. The views are the
 * report button, description text, input container, reason count text, reason edit and title text.
 * Callers get an instance through the static inflate and bind methods. Those methods pass the
 * busi_match_report_other_fragment layout id to ViewDataBinding's inflateInternal or bind, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * must supply setViewModel, which fills mViewModel and wires the views to it.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.selravo.R;
import com.selravo.business.match.viewmodel.ReportViewModel;

public abstract class BusiMatchReportOtherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton reportBtn;

  @NonNull
  public final TextView reportDescText;

  @NonNull
  public final QMUIFrameLayout reportInputContainer;

  @NonNull
  public final TextView reportReasonCountText;

  @NonNull
  public final EditText reportReasonEdit;

  @NonNull
  public final TextView reportTitleText;

  /**
   * Stays null until setViewModel runs, and getViewModel hands it back unchanged, so callers must
   * expect null before a model is attached.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are already resolved from the inflated layout and are stored as final references.
   */
  protected BusiMatchReportOtherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIButton reportBtn, TextView reportDescText,
      QMUIFrameLayout reportInputContainer, TextView reportReasonCountText,
      EditText reportReasonEdit, TextView reportTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportBtn = reportBtn;
    this.reportDescText = reportDescText;
    this.reportInputContainer = reportInputContainer;
    this.reportReasonCountText = reportReasonCountText;
    this.reportReasonEdit = reportReasonEdit;
    this.reportTitleText = reportTitleText;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null detaches the views from
   * any previous model.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiMatchReportOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchReportOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<BusiMatchReportOtherFragmentBinding>inflateInternal(inflater, R.layout.busi_match_report_other_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiMatchReportOtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchReportOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach flag inflate the layout detached, without parent layout
    // parameters.
    return ViewDataBinding.<BusiMatchReportOtherFragmentBinding>inflateInternal(inflater, R.layout.busi_match_report_other_fragment, null, false, component);
  }

  public static BusiMatchReportOtherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiMatchReportOtherFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by this layout id, so the cast holds only for a view inflated from
    // busi_match_report_other_fragment.
    return (BusiMatchReportOtherFragmentBinding)bind(component, view, R.layout.busi_match_report_other_fragment);
  }
}

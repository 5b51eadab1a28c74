/*
 * Gives typed access to the distance-unit layout. For each of the two units, it exposes a row
 * LinearLayout and its label TextView. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.busi_setting_distance_converter_fragment; the shorter ones first add
 * DataBindingUtil.getDefaultComponent(). The subclass fills all four fields through the protected
 * constructor, passing the km pair before the mi pair.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

/**
 * Distance unit screen: one row per unit, each a layout whose first child is its label.
 */
public abstract class BusiSettingDistanceConverterFragmentBinding extends ViewDataBinding {
  /**
   * The km row; distanceKmText is its label.
   */
  @NonNull
  public final LinearLayout distanceKmLayout;

  @NonNull
  public final TextView distanceKmText;

  /**
   * The mi row; distanceMiText is its label.
   */
  @NonNull
  public final LinearLayout distanceMiLayout;

  @NonNull
  public final TextView distanceMiText;

  /**
   * Parameters come in km-then-mi order, while the subclass's slots put mi first, so the subclass
   * must keep its casts in this order.
   */
  protected BusiSettingDistanceConverterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout distanceKmLayout, TextView distanceKmText, LinearLayout distanceMiLayout, TextView distanceMiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceKmLayout = distanceKmLayout;
    this.distanceKmText = distanceKmText;
    this.distanceMiLayout = distanceMiLayout;
    this.distanceMiText = distanceMiText;
  }

  @NonNull
  public static BusiSettingDistanceConverterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root; otherwise root, which may be null,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument supplies the binding adapters used by this instance.
   */
  @NonNull
  @Deprecated
  public static BusiSettingDistanceConverterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what makes the result this layout's binding.
    return ViewDataBinding.<BusiSettingDistanceConverterFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_distance_converter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiSettingDistanceConverterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingDistanceConverterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiSettingDistanceConverterFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_distance_converter_fragment, null, false, component);
  }

  @NonNull
  public static BusiSettingDistanceConverterFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the busi_setting_distance_converter_fragment layout.
   */
  @NonNull
  @Deprecated
  public static BusiSettingDistanceConverterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the fixed layout id to the lookup, and the cast narrows the result.
    return (BusiSettingDistanceConverterFragmentBinding)bind(component, view, R.layout.busi_setting_distance_converter_fragment);
  }
}

/*
 * Declares the typed data-binding handle for the choose-location layout and exposes its map image
 * and info text. Every inflate and bind overload passes this layout's resource id to the
 * data-binding library. Overloads without a component argument use DataBindingUtil's default
 * component. BusiAccountChooseLocationFragmentBindingImpl supplies the constructor arguments after
 * mapping the inflated view tree.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public abstract class BusiAccountChooseLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mapLocationImage;

  @NonNull
  public final TextView mapLocationInfoText;

  /**
   * ViewDataBinding uses _localFieldCount to size its slots for observed fields. The two views are
   * stored exactly as passed in.
   */
  protected BusiAccountChooseLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mapLocationImage, TextView mapLocationInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapLocationImage = mapLocationImage;
    this.mapLocationInfoText = mapLocationInfoText;
  }

  @NonNull
  public static BusiAccountChooseLocationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusiAccountChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, adding it to root when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<BusiAccountChooseLocationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_choose_location_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusiAccountChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountChooseLocationFragmentBinding>inflateInternal(inflater, R.layout.busi_account_choose_location_fragment, null, false, component);
  }

  public static BusiAccountChooseLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountChooseLocationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves a binding for the view using this layout id. The cast
    // assumes the view was inflated from this layout.
    return (BusiAccountChooseLocationFragmentBinding)bind(component, view, R.layout.busi_account_choose_location_fragment);
  }
}

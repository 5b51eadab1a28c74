/*
 * Abstract data-binding holder for the media_picker_list_fragment layout; its only exposed view is
 * the RecyclerView mediaList. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with this layout id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), and the binding the helper returns is cast to this type.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.media.R;

public abstract class MediaPickerListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mediaList;

  /**
   * Subclasses pass the binding component, the root and the number of observed local fields
   * straight to ViewDataBinding, then store the list view once.
   */
  protected MediaPickerListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mediaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaList = mediaList;
  }

  @NonNull
  public static MediaPickerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPickerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<MediaPickerListFragmentBinding>inflateInternal(inflater, R.layout.media_picker_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MediaPickerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPickerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<MediaPickerListFragmentBinding>inflateInternal(inflater, R.layout.media_picker_list_fragment, null, false, component);
  }

  public static MediaPickerListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPickerListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from media_picker_list_fragment, since the layout id passed here
    // selects which binding type is created.
    return (MediaPickerListFragmentBinding)bind(component, view, R.layout.media_picker_list_fragment);
  }
}

/*
 * Abstract data-binding holder for the media_picker_tab_fragment layout. It exposes eight views
 * covering tabs, a view pager, album selection and a bottom sheet. All inflate and bind overloads
 * pass this layout id to the ViewDataBinding helpers and cast the result to this type. The
 * overloads with no component use DataBindingUtil.getDefaultComponent(). The public fields are set
 * once in the constructor and are how callers reach these views.
 */
package com.selravo.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.selravo.media.R;

public abstract class MediaPickerTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaTextView mediaAlbums;

  @NonNull
  public final LinearLayout mediaAlbumsLayout;

  @NonNull
  public final RecyclerView mediaAlbumsRv;

  @NonNull
  public final CoordinatorLayout mediaBottomSheetRoot;

  @NonNull
  public final ConstraintLayout mediaContentContainer;

  @NonNull
  public final QMUITabSegment mediaTab;

  @NonNull
  public final QMUIViewPager mediaViewpager;

  @NonNull
  public final View touchOutside;

  /**
   * The views arrive in this parameter order, and the concrete class fills them from fixed slots
   * of its mapped view array. Any change to this order must be matched in every subclass
   * constructor, or views are cast to the wrong fields.
   */
  protected MediaPickerTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaTextView mediaAlbums, LinearLayout mediaAlbumsLayout,
      RecyclerView mediaAlbumsRv, CoordinatorLayout mediaBottomSheetRoot,
      ConstraintLayout mediaContentContainer, QMUITabSegment mediaTab,
      QMUIViewPager mediaViewpager, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaAlbums = mediaAlbums;
    this.mediaAlbumsLayout = mediaAlbumsLayout;
    this.mediaAlbumsRv = mediaAlbumsRv;
    this.mediaBottomSheetRoot = mediaBottomSheetRoot;
    this.mediaContentContainer = mediaContentContainer;
    this.mediaTab = mediaTab;
    this.mediaViewpager = mediaViewpager;
    this.touchOutside = touchOutside;
  }

  @NonNull
  public static MediaPickerTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPickerTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id together with root and attachToRoot unchanged, and casts nothing
    // further because the helper is typed to this class.
    return ViewDataBinding.<MediaPickerTabFragmentBinding>inflateInternal(inflater, R.layout.media_picker_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MediaPickerTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPickerTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller is responsible for adding getRoot()
    // to a view tree.
    return ViewDataBinding.<MediaPickerTabFragmentBinding>inflateInternal(inflater, R.layout.media_picker_tab_fragment, null, false, component);
  }

  public static MediaPickerTabFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPickerTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from media_picker_tab_fragment, whose id is
    // passed here.
    return (MediaPickerTabFragmentBinding)bind(component, view, R.layout.media_picker_tab_fragment);
  }
}

/*
 * Declares the typed view holder for the contacts tab layout. Its seven public final fields give
 * direct access to the top bar, its container, a spacer, the tab segment, the view pager, the
 * empty view and the root constraint layout. The fields are filled only through the protected
 * constructor, which a subclass calls with views it has already located, so callers get an
 * instance from the static inflate and bind factories. Each shorter factory reads
 * DataBindingUtil's default component and delegates to a longer overload, and the longer ones hand
 * the busi_block_contacts_tab_fragment layout id to ViewDataBinding.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.selravo.R;
import com.selravo.common.view.emptyview.EmptyView;

public abstract class BusiBlockContactsTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUITopBarLayout commonTopBar;

  @NonNull
  public final EmptyView contactsEmptyView;

  @NonNull
  public final ConstraintLayout contactsRootLayout;

  @NonNull
  public final QMUITabSegment contactsTabSegment;

  @NonNull
  public final QMUIViewPager contactsViewPager;

  @NonNull
  public final Space space;

  @NonNull
  public final QMUILinearLayout topbarContainer;

  /**
   * The subclass passes each view already cast to its field type, and _localFieldCount goes to
   * ViewDataBinding; the Impl subclass passes 0. The fields are final, so once set here they
   * cannot be replaced.
   */
  protected BusiBlockContactsTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUITopBarLayout commonTopBar, EmptyView contactsEmptyView,
      ConstraintLayout contactsRootLayout, QMUITabSegment contactsTabSegment,
      QMUIViewPager contactsViewPager, Space space, QMUILinearLayout topbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopBar = commonTopBar;
    this.contactsEmptyView = contactsEmptyView;
    this.contactsRootLayout = contactsRootLayout;
    this.contactsTabSegment = contactsTabSegment;
    this.contactsViewPager = contactsViewPager;
    this.space = space;
    this.topbarContainer = topbarContainer;
  }

  @NonNull
  public static BusiBlockContactsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.busi_block_contacts_tab_fragment,
   *   root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static BusiBlockContactsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates busi_block_contacts_tab_fragment and returns the binding built for
    // it. The type argument is unchecked, so the layout id and this class must correspond.
    return ViewDataBinding.<BusiBlockContactsTabFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiBlockContactsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.busi_block_contacts_tab_fragment,
   *   null, false, component)
   */
  @Deprecated
  @NonNull
  public static BusiBlockContactsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiBlockContactsTabFragmentBinding>inflateInternal(inflater, R.layout.busi_block_contacts_tab_fragment, null, false, component);
  }

  @NonNull
  public static BusiBlockContactsTabFragmentBinding bind(@NonNull View view) {
    // Attaches to a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BusiBlockContactsTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id. The cast to this type holds only if
    // view is the root of busi_block_contacts_tab_fragment.
    return (BusiBlockContactsTabFragmentBinding)bind(component, view, R.layout.busi_block_contacts_tab_fragment);
  }
}

/*
 * Declares the typed data-binding handle for the account-edit layout. It exposes the photo lists
 * and tips, an about-me edit field, the scroll view, and a LinearLayout and TextView pair for each
 * profile attribute row, along with a bindable AccountEditViewModel. A subclass stores the view
 * model through the abstract setViewModel, and getViewModel reads it back. Every inflate and bind
 * overload passes this layout's resource id to ViewDataBinding, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIObservableScrollView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;
import com.selravo.business.account.viewmodel.AccountEditViewModel;

public abstract class BusiAccountEditFragmentBinding extends ViewDataBinding {
  /**
   * A QMUI text view that handles touches on spans within its text.
   */
  @NonNull
  public final QMUISpanTouchFixTextView editPhotoTipsText;

  /**
   * One of two RecyclerViews for photos. editPublicPhotoRv is the other, so code that fills one
   * list does not fill the other.
   */
  @NonNull
  public final RecyclerView editPrivatePhotoRv;

  @NonNull
  public final TextView editPrivatePhotoTips;

  @NonNull
  public final RecyclerView editPublicPhotoRv;

  @NonNull
  public final EditText userAboutMeEdit;

  @NonNull
  public final TextView userAboutMeGuide;

  /**
   * Each attribute row pairs a LinearLayout container with a TextView for its value. The pairs are
   * declared side by side, for example userBirthdayContainer with userBirthdayText, and
   * userSpotifyContainer with userSpotifyContent.
   */
  @NonNull
  public final LinearLayout userBirthdayContainer;

  @NonNull
  public final TextView userBirthdayText;

  @NonNull
  public final LinearLayout userBodyTypeContainer;

  @NonNull
  public final TextView userBodyTypeText;

  /**
   * A QMUI scroll view that reports scroll changes to listeners registered on it.
   */
  @NonNull
  public final QMUIObservableScrollView userEditScrollView;

  @NonNull
  public final LinearLayout userEducationContainer;

  @NonNull
  public final TextView userEducationText;

  @NonNull
  public final LinearLayout userEthnicityContainer;

  @NonNull
  public final TextView userEthnicityText;

  @NonNull
  public final LinearLayout userGenderContainer;

  @NonNull
  public final TextView userGenderText;

  @NonNull
  public final LinearLayout userHeightContainer;

  @NonNull
  public final TextView userHeightText;

  @NonNull
  public final LinearLayout userIncomeContainer;

  @NonNull
  public final TextView userIncomeText;

  @NonNull
  public final LinearLayout userIntentionContainer;

  @NonNull
  public final TextView userIntentionText;

  @NonNull
  public final LinearLayout userInterestsContainer;

  @NonNull
  public final TextView userInterestsText;

  @NonNull
  public final LinearLayout userOccupationContainer;

  @NonNull
  public final TextView userOccupationText;

  @NonNull
  public final LinearLayout userRelationshipContainer;

  @NonNull
  public final TextView userRelationshipText;

  @NonNull
  public final LinearLayout userSpotifyContainer;

  @NonNull
  public final TextView userSpotifyContent;

  @Bindable
  protected AccountEditViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots. The thirty-one
   * views are stored in the order the fields are declared.
   */
  protected BusiAccountEditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUISpanTouchFixTextView editPhotoTipsText,
      RecyclerView editPrivatePhotoRv, TextView editPrivatePhotoTips,
      RecyclerView editPublicPhotoRv, EditText userAboutMeEdit, TextView userAboutMeGuide,
      LinearLayout userBirthdayContainer, TextView userBirthdayText,
      LinearLayout userBodyTypeContainer, TextView userBodyTypeText,
      QMUIObservableScrollView userEditScrollView, LinearLayout userEducationContainer,
      TextView userEducationText, LinearLayout userEthnicityContainer, TextView userEthnicityText,
      LinearLayout userGenderContainer, TextView userGenderText, LinearLayout userHeightContainer,
      TextView userHeightText, LinearLayout userIncomeContainer, TextView userIncomeText,
      LinearLayout userIntentionContainer, TextView userIntentionText,
      LinearLayout userInterestsContainer, TextView userInterestsText,
      LinearLayout userOccupationContainer, TextView userOccupationText,
      LinearLayout userRelationshipContainer, TextView userRelationshipText,
      LinearLayout userSpotifyContainer, TextView userSpotifyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhotoTipsText = editPhotoTipsText;
    this.editPrivatePhotoRv = editPrivatePhotoRv;
    this.editPrivatePhotoTips = editPrivatePhotoTips;
    this.editPublicPhotoRv = editPublicPhotoRv;
    this.userAboutMeEdit = userAboutMeEdit;
    this.userAboutMeGuide = userAboutMeGuide;
    this.userBirthdayContainer = userBirthdayContainer;
    this.userBirthdayText = userBirthdayText;
    this.userBodyTypeContainer = userBodyTypeContainer;
    this.userBodyTypeText = userBodyTypeText;
    this.userEditScrollView = userEditScrollView;
    this.userEducationContainer = userEducationContainer;
    this.userEducationText = userEducationText;
    this.userEthnicityContainer = userEthnicityContainer;
    this.userEthnicityText = userEthnicityText;
    this.userGenderContainer = userGenderContainer;
    this.userGenderText = userGenderText;
    this.userHeightContainer = userHeightContainer;
    this.userHeightText = userHeightText;
    this.userIncomeContainer = userIncomeContainer;
    this.userIncomeText = userIncomeText;
    this.userIntentionContainer = userIntentionContainer;
    this.userIntentionText = userIntentionText;
    this.userInterestsContainer = userInterestsContainer;
    this.userInterestsText = userInterestsText;
    this.userOccupationContainer = userOccupationContainer;
    this.userOccupationText = userOccupationText;
    this.userRelationshipContainer = userRelationshipContainer;
    this.userRelationshipText = userRelationshipText;
    this.userSpotifyContainer = userSpotifyContainer;
    this.userSpotifyContent = userSpotifyContent;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel. A null value is
   * allowed.
   */
  public abstract void setViewModel(@Nullable AccountEditViewModel viewModel);

  @Nullable
  public AccountEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusiAccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusiAccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiAccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the edit layout under root, adding it to root when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<BusiAccountEditFragmentBinding>inflateInternal(inflater, R.layout.busi_account_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusiAccountEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiAccountEditFragmentBinding>inflateInternal(inflater, R.layout.busi_account_edit_fragment, null, false, component);
  }

  public static BusiAccountEditFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiAccountEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id on the given view. The cast assumes the view was
    // inflated from the edit layout.
    return (BusiAccountEditFragmentBinding)bind(component, view, R.layout.busi_account_edit_fragment);
  }
}

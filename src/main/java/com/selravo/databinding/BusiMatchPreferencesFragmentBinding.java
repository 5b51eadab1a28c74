/*
 * Declares the data-binding type for the match preferences screen, holding a final reference to
 * each bound view plus a bindable PreferencesViewModel. A concrete subclass supplies setViewModel.
 * Instances come from ViewDataBinding's inflateInternal or bind, which pick the class registered
 * for R.layout.busi_match_preferences_fragment; the static helpers here only add the default
 * binding component and that layout id. Most rows share a container, title text, values text and
 * arrow icon, while the age, distance and photo-verified rows carry switches and seek bars
 * instead.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIObservableScrollView;
import com.selravo.R;
import com.selravo.business.match.view.RangeSeekbar;
import com.selravo.business.match.view.Seekbar;
import com.selravo.business.match.viewmodel.PreferencesViewModel;
import com.selravo.common.view.CupertinoSwitch;

public abstract class BusiMatchPreferencesFragmentBinding extends ViewDataBinding {
  /**
   * The age-range row has no container or arrow. It has only a RangeSeekbar, a CupertinoSwitch, a
   * title and a value text.
   */
  @NonNull
  public final RangeSeekbar preferencesAgeRangeRsb;

  @NonNull
  public final CupertinoSwitch preferencesAgeRangeSwitch;

  @NonNull
  public final TextView preferencesAgeRangeTitleText;

  @NonNull
  public final TextView preferencesAgeRangeValueText;

  /**
   * The body-type row has the shape shared by the ethnicity, height, intention, interests and
   * last-online rows: a QMUIRelativeLayout container with a title, a values text and an arrow
   * ImageView.
   */
  @NonNull
  public final ImageView preferencesBodyTypeArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesBodyTypeContainer;

  @NonNull
  public final TextView preferencesBodyTypeTitleText;

  @NonNull
  public final TextView preferencesBodyTypeValuesText;

  /**
   * The distance row uses a single Seekbar instead of the RangeSeekbar of the age row, plus a
   * switch, a title and a value text.
   */
  @NonNull
  public final CupertinoSwitch preferencesDistanceRangeSwitch;

  @NonNull
  public final Seekbar preferencesDistanceRsb;

  @NonNull
  public final TextView preferencesDistanceTitleText;

  @NonNull
  public final TextView preferencesDistanceValueText;

  /**
   * Exposed only as a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View preferencesDividerView;

  @NonNull
  public final ImageView preferencesEthnicityArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesEthnicityContainer;

  @NonNull
  public final TextView preferencesEthnicityTitleText;

  @NonNull
  public final TextView preferencesEthnicityValuesText;

  @NonNull
  public final ImageView preferencesHeightArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesHeightContainer;

  @NonNull
  public final TextView preferencesHeightTitleText;

  @NonNull
  public final TextView preferencesHeightValuesText;

  @NonNull
  public final ImageView preferencesIntentionArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesIntentionContainer;

  @NonNull
  public final TextView preferencesIntentionTitleText;

  @NonNull
  public final TextView preferencesIntentionValuesText;

  @NonNull
  public final ImageView preferencesInterestedInArrowIv;

  /**
   * This container is a plain RelativeLayout rather than a QMUIRelativeLayout, so QMUI layout
   * methods cannot be called on it. The location container is typed the same way.
   */
  @NonNull
  public final RelativeLayout preferencesInterestedInContainer;

  @NonNull
  public final TextView preferencesInterestedInTitleText;

  @NonNull
  public final TextView preferencesInterestedInValuesText;

  @NonNull
  public final ImageView preferencesInterestsArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesInterestsContainer;

  @NonNull
  public final TextView preferencesInterestsTitleText;

  @NonNull
  public final TextView preferencesInterestsValuesText;

  @NonNull
  public final ImageView preferencesLastOnlineArrowIv;

  @NonNull
  public final QMUIRelativeLayout preferencesLastOnlineContainer;

  @NonNull
  public final TextView preferencesLastOnlineTitleText;

  @NonNull
  public final TextView preferencesLastOnlineValuesText;

  @NonNull
  public final ImageView preferencesLocationArrowIv;

  @NonNull
  public final RelativeLayout preferencesLocationContainer;

  @NonNull
  public final TextView preferencesLocationTitleText;

  @NonNull
  public final TextView preferencesLocationValuesText;

  /**
   * The photo-verified row has only a switch and a title, with no value text.
   */
  @NonNull
  public final CupertinoSwitch preferencesPhotoVerifiedSwitch;

  @NonNull
  public final TextView preferencesPhotoVerifiedTitleText;

  /**
   * A QMUI observable variant of ScrollView that holds the rows and can report scroll changes to
   * listeners.
   */
  @NonNull
  public final QMUIObservableScrollView scrollView;

  @Bindable
  protected PreferencesViewModel mViewModel;

  /**
   * Each view is stored exactly as the subclass extracted it. _localFieldCount tells
   * ViewDataBinding how many observable slots, such as LiveData read by binding expressions, to
   * allocate for change tracking.
   */
  protected BusiMatchPreferencesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RangeSeekbar preferencesAgeRangeRsb,
      CupertinoSwitch preferencesAgeRangeSwitch, TextView preferencesAgeRangeTitleText,
      TextView preferencesAgeRangeValueText, ImageView preferencesBodyTypeArrowIv,
      QMUIRelativeLayout preferencesBodyTypeContainer, TextView preferencesBodyTypeTitleText,
      TextView preferencesBodyTypeValuesText, CupertinoSwitch preferencesDistanceRangeSwitch,
      Seekbar preferencesDistanceRsb, TextView preferencesDistanceTitleText,
      TextView preferencesDistanceValueText, View preferencesDividerView,
      ImageView preferencesEthnicityArrowIv, QMUIRelativeLayout preferencesEthnicityContainer,
      TextView preferencesEthnicityTitleText, TextView preferencesEthnicityValuesText,
      ImageView preferencesHeightArrowIv, QMUIRelativeLayout preferencesHeightContainer,
      TextView preferencesHeightTitleText, TextView preferencesHeightValuesText,
      ImageView preferencesIntentionArrowIv, QMUIRelativeLayout preferencesIntentionContainer,
      TextView preferencesIntentionTitleText, TextView preferencesIntentionValuesText,
      ImageView preferencesInterestedInArrowIv, RelativeLayout preferencesInterestedInContainer,
      TextView preferencesInterestedInTitleText, TextView preferencesInterestedInValuesText,
      ImageView preferencesInterestsArrowIv, QMUIRelativeLayout preferencesInterestsContainer,
      TextView preferencesInterestsTitleText, TextView preferencesInterestsValuesText,
      ImageView preferencesLastOnlineArrowIv, QMUIRelativeLayout preferencesLastOnlineContainer,
      TextView preferencesLastOnlineTitleText, TextView preferencesLastOnlineValuesText,
      ImageView preferencesLocationArrowIv, RelativeLayout preferencesLocationContainer,
      TextView preferencesLocationTitleText, TextView preferencesLocationValuesText,
      CupertinoSwitch preferencesPhotoVerifiedSwitch, TextView preferencesPhotoVerifiedTitleText,
      QMUIObservableScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferencesAgeRangeRsb = preferencesAgeRangeRsb;
    this.preferencesAgeRangeSwitch = preferencesAgeRangeSwitch;
    this.preferencesAgeRangeTitleText = preferencesAgeRangeTitleText;
    this.preferencesAgeRangeValueText = preferencesAgeRangeValueText;
    this.preferencesBodyTypeArrowIv = preferencesBodyTypeArrowIv;
    this.preferencesBodyTypeContainer = preferencesBodyTypeContainer;
    this.preferencesBodyTypeTitleText = preferencesBodyTypeTitleText;
    this.preferencesBodyTypeValuesText = preferencesBodyTypeValuesText;
    this.preferencesDistanceRangeSwitch = preferencesDistanceRangeSwitch;
    this.preferencesDistanceRsb = preferencesDistanceRsb;
    this.preferencesDistanceTitleText = preferencesDistanceTitleText;
    this.preferencesDistanceValueText = preferencesDistanceValueText;
    this.preferencesDividerView = preferencesDividerView;
    this.preferencesEthnicityArrowIv = preferencesEthnicityArrowIv;
    this.preferencesEthnicityContainer = preferencesEthnicityContainer;
    this.preferencesEthnicityTitleText = preferencesEthnicityTitleText;
    this.preferencesEthnicityValuesText = preferencesEthnicityValuesText;
    this.preferencesHeightArrowIv = preferencesHeightArrowIv;
    this.preferencesHeightContainer = preferencesHeightContainer;
    this.preferencesHeightTitleText = preferencesHeightTitleText;
    this.preferencesHeightValuesText = preferencesHeightValuesText;
    this.preferencesIntentionArrowIv = preferencesIntentionArrowIv;
    this.preferencesIntentionContainer = preferencesIntentionContainer;
    this.preferencesIntentionTitleText = preferencesIntentionTitleText;
    this.preferencesIntentionValuesText = preferencesIntentionValuesText;
    this.preferencesInterestedInArrowIv = preferencesInterestedInArrowIv;
    this.preferencesInterestedInContainer = preferencesInterestedInContainer;
    this.preferencesInterestedInTitleText = preferencesInterestedInTitleText;
    this.preferencesInterestedInValuesText = preferencesInterestedInValuesText;
    this.preferencesInterestsArrowIv = preferencesInterestsArrowIv;
    this.preferencesInterestsContainer = preferencesInterestsContainer;
    this.preferencesInterestsTitleText = preferencesInterestsTitleText;
    this.preferencesInterestsValuesText = preferencesInterestsValuesText;
    this.preferencesLastOnlineArrowIv = preferencesLastOnlineArrowIv;
    this.preferencesLastOnlineContainer = preferencesLastOnlineContainer;
    this.preferencesLastOnlineTitleText = preferencesLastOnlineTitleText;
    this.preferencesLastOnlineValuesText = preferencesLastOnlineValuesText;
    this.preferencesLocationArrowIv = preferencesLocationArrowIv;
    this.preferencesLocationContainer = preferencesLocationContainer;
    this.preferencesLocationTitleText = preferencesLocationTitleText;
    this.preferencesLocationValuesText = preferencesLocationValuesText;
    this.preferencesPhotoVerifiedSwitch = preferencesPhotoVerifiedSwitch;
    this.preferencesPhotoVerifiedTitleText = preferencesPhotoVerifiedTitleText;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, because storing the model, marking bindings dirty and requesting a rebind are done
   * by the concrete binding. Passing null clears the model.
   */
  public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, so it is null before the first call or after null
   * was passed.
   */
  public PreferencesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater semantics: with attachToRoot false, root only supplies layout params.
   * Uses DataBindingUtil's default component, which stays null unless one was installed.
   */
  @NonNull
  public static BusiMatchPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout's id. The result is the concrete subclass
   * registered for that layout, typed as this abstract class.
   */
  @NonNull
  @Deprecated
  public static BusiMatchPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusiMatchPreferencesFragmentBinding>inflateInternal(inflater, R.layout.busi_match_preferences_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BusiMatchPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiMatchPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusiMatchPreferencesFragmentBinding>inflateInternal(inflater, R.layout.busi_match_preferences_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static BusiMatchPreferencesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the binding class is resolved from
   * R.layout.busi_match_preferences_fragment, so view must come from that layout.
   */
  @NonNull
  @Deprecated
  public static BusiMatchPreferencesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BusiMatchPreferencesFragmentBinding)bind(component, view, R.layout.busi_match_preferences_fragment);
  }
}

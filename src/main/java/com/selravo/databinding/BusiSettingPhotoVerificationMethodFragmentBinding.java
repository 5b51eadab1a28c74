/*
 * Declares the view handles of the photo verification method layout: two option areas, their
 * texts, a select icon and a privacy-policy text. Static factories either inflate that layout or
 * bind an existing view of it, and both paths return the concrete binding for the layout.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

/**
 * Holds no bindable variables, only the view references that the concrete binding passes in.
 */
public abstract class BusiSettingPhotoVerificationMethodFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout facialRecognitionLayout;

  @NonNull
  public final TextView facialRecognitionText;

  @NonNull
  public final TextView humanReviewDescText;

  @NonNull
  public final ConstraintLayout humanReviewLayout;

  @NonNull
  public final ImageView humanReviewSelectIv;

  @NonNull
  public final TextView humanReviewText;

  @NonNull
  public final TextView viewPrivacyPolicy;

  /**
   * The argument order must match the casts in the concrete constructor; _localFieldCount is the
   * number of observed fields.
   */
  protected BusiSettingPhotoVerificationMethodFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout facialRecognitionLayout,
      TextView facialRecognitionText, TextView humanReviewDescText,
      ConstraintLayout humanReviewLayout, ImageView humanReviewSelectIv, TextView humanReviewText,
      TextView viewPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facialRecognitionLayout = facialRecognitionLayout;
    this.facialRecognitionText = facialRecognitionText;
    this.humanReviewDescText = humanReviewDescText;
    this.humanReviewLayout = humanReviewLayout;
    this.humanReviewSelectIv = humanReviewSelectIv;
    this.humanReviewText = humanReviewText;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
  }

  @NonNull
  public static BusiSettingPhotoVerificationMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingPhotoVerificationMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<BusiSettingPhotoVerificationMethodFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_photo_verification_method_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusiSettingPhotoVerificationMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusiSettingPhotoVerificationMethodFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout parameters.
    return ViewDataBinding.<BusiSettingPhotoVerificationMethodFragmentBinding>inflateInternal(inflater, R.layout.busi_setting_photo_verification_method_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout for the lookup to return this binding type.
   */
  public static BusiSettingPhotoVerificationMethodFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusiSettingPhotoVerificationMethodFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the layout id, then casts it to this type.
    return (BusiSettingPhotoVerificationMethodFragmentBinding)bind(component, view, R.layout.busi_setting_photo_verification_method_fragment);
  }
}

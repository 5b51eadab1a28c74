/*
 * Holds the eight views of a splash layout rooted in a ConstraintLayout: a progress bar, a start
 * button, logo, slogan and background images, a guideline, a terms text and a welcome text.
 * Callers either inflate the layout, optionally adding it to a parent, or bind an existing root.
 * Both paths end in bind, which finds every child by id, casts it to its expected type and passes
 * them all to the private constructor. A missing child makes bind throw NullPointerException
 * naming its resource, so a returned binding always has every field set.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.R;

public final class BusiSplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loginLoadingProgress;

  @NonNull
  public final QMUIButton loginStartBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final ImageView slogan;

  @NonNull
  public final ImageView splashBgImg;

  @NonNull
  public final QMUISpanTouchFixTextView termsOrPrivateText;

  @NonNull
  public final TextView welcomeText;

  private BusiSplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loginLoadingProgress, @NonNull QMUIButton loginStartBtn,
      @NonNull ImageView logo, @NonNull Guideline logoGuideline, @NonNull ImageView slogan,
      @NonNull ImageView splashBgImg, @NonNull QMUISpanTouchFixTextView termsOrPrivateText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.loginLoadingProgress = loginLoadingProgress;
    this.loginStartBtn = loginStartBtn;
    this.logo = logo;
    this.logoGuideline = logoGuideline;
    this.slogan = slogan;
    this.splashBgImg = splashBgImg;
    this.termsOrPrivateText = termsOrPrivateText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind gets the layout root. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.busi_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiSplashActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out with its id kept, so
    // only that one is reported and the rest are not checked.
    missingId: {
      id = R.id.login_loading_progress;
      ProgressBar loginLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingProgress == null) {
        break missingId;
      }

      id = R.id.login_start_btn;
      QMUIButton loginStartBtn = (QMUIButton) ViewBindings.findChildViewById(rootView, id);
      if (loginStartBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_guideline;
      // The guideline is looked up like any visible child, so the layout must contain it as well.
      Guideline logoGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.slogan;
      ImageView slogan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.splash_bg_img;
      ImageView splashBgImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashBgImg == null) {
        break missingId;
      }

      id = R.id.terms_or_private_text;
      // A plain cast: if the view with this id is not a QMUISpanTouchFixTextView,
      // ClassCastException is thrown instead of the missing-view error.
      QMUISpanTouchFixTextView termsOrPrivateText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOrPrivateText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new BusiSplashActivityBinding((ConstraintLayout) rootView, loginLoadingProgress,
          loginStartBtn, logo, logoGuideline, slogan, splashBgImg, termsOrPrivateText,
          welcomeText);
    }
    // Resolves the id recorded at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

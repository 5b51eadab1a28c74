/*
 * View binding for the busi_dialog_about_me_guide layout, whose root is a QMUILinearLayout holding
 * one required back button. inflate first inflates the layout detached and then, if asked, adds it
 * to the parent. bind then finds the button by id and throws NullPointerException naming that id
 * if the button is absent.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.selravo.R;

public final class BusiDialogAboutMeGuideBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton btnBack;

  private BusiDialogAboutMeGuideBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIAlphaImageButton btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusiDialogAboutMeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusiDialogAboutMeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.busi_dialog_about_me_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusiDialogAboutMeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the resource id that was not
    // found.
    missingId: {
      id = R.id.btn_back;
      QMUIAlphaImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUILinearLayout.
      return new BusiDialogAboutMeGuideBinding((QMUILinearLayout) rootView, btnBack);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

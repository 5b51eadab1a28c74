/*
 * Turns the common_profile_detail_content_view layout into typed references to its views. The
 * layout has a ConstraintLayout root holding name, distance, last-seen, about-me, details,
 * interests and Spotify sections, two buttons, dividers and a spacer. Both inflate overloads end
 * in bind, and a caller may also call bind directly on a tree it already has. bind resolves all 24
 * child ids in a fixed order and constructs the binding only after every lookup has succeeded. Its
 * fields are final, so a binding keeps pointing at the same view objects for its whole lifetime.
 */
package com.selravo.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.selravo.api.R;

/**
 * Holds one final reference per required child view. The constructor is private, so instances come
 * only from bind, and every field is non-null once an instance exists.
 */
public final class CommonProfileDetailContentViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object bind received, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileCommentIv;

  @NonNull
  public final QMUISpanTouchFixTextView profileCommentText;

  @NonNull
  public final TextView profileContentAboutMeContentText;

  @NonNull
  public final QMUIAlphaImageButton profileContentAboutMeNoteIcon;

  @NonNull
  public final TextView profileContentAboutMeTitleText;

  /**
   * The three RecyclerView fields for details, interests and Spotify are only located here. This
   * class attaches no adapter or layout manager to them.
   */
  @NonNull
  public final RecyclerView profileContentDetailsRv;

  @NonNull
  public final TextView profileContentDetailsTitleText;

  @NonNull
  public final LinearLayout profileContentDistanceContainer;

  @NonNull
  public final QMUISpanTouchFixTextView profileContentDistanceText;

  /**
   * profileContentDivider and profileNameDivider are typed as plain View, so bind accepts any view
   * class under those ids.
   */
  @NonNull
  public final View profileContentDivider;

  @NonNull
  public final RecyclerView profileContentInterestsRv;

  @NonNull
  public final TextView profileContentInterestsTitleText;

  @NonNull
  public final QMUIFontFitTextView profileContentNameText;

  @NonNull
  public final LinearLayout profileContentSeenContainer;

  @NonNull
  public final QMUISpanTouchFixTextView profileContentSeenText;

  @NonNull
  public final QMUIAlphaButton profileContentShareProfileBtn;

  @NonNull
  public final TextView profileContentSpotifyBothDesc;

  @NonNull
  public final QMUILinearLayout profileContentSpotifyContainer;

  @NonNull
  public final QMUIRadiusImageView2 profileContentSpotifyIcon;

  @NonNull
  public final RecyclerView profileContentSpotifyRv;

  @NonNull
  public final TextView profileContentSpotifyTitleText;

  @NonNull
  public final QMUIAlphaButton profileContentUserActionBtn;

  @NonNull
  public final View profileNameDivider;

  /**
   * Typed as android.widget.Space, which takes up size in the layout but draws nothing.
   */
  @NonNull
  public final Space profileSpace;

  private CommonProfileDetailContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileCommentIv, @NonNull QMUISpanTouchFixTextView profileCommentText,
      @NonNull TextView profileContentAboutMeContentText,
      @NonNull QMUIAlphaImageButton profileContentAboutMeNoteIcon,
      @NonNull TextView profileContentAboutMeTitleText, @NonNull RecyclerView profileContentDetailsRv,
      @NonNull TextView profileContentDetailsTitleText,
      @NonNull LinearLayout profileContentDistanceContainer,
      @NonNull QMUISpanTouchFixTextView profileContentDistanceText,
      @NonNull View profileContentDivider, @NonNull RecyclerView profileContentInterestsRv,
      @NonNull TextView profileContentInterestsTitleText,
      @NonNull QMUIFontFitTextView profileContentNameText,
      @NonNull LinearLayout profileContentSeenContainer,
      @NonNull QMUISpanTouchFixTextView profileContentSeenText,
      @NonNull QMUIAlphaButton profileContentShareProfileBtn,
      @NonNull TextView profileContentSpotifyBothDesc,
      @NonNull QMUILinearLayout profileContentSpotifyContainer,
      @NonNull QMUIRadiusImageView2 profileContentSpotifyIcon,
      @NonNull RecyclerView profileContentSpotifyRv, @NonNull TextView profileContentSpotifyTitleText,
      @NonNull QMUIAlphaButton profileContentUserActionBtn, @NonNull View profileNameDivider,
      @NonNull Space profileSpace) {
    // These assignments only copy references. No listeners, text or visibility are set here, so
    // the views keep whatever state the layout resource gave them until a caller changes them.
    this.rootView = rootView;
    this.profileCommentIv = profileCommentIv;
    this.profileCommentText = profileCommentText;
    this.profileContentAboutMeContentText = profileContentAboutMeContentText;
    this.profileContentAboutMeNoteIcon = profileContentAboutMeNoteIcon;
    this.profileContentAboutMeTitleText = profileContentAboutMeTitleText;
    this.profileContentDetailsRv = profileContentDetailsRv;
    this.profileContentDetailsTitleText = profileContentDetailsTitleText;
    this.profileContentDistanceContainer = profileContentDistanceContainer;
    this.profileContentDistanceText = profileContentDistanceText;
    this.profileContentDivider = profileContentDivider;
    this.profileContentInterestsRv = profileContentInterestsRv;
    this.profileContentInterestsTitleText = profileContentInterestsTitleText;
    this.profileContentNameText = profileContentNameText;
    this.profileContentSeenContainer = profileContentSeenContainer;
    this.profileContentSeenText = profileContentSeenText;
    this.profileContentShareProfileBtn = profileContentShareProfileBtn;
    this.profileContentSpotifyBothDesc = profileContentSpotifyBothDesc;
    this.profileContentSpotifyContainer = profileContentSpotifyContainer;
    this.profileContentSpotifyIcon = profileContentSpotifyIcon;
    this.profileContentSpotifyRv = profileContentSpotifyRv;
    this.profileContentSpotifyTitleText = profileContentSpotifyTitleText;
    this.profileContentUserActionBtn = profileContentUserActionBtn;
    this.profileNameDivider = profileNameDivider;
    this.profileSpace = profileSpace;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout that bind received, so the whole
   * content section can be placed as one view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root comes back detached, and LayoutInflater has
   * no parent from which to derive its layout params.
   */
  @NonNull
  public static CommonProfileDetailContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * throws a NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static CommonProfileDetailContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params of the parent's type
    // without adding the view yet. Attaching separately below means bind always receives the
    // layout's own root, because inflate with true would return parent instead.
    View root = inflater.inflate(R.layout.common_profile_detail_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an id is missing the exception is thrown while the
    // view may already be attached to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing all the required ids, whether it
   * came from inflate or from elsewhere. A root of another ViewGroup type that still holds every
   * id passes all lookups and then fails the final cast with ClassCastException.
   */
  @NonNull
  public static CommonProfileDetailContentViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labelled block takes the place of an error flag. Every failed lookup jumps past the
    // return to the throw below, and the block can only finish normally through the return of a
    // fully built binding.
    missingId: {
      id = R.id.profile_comment_iv;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view with this id but an incompatible class throws
      // ClassCastException instead of producing null.
      ImageView profileCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (profileCommentIv == null) {
        break missingId;
      }

      // Example: if profile_comment_iv is found but profile_comment_text is absent, the break
      // fires here with id still set to profile_comment_text. The remaining 22 lookups are
      // skipped, and the exception names that id.
      id = R.id.profile_comment_text;
      QMUISpanTouchFixTextView profileCommentText = ViewBindings.findChildViewById(rootView, id);
      if (profileCommentText == null) {
        break missingId;
      }

      id = R.id.profile_content_about_me_content_text;
      TextView profileContentAboutMeContentText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentAboutMeContentText == null) {
        break missingId;
      }

      id = R.id.profile_content_about_me_note_icon;
      QMUIAlphaImageButton profileContentAboutMeNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileContentAboutMeNoteIcon == null) {
        break missingId;
      }

      id = R.id.profile_content_about_me_title_text;
      TextView profileContentAboutMeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentAboutMeTitleText == null) {
        break missingId;
      }

      // Lookups run in order of resource name. If several views are absent, only the first missing
      // one in that order is reported.
      id = R.id.profile_content_details_rv;
      RecyclerView profileContentDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (profileContentDetailsRv == null) {
        break missingId;
      }

      id = R.id.profile_content_details_title_text;
      TextView profileContentDetailsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentDetailsTitleText == null) {
        break missingId;
      }

      id = R.id.profile_content_distance_container;
      LinearLayout profileContentDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContentDistanceContainer == null) {
        break missingId;
      }

      id = R.id.profile_content_distance_text;
      QMUISpanTouchFixTextView profileContentDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentDistanceText == null) {
        break missingId;
      }

      id = R.id.profile_content_divider;
      View profileContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileContentDivider == null) {
        break missingId;
      }

      id = R.id.profile_content_interests_rv;
      RecyclerView profileContentInterestsRv = ViewBindings.findChildViewById(rootView, id);
      if (profileContentInterestsRv == null) {
        break missingId;
      }

      id = R.id.profile_content_interests_title_text;
      TextView profileContentInterestsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentInterestsTitleText == null) {
        break missingId;
      }

      id = R.id.profile_content_name_text;
      QMUIFontFitTextView profileContentNameText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentNameText == null) {
        break missingId;
      }

      id = R.id.profile_content_seen_container;
      LinearLayout profileContentSeenContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSeenContainer == null) {
        break missingId;
      }

      id = R.id.profile_content_seen_text;
      QMUISpanTouchFixTextView profileContentSeenText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSeenText == null) {
        break missingId;
      }

      id = R.id.profile_content_share_profile_btn;
      QMUIAlphaButton profileContentShareProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileContentShareProfileBtn == null) {
        break missingId;
      }

      id = R.id.profile_content_spotify_both_desc;
      TextView profileContentSpotifyBothDesc = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSpotifyBothDesc == null) {
        break missingId;
      }

      id = R.id.profile_content_spotify_container;
      QMUILinearLayout profileContentSpotifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSpotifyContainer == null) {
        break missingId;
      }

      id = R.id.profile_content_spotify_icon;
      QMUIRadiusImageView2 profileContentSpotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSpotifyIcon == null) {
        break missingId;
      }

      id = R.id.profile_content_spotify_rv;
      RecyclerView profileContentSpotifyRv = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSpotifyRv == null) {
        break missingId;
      }

      id = R.id.profile_content_spotify_title_text;
      TextView profileContentSpotifyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileContentSpotifyTitleText == null) {
        break missingId;
      }

      id = R.id.profile_content_user_action_btn;
      QMUIAlphaButton profileContentUserActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileContentUserActionBtn == null) {
        break missingId;
      }

      id = R.id.profile_name_divider;
      View profileNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileNameDivider == null) {
        break missingId;
      }

      id = R.id.profile_space;
      Space profileSpace = ViewBindings.findChildViewById(rootView, id);
      if (profileSpace == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The cast to ConstraintLayout is the one check
      // bind makes on the root itself.
      return new CommonProfileDetailContentViewBinding((ConstraintLayout) rootView, profileCommentIv,
          profileCommentText, profileContentAboutMeContentText, profileContentAboutMeNoteIcon,
          profileContentAboutMeTitleText, profileContentDetailsRv, profileContentDetailsTitleText,
          profileContentDistanceContainer, profileContentDistanceText, profileContentDivider,
          profileContentInterestsRv, profileContentInterestsTitleText, profileContentNameText,
          profileContentSeenContainer, profileContentSeenText, profileContentShareProfileBtn,
          profileContentSpotifyBothDesc, profileContentSpotifyContainer, profileContentSpotifyIcon,
          profileContentSpotifyRv, profileContentSpotifyTitleText, profileContentUserActionBtn,
          profileNameDivider, profileSpace);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever the block is left by a break, so a caller never receives a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

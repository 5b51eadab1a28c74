/*
 * Holds typed references to the nine child views of the busi_feed_notice_item layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every required child by id in a fixed order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * Nothing changes after construction.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.selravo.R;

public final class BusiFeedNoticeItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 feedAvatarImage;

    @NonNull
    public final FrameLayout feedContentContainer;

    @NonNull
    public final View feedDivider;

    @NonNull
    public final QMUIRadiusImageView2 feedImage;

    @NonNull
    public final ImageView feedLikeImg;

    @NonNull
    public final TextView feedLikeTimeText;

    @NonNull
    public final TextView feedText;

    @NonNull
    public final TextView feedUsernameText;

    @NonNull
    public final ImageView feedVideoFlag;

    private BusiFeedNoticeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRadiusImageView2 feedAvatarImage,
            @NonNull FrameLayout feedContentContainer, @NonNull View feedDivider,
            @NonNull QMUIRadiusImageView2 feedImage, @NonNull ImageView feedLikeImg,
            @NonNull TextView feedLikeTimeText, @NonNull TextView feedText,
            @NonNull TextView feedUsernameText, @NonNull ImageView feedVideoFlag) {
        this.rootView = rootView;
        this.feedAvatarImage = feedAvatarImage;
        this.feedContentContainer = feedContentContainer;
        this.feedDivider = feedDivider;
        this.feedImage = feedImage;
        this.feedLikeImg = feedLikeImg;
        this.feedLikeTimeText = feedLikeTimeText;
        this.feedText = feedText;
        this.feedUsernameText = feedUsernameText;
        this.feedVideoFlag = feedVideoFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static BusiFeedNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiFeedNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, while attaching is
        // done separately below with addView.
        View root = inflater.inflate(R.layout.busi_feed_notice_item, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiFeedNoticeItemBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below and skips the
        // remaining lookups; for example, if feed_image is absent, the four ids after it are never
        // searched.
        missingId: {
            id = R.id.feed_avatar_image;
            QMUIRadiusImageView2 feedAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (feedAvatarImage == null) {
                break missingId;
            }

            id = R.id.feed_content_container;
            FrameLayout feedContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedContentContainer == null) {
                break missingId;
            }

            id = R.id.feed_divider;
            View feedDivider = ViewBindings.findChildViewById(rootView, id);
            if (feedDivider == null) {
                break missingId;
            }

            id = R.id.feed_image;
            QMUIRadiusImageView2 feedImage = ViewBindings.findChildViewById(rootView, id);
            if (feedImage == null) {
                break missingId;
            }

            id = R.id.feed_like_img;
            ImageView feedLikeImg = ViewBindings.findChildViewById(rootView, id);
            if (feedLikeImg == null) {
                break missingId;
            }

            id = R.id.feed_like_time_text;
            TextView feedLikeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (feedLikeTimeText == null) {
                break missingId;
            }

            id = R.id.feed_text;
            TextView feedText = ViewBindings.findChildViewById(rootView, id);
            if (feedText == null) {
                break missingId;
            }

            id = R.id.feed_username_text;
            TextView feedUsernameText = ViewBindings.findChildViewById(rootView, id);
            if (feedUsernameText == null) {
                break missingId;
            }

            id = R.id.feed_video_flag;
            ImageView feedVideoFlag = ViewBindings.findChildViewById(rootView, id);
            if (feedVideoFlag == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new BusiFeedNoticeItemBinding((ConstraintLayout) rootView, feedAvatarImage,
                    feedContentContainer, feedDivider, feedImage, feedLikeImg, feedLikeTimeText,
                    feedText, feedUsernameText, feedVideoFlag);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

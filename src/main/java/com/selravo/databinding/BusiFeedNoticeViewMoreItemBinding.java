/*
 * Holds the end text, progress bar and view-more text of the busi_feed_notice_view_more_item
 * layout, under a ConstraintLayout root. inflate inflates the layout and hands the root to bind.
 * bind finds the three children by id and builds the binding, or throws a NullPointerException
 * naming the first one that is missing.
 */
package com.selravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selravo.R;

public final class BusiFeedNoticeViewMoreItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView feedEndText;

    @NonNull
    public final ProgressBar feedProgress;

    @NonNull
    public final TextView feedViewMoreText;

    private BusiFeedNoticeViewMoreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView feedEndText, @NonNull ProgressBar feedProgress,
            @NonNull TextView feedViewMoreText) {
        this.rootView = rootView;
        this.feedEndText = feedEndText;
        this.feedProgress = feedProgress;
        this.feedViewMoreText = feedViewMoreText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusiFeedNoticeViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusiFeedNoticeViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the parent only supplies layout params;
        // addView below attaches it when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.busi_feed_notice_view_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusiFeedNoticeViewMoreItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the message after the block names the view that
        // is missing.
        int id;
        // A null lookup breaks out here and skips the rest; the lookups run in the order end text,
        // progress bar, view-more text.
        missingId: {
            id = R.id.feed_end_text;
            TextView feedEndText = ViewBindings.findChildViewById(rootView, id);
            if (feedEndText == null) {
                break missingId;
            }

            id = R.id.feed_progress;
            ProgressBar feedProgress = ViewBindings.findChildViewById(rootView, id);
            if (feedProgress == null) {
                break missingId;
            }

            id = R.id.feed_view_more_text;
            TextView feedViewMoreText = ViewBindings.findChildViewById(rootView, id);
            if (feedViewMoreText == null) {
                break missingId;
            }

            // All three views were found; the root must be a ConstraintLayout or the cast fails.
            return new BusiFeedNoticeViewMoreItemBinding((ConstraintLayout) rootView, feedEndText,
                    feedProgress, feedViewMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

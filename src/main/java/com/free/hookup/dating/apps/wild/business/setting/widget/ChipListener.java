package com.free.hookup.dating.apps.wild.business.setting.widget;

import android.widget.CheckedTextView;

/** Told about taps on the chips of a {@link WTChipCloud}. */
public interface ChipListener {

    /** A chip was checked or unchecked; userClick is false when the cloud changed it itself. */
    void chipCheckedChange(CheckedTextView textView, int index, boolean checked, boolean userClick);

    /** Returning true stops the tap: the chip keeps its state and no change is reported. */
    boolean chipClickIntercept(CheckedTextView textView, int index, boolean checked, boolean userClick);
}

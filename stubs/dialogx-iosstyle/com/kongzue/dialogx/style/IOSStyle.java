// Stand-in for DialogX's iOS style (com.kongzue.dialogx.style:DialogXIOSStyle, not served by any
// registry): a DialogXStyle with iOS button order (cancel left, OK right, others between, each
// separated by a thin line). It has no layouts of its own, so DialogX draws its default dialogs and
// wait tips with this order.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class IOSStyle extends DialogXStyle {

    public IOSStyle() {
    }

    @Override
    public int[] horizontalButtonOrder() {
        return new int[]{BUTTON_CANCEL, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_OK};
    }

    @Override
    public int[] verticalButtonOrder() {
        return new int[]{BUTTON_OK, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_CANCEL};
    }

    @Override
    public int splitWidthPx() {
        return 1;
    }

    @Override
    public int splitColorRes(boolean light) {
        return light ? android.R.color.darker_gray : android.R.color.background_dark;
    }
}

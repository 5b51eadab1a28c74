/*
 * Swaps out the wait tip of DialogX's iOS style while keeping the rest of the style as it is. The
 * tip uses a custom layout, the app's white background color and no blur. Its progress view is a
 * ProgressView tinted with the app's main color.
 */
package com.selravo.common.widget.dialog;

import android.content.Context;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.interfaces.ProgressViewInterface;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.views.ProgressView;
import com.selravo.common.R;

public class IOSStyleCustom extends IOSStyle {

    @Override
    public DialogXStyle.WaitTipRes overrideWaitTipRes() {
        return new WaitTipRes() {
            @Override
            public int overrideWaitLayout(boolean isLightTheme) {
                return R.layout.layout_dialogx_wait_custom;
            }

            @Override
            public int overrideRadiusPx() {
                return -1;
            }

            @Override
            public int overrideTextColorRes(boolean isLightTheme) {
                return 0;
            }

            @Override
            public int overrideBackgroundColorRes(boolean isLightTheme) {
                return R.color.auto_white;
            }

            @Override
            public ProgressViewInterface overrideWaitView(Context context, boolean isLightTheme) {
                // This writes a static field on DialogX rather than a setting of this one dialog,
                // and it does so every time a wait view is created.
                DialogX.tipProgressColor = context.getColor(R.color.main);
                return new ProgressView(context);
            }

            @Override
            public boolean blurBackground() {
                return false;
            }
        };
    }

}

// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, not served by any registry): a
// FrameLayout with a rounded background of its own colour, and of another colour and a stroke while
// selected; the shadow itself is not drawn.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int layoutBackground = 0;
    private int layoutBackgroundTrue = 0;
    private int strokeColorTrue = 0;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        refresh();
    }

    public void setLayoutBackgroundTrue(int color) {
        layoutBackgroundTrue = color;
        refresh();
    }

    public void setStrokeColorTrue(int color) {
        strokeColorTrue = color;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        boolean selected = isSelected();
        shape.setColor(selected && layoutBackgroundTrue != 0 ? layoutBackgroundTrue : layoutBackground);
        shape.setStroke(selected ? (int) (2 * getResources().getDisplayMetrics().density) : 0, strokeColorTrue);
        setBackground(shape);
    }
}

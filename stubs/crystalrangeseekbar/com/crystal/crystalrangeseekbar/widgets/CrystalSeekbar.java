// Stand-in for CrystalRangeSeekbar's CrystalSeekbar (not served by any registry): a one-thumb seek bar.
// setMinStartValue() takes effect on apply(), which tells the listener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends ThumbBar {
    private OnSeekbarChangeListener listener;
    private float startValue;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 1);
        startValue = values[0];
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
        notifyValues();
    }

    public CrystalSeekbar setMinStartValue(float value) {
        startValue = value;
        return this;
    }

    public void apply() {
        // The value is rounded to a whole number here, unlike the library with a float or double
        // data type.
        values[0] = Math.round(clamp(startValue));
        invalidate();
        notifyValues();
    }

    @Override
    void notifyValues() {
        if (listener != null) listener.valueChanged(whole(values[0]));
    }
}

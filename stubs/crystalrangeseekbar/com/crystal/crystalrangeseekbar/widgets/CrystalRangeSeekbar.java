// Stand-in for CrystalRangeSeekbar's CrystalRangeSeekbar (not served by any registry): a two-thumb range
// bar. setMinStartValue()/setMaxStartValue() take effect on apply(), which tells the listener.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends ThumbBar {
    private OnRangeSeekbarChangeListener listener;
    private float startMin;
    private float startMax;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 2);
        startMin = values[0];
        startMax = values[1];
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyValues();
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        startMin = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        startMax = value;
        return this;
    }

    public void apply() {
        // Both values are rounded to whole numbers here, while the library keeps fractions when
        // its data type is float or double.
        float min = Math.round(clamp(startMin));
        float max = Math.round(clamp(startMax));
        values[0] = Math.min(min, max);
        values[1] = Math.max(min, max);
        invalidate();
        notifyValues();
    }

    @Override
    void notifyValues() {
        if (listener != null) listener.valueChanged(whole(values[0]), whole(values[1]));
    }
}

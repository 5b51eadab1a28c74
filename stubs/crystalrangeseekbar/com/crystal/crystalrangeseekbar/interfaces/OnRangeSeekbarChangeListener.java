// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (not served by any registry): told both
// values of a CrystalRangeSeekbar when either changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}

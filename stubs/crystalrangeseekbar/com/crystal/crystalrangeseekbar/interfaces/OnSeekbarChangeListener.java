// Stand-in for CrystalRangeSeekbar's OnSeekbarChangeListener (com.crystal:crystalrangeseekbar, not
// served by any registry): told the value of a CrystalSeekbar when it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}

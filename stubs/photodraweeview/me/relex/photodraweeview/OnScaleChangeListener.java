// Stand-in for PhotoDraweeView's OnScaleChangeListener (not served by any registry): told of each step of
// a zoom, with the step's factor and focus point.
package me.relex.photodraweeview;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

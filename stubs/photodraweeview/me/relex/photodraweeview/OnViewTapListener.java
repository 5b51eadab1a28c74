// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex:photodraweeview, not served by any
// registry): told of a single tap on the view, at view coordinates.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

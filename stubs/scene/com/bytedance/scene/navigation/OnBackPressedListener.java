// Stand-in for bytedance Scene (not served by any registry): gets the back press before NavigationScene
// pops; returning true consumes it.
package com.bytedance.scene.navigation;

public interface OnBackPressedListener {
    boolean onBackPressed();
}

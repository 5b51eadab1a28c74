// Stand-in for bytedance Scene (not served by any registry): told after each push or pop which scene is now
// on top of the NavigationScene.
package com.bytedance.scene.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;

public interface NavigationListener {
    void navigationChanged(@Nullable Scene from, @NonNull Scene to, boolean isPush);
}

// Stand-in for bytedance Scene (not served by any registry): what setupWithActivity hands back to the
// activity: its NavigationScene, and the way for the activity's back press to reach it.
package com.bytedance.scene;

import androidx.annotation.Nullable;

import com.bytedance.scene.navigation.NavigationScene;

public interface SceneDelegate {
    /** True when a scene handled the back press (a listener or a pop); false when the activity should. */
    boolean onBackPressed();

    @Nullable
    NavigationScene getNavigationScene();
}

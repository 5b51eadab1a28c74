// Stand-in for bytedance Scene (not served by any registry): marks a scene that leaves the scene below it
// in the navigation stack visible (and started) while it is on top.
package com.bytedance.scene.navigation;

public interface SceneTranslucent {
}

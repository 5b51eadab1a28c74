// Stand-in for bytedance Scene (not served by any registry): gets what a pushed scene handed to
// NavigationScene.setResult (null if nothing) once that scene has left the stack.
package com.bytedance.scene.interfaces;

import androidx.annotation.Nullable;

public interface PushResultCallback {
    void onResult(@Nullable Object result);
}

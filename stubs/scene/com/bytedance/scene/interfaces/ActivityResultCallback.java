// Stand-in for bytedance Scene (not served by any registry): result of NavigationScene.startActivityForResult.
package com.bytedance.scene.interfaces;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ActivityResultCallback {
    void onResult(int resultCode, @Nullable Intent result);
}

// Stand-in for bytedance Scene (not served by any registry): result of NavigationScene.requestPermissions,
// one PackageManager.PERMISSION_* value per requested permission, in the order asked.
package com.bytedance.scene.interfaces;

import androidx.annotation.Nullable;

public interface PermissionResultCallback {
    void onResult(@Nullable int[] grantResults);
}

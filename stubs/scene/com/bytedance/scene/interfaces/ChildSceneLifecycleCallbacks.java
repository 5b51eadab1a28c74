// Stand-in for bytedance Scene (not served by any registry): hears the lifecycle steps of a container's
// child scenes (GroupScene.registerChildSceneLifecycleCallbacks), each after the child took the step.
package com.bytedance.scene.interfaces;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;

public interface ChildSceneLifecycleCallbacks {
    void onSceneCreated(@NonNull Scene scene, @Nullable Bundle savedInstanceState);

    void onSceneViewCreated(@NonNull Scene scene, @Nullable Bundle savedInstanceState);

    void onSceneActivityCreated(@NonNull Scene scene, @Nullable Bundle savedInstanceState);

    void onSceneStarted(@NonNull Scene scene);

    void onSceneResumed(@NonNull Scene scene);

    void onSceneSaveInstanceState(@NonNull Scene scene, @NonNull Bundle outState);

    void onScenePaused(@NonNull Scene scene);

    void onSceneStopped(@NonNull Scene scene);

    void onSceneViewDestroyed(@NonNull Scene scene);

    void onSceneDestroyed(@NonNull Scene scene);
}

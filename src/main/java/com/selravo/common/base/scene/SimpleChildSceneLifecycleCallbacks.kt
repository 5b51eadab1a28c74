/*
 * Implements every ChildSceneLifecycleCallbacks method as a no-op that ignores its arguments. A
 * subclass then overrides only the lifecycle events it needs, and an unmodified instance has no
 * effect when registered.
 */
package com.selravo.common.base.scene

import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.ChildSceneLifecycleCallbacks

open class SimpleChildSceneLifecycleCallbacks : ChildSceneLifecycleCallbacks {
    override fun onSceneCreated(scene: Scene, sceneState: Bundle?) = Unit
    override fun onSceneActivityCreated(scene: Scene, sceneState: Bundle?) = Unit
    override fun onSceneViewCreated(scene: Scene, sceneState: Bundle?) = Unit
    override fun onSceneStarted(scene: Scene) = Unit
    override fun onSceneResumed(scene: Scene) = Unit
    override fun onSceneSaveInstanceState(scene: Scene, bundle: Bundle) = Unit
    override fun onScenePaused(scene: Scene) = Unit
    override fun onSceneStopped(scene: Scene) = Unit
    override fun onSceneViewDestroyed(scene: Scene) = Unit
    override fun onSceneDestroyed(scene: Scene) = Unit
}

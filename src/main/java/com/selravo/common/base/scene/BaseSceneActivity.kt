/*
 * Hosts a Scene navigation stack inside an activity. onCreate picks the root scene class and
 * builds the SceneDelegate with restore support and arguments taken from the intent. It also turns
 * on edge-to-edge drawing and styles the system bars. Back presses go to the navigation stack
 * first and reach the activity only when no scene handles them.
 */
package com.selravo.common.base.scene

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.SceneDelegate
import com.bytedance.scene.navigation.NavigationScene
import com.gyf.immersionbar.ImmersionBar
import com.selravo.common.R
import com.selravo.common.base.annotation.RootScene
import kotlin.reflect.KClass

open class BaseSceneActivity : AppCompatActivity() {

    /**
     * Fallback root scene, used only when the class carries no RootScene annotation.
     */
    open val rootScene: KClass<out Scene>? = null

    lateinit var sceneDelegate: SceneDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out edge to edge, behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val bundle = sceneArguments(intent)
        val annotation = javaClass.getAnnotation(RootScene::class.java)

        // The annotation takes priority over the property; with neither set, onCreate throws
        // IllegalArgumentException.
        val rootScene: KClass<out Scene> = annotation?.value?.let { it } ?: this.rootScene ?: throw IllegalArgumentException("Please set the RootScene")

        sceneDelegate = NavigationSceneUtility.setupWithActivity(this, rootScene.java)
            .rootSceneArguments(bundle)
            .supportRestore(true)
            .build()
        setSystemBarDarkFont(true)

        val navigationScene = sceneDelegate.navigationScene
        if (navigationScene != null) {
            // Once the navigation scene is created, its view and its two containers lose any inset
            // listener, so they fall back to default inset handling.
            navigationScene.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    navigationScene.view.setOnApplyWindowInsetsListener(null)
                    navigationScene.sceneContainer.setOnApplyWindowInsetsListener(null)
                    navigationScene.animationContainer.setOnApplyWindowInsetsListener(null)
                }
            })
        }
    }

    /**
     * Override to turn the launching intent into arguments for the root scene; null passes none.
     */
    open fun sceneArguments(intent: Intent): Bundle? {
        return null
    }

    override fun onBackPressed() {
        // The delegate returns true when a scene consumed the press, which keeps the activity from
        // finishing.
        if (!sceneDelegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    fun requireNavigationScene(): NavigationScene {
        // Throws NullPointerException if the delegate has no navigation scene.
        return sceneDelegate.navigationScene!!
    }

    /**
     * Passing true asks for dark status bar text and dark navigation bar icons; the navigation bar
     * is made transparent either way.
     */
    fun setSystemBarDarkFont(dark: Boolean) {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(dark)
            navigationBarColor(R.color.transparent)
            navigationBarDarkIcon(dark)
            init()
        }
    }


}

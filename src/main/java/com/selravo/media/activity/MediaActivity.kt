/*
 * Hosts the picker's scene navigation. It reads an ImagePickerConfig from its launching intent and
 * starts at the camera scene when cameraOnly is set, otherwise at the tabbed picker scene. It
 * switches the system bar font colour as scenes change, and runs transition animations on create,
 * finish and destroy.
 */
package com.selravo.media.activity

import android.os.Build
import android.os.Bundle
import com.bytedance.scene.Scene
import com.selravo.common.base.scene.BaseSceneActivity
import com.selravo.common.ext.runTransitionEnterAnim
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.media.PickerController
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.fragment.CameraScene
import com.selravo.media.fragment.ImagePickerTabScene
import com.selravo.media.fragment.PhotoCropV2Scene
import kotlin.reflect.KClass

internal class MediaActivity : BaseSceneActivity(), PickerController {

    // The config is passed under the simple class name of ImagePickerConfig
    val config: ImagePickerConfig by lazy {
        val key = ImagePickerConfig::class.simpleName!!
        // API 33 added the typed getParcelableExtra overload, so older versions use the untyped
        // one; on both paths a missing extra throws on first access to config.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key, ImagePickerConfig::class.java)!!
        } else {
            intent.getParcelableExtra<ImagePickerConfig>(key)!!
        }
    }

    override val rootScene: KClass<out Scene>
        get() = if (config.cameraOnly) CameraScene::class else ImagePickerTabScene::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runTransitionEnterAnim()
        setSystemBarDarkFont(true)
        // Keeps dark bar fonts on every scene except the crop scene, which gets light fonts.
        sceneDelegate.navigationScene?.addNavigationListener(this) { from: Scene?, to: Scene, push: Boolean ->
            setSystemBarDarkFont(to !is PhotoCropV2Scene)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runTransitionExitAnim()
    }

    override fun finish() {
        super.finish()
        runTransitionExitAnim()
    }

}

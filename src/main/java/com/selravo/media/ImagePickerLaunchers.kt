package com.selravo.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.bytedance.scene.Scene
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.media.activity.MediaActivity
import com.selravo.media.config.BaseConfig
import com.selravo.media.model.Image

/**
 * Registers, on this scene, the launcher that opens MediaActivity and hands the picked media to
 * resultBlock: the images of an OK result, or an empty list when the picker was closed without one.
 * Register before the scene starts (as in initView).
 */
fun Scene.registerImagePicker(
    context: () -> Context = { requireSceneContext() },
    resultBlock: (List<Image>) -> Unit
): ImagePickerLauncher {
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val images = if (result.resultCode == Activity.RESULT_OK) {
            ImagePicker.getImages(result.data) ?: emptyList()
        } else {
            emptyList()
        }
        resultBlock(images)
    }
    return ImagePickerLauncher(context, resultLauncher)
}

/**
 * The intent that opens MediaActivity with the given config, stored under the simple name of the
 * config's class.
 */
fun createImagePickerIntent(context: Context, config: BaseConfig): Intent {
    return Intent(context, MediaActivity::class.java).apply {
        putExtra(config.javaClass.simpleName, config)
    }
}

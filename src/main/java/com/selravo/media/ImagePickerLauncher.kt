/*
 * Builds a picker intent from a config and hands it to the activity result launcher; the context
 * supplier is called only at launch, and the config defaults to ImagePickerConfig.
 */
package com.selravo.media

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selravo.media.config.BaseConfig
import com.selravo.media.config.ImagePickerConfig

class ImagePickerLauncher internal constructor(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {

    fun launch(config: BaseConfig = ImagePickerConfig()) {
        val intent = createImagePickerIntent(context(), config)
        resultLauncher.launch(intent)
    }

}

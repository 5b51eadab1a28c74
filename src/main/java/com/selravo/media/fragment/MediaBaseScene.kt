/*
 * Gives media-picker scenes shared helpers: the picker config from the hosting MediaActivity, a
 * wait dialog, a URI existence check, and a coroutine that compresses an image off the main thread
 * and hands the result back to the calling activity. compressionImage dismisses the wait dialog
 * itself, so it pairs with an earlier showLoadingDialog.
 */
package com.selravo.media.fragment

import android.app.Activity
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.drake.net.utils.withIO
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.ext.runTransitionExitAnim
import com.selravo.media.activity.MediaActivity
import com.selravo.media.compressor.compress
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.model.Image
import com.selravo.media.utils.ImagePickerUtils
import kotlinx.coroutines.launch

/**
 * Base scene for the media pages
 */
abstract class MediaBaseScene<VB : ViewDataBinding>
@JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0,
) : BaseScene<VB>(contentLayoutId) {

    /**
     * Read on every access from the host activity, so it needs the scene attached to a
     * MediaActivity.
     */
    val config: ImagePickerConfig get() = (requireActivity() as MediaActivity).config

    fun compressionImage(uri: Uri) {
        lifecycleScope.launch {
            // The result is null when the activity is already gone or compress yields nothing.
            val result = withIO { activity?.compress(uri) }
            cancelLoadingDialog()
            activity?.apply {
                if (result != null) {
                    val image = Image.EMPTY
                    image.compressionPath = result.absolutePath
                    setResult(Activity.RESULT_OK, ImagePickerUtils.createResultIntent(listOf(image)))
                }
                // The activity finishes even on a null result, in which case no result intent is
                // set.
                finish()
                runTransitionExitAnim()
            }
        }
    }

    fun showLoadingDialog() {
        WaitDialog.show("")
    }

    fun cancelLoadingDialog() {
        WaitDialog.dismiss()
    }

    /**
     * 判断路径是否存在
     */
    internal fun Uri.uriIsExits(): Boolean {
        // Only an exception from opening gives false; a null stream still counts as existing.
        val stream = try {
            requireSceneContext().contentResolver.openInputStream(this)
        } catch (e: Exception) {
            return false
        }
        stream?.close()
        return true
    }
}

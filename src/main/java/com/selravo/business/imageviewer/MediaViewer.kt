/*
 * Builds a MediaViewerConfig by applying the caller's lambda to it, stores it in DataWrapUtil,
 * then starts MediaViewerActivity. The config is stored before the activity starts.
 */
package com.selravo.business.imageviewer

import android.content.Context
import android.content.Intent

object MediaViewer {
    fun start(context: Context, builder: MediaViewerConfig.() -> Unit = {}) {
        val config = MediaViewerConfig()
        builder(config)

        DataWrapUtil.put(config)
        context.startActivity(Intent(context, MediaViewerActivity::class.java))
    }
}

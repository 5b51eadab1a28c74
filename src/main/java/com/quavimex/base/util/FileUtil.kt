package com.quavimex.base.util

import android.content.Context
import java.io.File

object FileUtil {

    /**
     * A folder [name] in the app's cache dir (external when mounted, else internal), made if
     * needed; null when it can't be made.
     */
    @JvmStatic
    fun getCacheDir(context: Context, name: String): File? {
        val root = context.externalCacheDir ?: context.cacheDir ?: return null
        val dir = File(root, name)
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }
}

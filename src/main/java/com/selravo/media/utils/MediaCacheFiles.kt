/*
 * Manages a "Media" folder inside the app's private files directory for photos and videos. init
 * sets the folder and wipes it, getCacheRootDir recreates the folder when needed, and the new-file
 * helpers return uniquely named paths inside it. init must run before any other member, because
 * mediaRootDir is lateinit.
 */
package com.selravo.media.utils

import android.content.Context
import com.selravo.common.ext.deleteIfExists
import java.io.File
import java.util.UUID

object MediaCacheFiles {
    private const val Media = "Media"
    private lateinit var mediaRootDir: File

    fun init(context: Context) {
        mediaRootDir = File(context.applicationContext.filesDir, Media)
        // 初始化时清空缓存目录
        deleteAll()
    }

    fun getCacheRootDir() = mediaRootDir.apply {
        if (!exists()) {
            mkdirs()
        }
    }

    /**
     * Only builds a path: for example PHOTO_ plus a lowercase random UUID plus .jpg. No file is
     * created on disk.
     */
    fun newImageFile() =
        File(
            getCacheRootDir(),
            "PHOTO_${
                UUID.randomUUID().toString().lowercase()
            }.jpg"
        )

    fun newVideoFile() =
        File(
            getCacheRootDir(),
            "MP4_${
                UUID.randomUUID().toString().lowercase()
            }.mp4"
        )

    fun deleteAll(): Boolean = mediaRootDir.deleteIfExists()
}

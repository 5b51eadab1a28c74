/*
 * loadDeviceImages copies the three config flags into a LoadTask, remembers it as the running task
 * and submits it to a single-thread executor that getExecutor creates on demand. On the worker,
 * the task queries MediaStore and builds one Image per row. In folder mode it also groups them by
 * album name. It then hands both lists to the listener on that worker thread, unless the task was
 * cancelled. abortLoadImages flags and interrupts the running task and shuts the executor down, so
 * the next load builds a new one.
 */
package com.selravo.media.loader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.listeners.ImageLoaderListener
import com.selravo.media.model.Folder
import com.selravo.media.model.Image
import com.selravo.media.utils.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Reads the device's photos and videos through MediaStore (the Files collection, newest first) on
 * one worker thread.
 */
class DefaultImageFileLoader(context: Context) : ImageFileLoader {

    /**
     * Only the application context is held, so a loader that outlives its screen keeps no Activity
     * alive.
     */
    private val context: Context = context.applicationContext
    private var executor: ExecutorService? = null
    private var running: LoadTask? = null

    override fun loadDeviceImages(config: ImagePickerConfig, listener: ImageLoaderListener) {
        // The flags are read here: the config is shared by the tabs and changes after this call.
        val task = LoadTask(config.onlyVideo, config.includeVideo, config.folderMode, listener)
        running = task
        task.future = getExecutor().submit(task)
    }

    /**
     * Both the flag and cancel(true) are needed: the interrupt may not stop a running query, and
     * the flag keeps the listener from being called afterwards. shutdown lets the worker end its
     * current task but takes no new ones.
     */
    override fun abortLoadImages() {
        running?.let {
            it.cancelled = true
            it.future?.cancel(true)
        }
        running = null
        executor?.shutdown()
        executor = null
    }

    private fun getExecutor(): ExecutorService {
        return executor ?: Executors.newSingleThreadExecutor().also { executor = it }
    }

    private inner class LoadTask(
        private val onlyVideo: Boolean,
        private val includeVideo: Boolean,
        private val folderMode: Boolean,
        private val listener: ImageLoaderListener
    ) : Runnable {

        /**
         * Written on the caller's thread and read on the worker, hence volatile.
         */
        @Volatile
        var cancelled = false
        var future: Future<*>? = null

        /**
         * An exception thrown by onImageLoaded itself is caught here too and then reported through
         * onFailed.
         */
        override fun run() {
            try {
                val result = query()
                if (!cancelled) {
                    listener.onImageLoaded(result.first, result.second)
                }
            } catch (e: Throwable) {
                Logger.e("Loading the media failed: $e")
                if (!cancelled) {
                    listener.onFailed(e)
                }
            }
        }

        private fun query(): Pair<List<Image>, List<Folder>> {
            val imageType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            val videoType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            // onlyVideo wins over includeVideo: with both true only videos are selected, and with
            // only includeVideo true the clause reads media_type IN (image type, video type).
            val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + when {
                onlyVideo -> "=$videoType"
                includeVideo -> " IN ($imageType,$videoType)"
                else -> "=$imageType"
            }
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                BUCKET_DISPLAY_NAME
            )
            val images = ArrayList<Image>()
            // Insertion order: since rows come newest first, the album with the newest item comes
            // first and each folder's images stay newest first; folders share their Image objects
            // with images.
            val folders = LinkedHashMap<String, Folder>()
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val bucketColumn = cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    // Checked per row so an abort ends the loop early; the partial lists are then
                    // dropped by the cancelled check in run.
                    if (cancelled) break
                    val id = cursor.getLong(idColumn)
                    val isVideo = cursor.getInt(typeColumn) == videoType
                    // The content URI is built on the photo or video collection, not on the Files
                    // one that was queried.
                    val collection = if (isVideo) {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    val mimeType = cursor.getString(mimeColumn)
                        ?: if (isVideo) "video/*" else "image/*"
                    val image = Image(
                        id,
                        cursor.getString(nameColumn) ?: "",
                        ContentUris.withAppendedId(collection, id),
                        mimeType
                    )
                    images.add(image)
                    if (folderMode) {
                        val bucket = cursor.getString(bucketColumn)
                        // Rows without an album name are in images but in no folder; with
                        // folderMode off the folder list is empty.
                        if (!bucket.isNullOrEmpty()) {
                            folders.getOrPut(bucket) { Folder(bucket) }.images.add(image)
                        }
                    }
                }
            }
            return Pair(images, folders.values.toList())
        }
    }

    private companion object {
        // The album name column of the media collections (MediaStore.MediaColumns from API 29 on).
        const val BUCKET_DISPLAY_NAME = "bucket_display_name"
    }
}

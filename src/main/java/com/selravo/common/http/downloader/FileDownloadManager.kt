/*
 * Queues file downloads into a cache subdirectory, naming each file after its URL's md5() string,
 * and runs them one at a time on a pool thread. download and downloadSequence skip URLs whose file
 * exists, add a DownloadTask for the others, then call startDownload. A single drain loop takes
 * tasks from the queue head until it is empty. init must run first, since the directory and
 * context are lateinit.
 */
package com.selravo.common.http.downloader

import android.content.Context
import android.os.Environment

import com.selravo.common.ext.md5

import timber.log.Timber

import java.io.File
import java.util.concurrent.Executors

/**
 * 文件的下载管理器，主要帮你生成文件目录，并提供文件下载的方法
 */
class FileDownloadManager {
    private lateinit var appContext: Context
    private lateinit var downloadDir: File
    private val workThreadPool = Executors.newFixedThreadPool(5)
    private val downloadQueue = ArrayList<DownloadTask>()
    /**
     * Read and written only while holding downloadQueue's lock, so at most one drain loop is
     * submitted at a time and the other pool threads stay idle.
     */
    private var sequenceIsRunning = false

    private val sequenceCheckRunnable = Runnable {
        while (true) {
            val task = synchronized(downloadQueue) {
                if (downloadQueue.isEmpty()) {
                    // Clearing the flag under the same lock as the empty check means a URL added
                    // after this point submits a fresh loop instead of being stranded.
                    sequenceIsRunning = false
                    null
                } else {
                    downloadQueue.removeAt(0)
                }
            } ?: break
            // A task that throws (no network, a URL that isn't https) fails alone; the drain goes on.
            runCatching { task.run() }.onFailure { task.callback.failure() }
        }
    }

    fun init(context: Context, dirName: String = Environment.DIRECTORY_DOWNLOADS) {
        this.appContext = context.applicationContext
        downloadDir = File(context.cacheDir, dirName)
        if (downloadDir.exists().not()) {
            downloadDir.mkdirs()
        }
    }

    fun generateFileByUrl(url: String) = File("${downloadDir.path}/${url.md5()}")

    fun download(url: String, listener: DownLoadListener?) {
        val target = generateFileByUrl(url)
        if (target.exists().not()) {
            synchronized(downloadQueue) {
                if (downloadQueue.none { it.url == url }) {
                    // Single downloads go to the front so they run before queued sequence items; a
                    // URL already queued is not added twice, though one currently running is no
                    // longer in the queue.
                    downloadQueue.add(0, buildDownloadTask(target.path, url, listener))
                }
            }
        } else {
            listener?.downloadFinished(url, target.path)
        }
        startDownload()
    }

    fun downloadSequence(urls: List<String>, listener: DownLoadListener) {
        urls.forEach { url ->
            val target = generateFileByUrl(url)
            if (target.exists()) {
                listener.downloadFinished(url, target.path)
            } else {
                synchronized(downloadQueue) {
                    if (downloadQueue.none { it.url == url }) {
                        downloadQueue.add(buildDownloadTask(target.path, url, listener))
                    }
                }
            }
        }
        startDownload()
    }

    private fun startDownload() {
        synchronized(downloadQueue) {
            if (sequenceIsRunning.not()) {
                sequenceIsRunning = true
                workThreadPool.submit(sequenceCheckRunnable)
            }
        }
    }

    private fun buildDownloadTask(path: String, url: String, listener: DownLoadListener?): DownloadTask {
        // Data lands in a .temp file and is renamed on success, so the final path exists only for
        // a finished download, and a partial one is resumed next time from the temp file's length.
        val tempPath = "$path.temp"
        val targetFile = File(tempPath)
        val offset = maxOf(checkTargetFile(targetFile), 0L)
        return DownloadTask(url, tempPath, offset, callback = object : DownloadTask.Callback {
            override fun started() {
            }

            override fun success() {
                Timber.i("download success")
                targetFile.renameTo(File(path))
                listener?.downloadFinished(url, path)
            }

            override fun failure() {
                Timber.i("download failure")
                listener?.downloadFinished(url, null)
            }

            override fun process(process: Int) {
                Timber.i("download process $process")
                listener?.process(process)
            }
        })
    }

    private fun checkTargetFile(target: File): Long {
        return if (target.exists()) {
            target.length()
        } else {
            -1L
        }
    }
}

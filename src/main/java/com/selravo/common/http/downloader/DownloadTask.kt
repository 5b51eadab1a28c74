/*
 * Downloads one URL over HTTPS into a local file, resuming from a byte offset through a Range
 * request. run opens the connection, appends the body at the file's end and posts percentages to
 * the Callback as chunks arrive. The caller owns threading and any exception the connection or
 * file throws.
 */
package com.selravo.common.http.downloader

import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import timber.log.Timber

class DownloadTask(
    val url: String,
    val path: String,
    val offset: Long,
    val length: Long = -1,
    val callback: Callback
) : Runnable {

    companion object {
        private const val TAG = "DownloadTask"
        fun logI(msg: String) = Timber.tag(TAG).i(msg)
        fun logE(msg: String) = Timber.tag(TAG).e(msg)
    }

    override fun run() {
        callback.started()
        val conn = URL(url).openConnection() as HttpsURLConnection
        conn.requestMethod = "GET"
        conn.readTimeout = 10000
        conn.connectTimeout = 15000
        // An open-ended range asks for everything from offset on; with offset 4096 the header is
        // bytes=4096-.
        conn.addRequestProperty("Range", "bytes=${offset}-")

        if (conn.responseCode == HttpURLConnection.HTTP_OK || conn.responseCode == 206) {
            val contentLength = conn.contentLength
            val input = conn.inputStream
            val startMs = System.currentTimeMillis()

            val technique = File(path)
            if (technique.exists().not()) {
                technique.createNewFile()
            }
            val accessFile = RandomAccessFile(technique, "rwd")
            // A 200 is the whole file (the server ignored Range), so earlier bytes are dropped.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) accessFile.setLength(0)
            // On a 206 the write starts after the bytes already on disk, so the file's length, not
            // offset, decides where resumed data lands.
            accessFile.seek(accessFile.length())

            val buffer = DEFAULT_BUFFER_SIZE
            val buff = ByteArray(buffer)
            var total = 0
            var len: Int
            while (input.read(buff).also { len = it } != -1) {
                total += len
                accessFile.write(buff, 0, len)
                // contentLength covers only this response, so on a resumed 600-byte remainder, 300
                // bytes read reports 50 even if the whole file is larger.
                callback.process((total * 100L / contentLength).toInt())
            }
            logI("download run takeTime ${System.currentTimeMillis() - startMs}")
            accessFile.close()
            callback.success()
        } else {
            logE(conn.responseMessage)
            callback.failure()
        }
    }

    /**
     * started comes first, then process per chunk, then exactly one of success or failure when run
     * returns normally.
     */
    interface Callback {
        fun started()
        fun process(process: Int)
        fun success()
        fun failure()
    }
}

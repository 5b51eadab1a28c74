/*
 * Receives percent progress and the final path, null when a download failed.
 */
package com.selravo.common.http.downloader

interface DownLoadListener {
    fun downloadFinished(url: String, path: String?)
    fun process(process: Int)
}

package com.selravo.business.imageviewer

import android.net.Uri
import java.io.File

class MediaViewerConfig {

    var position = 0
    var recordStayTime = false
        /**
         * recordStayTime() can only switch this on; nothing resets it to false.
         */
        private set
    val medias = mutableListOf<MediaModel>()

    fun addMedia(item: MediaModel) {
        medias.add(item)
    }

    fun addMedias(list: List<MediaModel>) {
        medias.addAll(list)
    }

    fun addImages(list: List<String>) {
        val pageItemList = list.map {
            // Anything starting with "http", including "https", is parsed as a URI. Every other
            // string is treated as a local file path.
            if (it.startsWith("http")) {
                MediaModel.createImage(Uri.parse(it), null)
            } else {
                MediaModel.createImage(Uri.fromFile(File(it)), null)
            }
        }
        addMedias(pageItemList)
    }

    /**
     * A chat photo by its address; a snap photo also gets its countdown in seconds (0 for none).
     */
    fun addVideoUrl(uri: Uri, sec: Int = 0) {
        addMedia(MediaModel.createImage(uri, mapOf("sec" to sec.toString())))
    }

    /**
     * A chat photo by its URL ("http…") or local file path.
     */
    fun addVideoUrl(url: String) {
        addImages(listOf(url))
    }

    // 打开照片预览，记录留存时间
    fun recordStayTime() {
        recordStayTime = true
    }
}

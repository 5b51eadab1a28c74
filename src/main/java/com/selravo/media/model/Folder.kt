package com.selravo.media.model

/**
 * An album of the media list: its name, its media in list order, and whether the list shows it now.
 * Folders compare by identity.
 */
class Folder(
    var folderName: String,
    var selected: Boolean = false,
) {
    val images: ArrayList<Image> = ArrayList()
}

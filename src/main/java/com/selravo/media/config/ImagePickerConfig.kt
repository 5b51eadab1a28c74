package com.selravo.media.config

import kotlinx.parcelize.Parcelize

/**
 * What the picker offers and what it does with the chosen item. The list scenes change folderMode,
 * onlyVideo and includeVideo on the activity's instance for the tab they show.
 */
@Parcelize
class ImagePickerConfig(
    // Opens the camera as the first page instead of the gallery
    var cameraOnly: Boolean = false,
    // Videos may be shot or picked beside photos
    var includeVideo: Boolean = false,
    // Only videos are listed
    var onlyVideo: Boolean = false,
    // Media is grouped into folders (albums)
    var folderMode: Boolean = false,
    // A picked or shot photo goes through the crop page before it is returned
    var cropPhoto: Boolean = true,
    // The crop page starts uncropped and lets any frame be drawn; otherwise the frame is fixed to
    // AspectRatio.ASPECT_CUSTOM from the start
    var freeCrop: Boolean = false,
) : BaseConfig() {

    /**
     * True when videos are part of this pick, either beside photos or alone.
     */
    val isIncludeVideo: Boolean
        get() = includeVideo || onlyVideo
}

/*
 * Runs a device media scan through an injected ImageFileLoader and reports the outcome as a
 * one-shot event. initLoader must be called before load, abortLoadImages or onCleared, because the
 * loader is held in a lateinit field. A successful scan rebuilds folderList with a synthetic
 * all-media folder first, followed by the loader's folders, then posts the lists. A failed scan
 * posts the throwable instead. Clearing the ViewModel aborts any scan still running.
 */
package com.selravo.media.viewmodel

import androidx.lifecycle.ViewModel
import com.selravo.common.getStringEx
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.media.R
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.listeners.ImageLoaderListener
import com.selravo.media.loader.ImageFileLoader
import com.selravo.media.model.Folder
import com.selravo.media.model.Image

class ImagePickerViewModel: ViewModel() {

    val imageLoadResult = SingleLiveEvent<ImageFileLoaderResult>()
    private lateinit var mediaLoader: ImageFileLoader
    val folderList: ArrayList<Folder> = ArrayList()
    sealed class ImageFileLoaderResult {
        class Success(val images: List<Image>, val folders: List<Folder>) : ImageFileLoaderResult()
        class Failed(val throwable: Throwable) : ImageFileLoaderResult()
    }

    fun initLoader(loader: ImageFileLoader) {
        this.mediaLoader = loader
    }

    fun load(video: Boolean, config: ImagePickerConfig) {
        // Stops any earlier scan before a new one is started.
        mediaLoader.abortLoadImages()
        mediaLoader.loadDeviceImages(config, object : ImageLoaderListener {
            override fun onImageLoaded(images: List<Image>, folders: List<Folder>) {
                // The list is cleared on every result so that repeated loads do not stack
                // duplicate folders.
                folderList.clear()
                // Create the folder holding all media
                val allMediaFolder = Folder(
                    getStringEx(if (video) R.string.all_videos else R.string.all_photos),
                    true
                )
                allMediaFolder.images.addAll(images)
                folderList.add(allMediaFolder)
                folderList.addAll(folders)
                // Success carries the loader's own folders, so the all-media folder exists only in
                // folderList. postValue allows this callback to run off the main thread.
                imageLoadResult.postValue(ImageFileLoaderResult.Success(images, folders))
            }

            override fun onFailed(throwable: Throwable) {
                imageLoadResult.postValue(ImageFileLoaderResult.Failed(throwable))
            }
        })
    }

    fun abortLoadImages() {
        mediaLoader.abortLoadImages()
    }

    override fun onCleared() {
        super.onCleared()
        abortLoadImages()
    }



}

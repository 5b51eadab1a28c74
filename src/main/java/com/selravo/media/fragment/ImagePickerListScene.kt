/*
 * Shows a three-column grid of either images or videos, chosen by a boolean argument, and sends a
 * tapped item to video cropping, photo cropping or compression. ImagePickerViewModel loads the
 * media with the shared config. Its result fills the adapter and passes the folder list to a
 * parent ImagePickerTabScene. showFolderData then swaps the grid to one folder's images. A content
 * observer reloads the list whenever the media provider changes.
 */
package com.selravo.media.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bytedance.scene.animation.animatorexecutor.NoAnimationExecutor
import com.bytedance.scene.ktx.viewModels
import com.kongzue.dialogx.dialogs.PopTip
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.view.recyclerview.GridViewSpaceItemDecoration
import com.selravo.media.R
import com.selravo.media.adapter.ImagePickerAdapter
import com.selravo.media.databinding.MediaPickerListFragmentBinding
import com.selravo.media.loader.DefaultImageFileLoader
import com.selravo.media.model.Folder
import com.selravo.media.utils.ContentObserverTrigger
import com.selravo.media.viewmodel.ImagePickerViewModel

class ImagePickerListScene :
    MediaBaseScene<MediaPickerListFragmentBinding>(R.layout.media_picker_list_fragment) {

    /**
     * Read from the arguments and defaults to false. It chooses video-only or image-only loading
     * and the tab index (1 or 0) reported to the parent.
     */
    private val video by smartArgument(FRAGMENT_ARG_PICKER_VIDEO, false)
    /**
     * Remembers which folder currently has selected set to true, so switching folders can clear
     * the old flag.
     */
    private var lastShowFolder: Folder? = null

    val viewModel by viewModels<ImagePickerViewModel>()

    private val adapter = ImagePickerAdapter()

    companion object {
        private const val FRAGMENT_ARG_PICKER_VIDEO = "picker_video"
        // Puts the flag in the arguments bundle under the same key that smartArgument reads.
        fun newInstance(video: Boolean): ImagePickerListScene {
            val scene = ImagePickerListScene()
            val bundle = bundleOf(
                FRAGMENT_ARG_PICKER_VIDEO to video
            )
            scene.arguments = bundle
            return scene
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.mediaList.setHasFixedSize(true)
        binding.mediaList.addItemDecoration(
            GridViewSpaceItemDecoration(
                3,
                dp(5),
                false
            )
        )
        binding.mediaList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A tap on an item whose uri fails uriIsExits does nothing.
            if (item.uri.uriIsExits()) {
                if (item.isVideo) {
                    push(VideoCropScene.newInstance(item)) {
                        setAnimation(NoAnimationExecutor())
                    }
                } else {
                    // With cropPhoto off, the image goes straight to compression behind a loading
                    // dialog.
                    if (config.cropPhoto) {
                        push(PhotoCropV2Scene.newInstance(item.uri)) {
                            setAnimation(NoAnimationExecutor())
                        }
                    } else {
                        this.showLoadingDialog()
                        compressionImage(item.uri)
                    }
                }
            }
        }

        // The loader must be set before the first loadData call below and before any
        // observer-triggered reload.
        viewModel.initLoader(DefaultImageFileLoader(requireSceneContext()))
        val contentResolver = requireActivity().contentResolver
        // Reload the media list whenever the content provider reports a change
        lifecycle.addObserver(ContentObserverTrigger(contentResolver) {
            loadData()
        })

        // These config values are set before loadData because viewModel.load reads config.
        config.folderMode = true
        if (video) {
            config.onlyVideo = true
        } else {
            config.includeVideo = false
        }
        loadData()
    }

    fun showFolderData(data: Folder) {
        // Picking the folder already shown does nothing. Otherwise the new folder is marked
        // selected, the previous one is unmarked, and the grid is replaced with a copy of its
        // images.
        if (lastShowFolder != data) {
            data.selected = true
            lastShowFolder?.selected = false
            lastShowFolder = data
            adapter.setNewInstance(data.images.toMutableList())
        }
    }

    fun loadData() {
        viewModel.load(video, config)
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.imageLoadResult.observe(this) {
            when (it) {
                is ImagePickerViewModel.ImageFileLoaderResult.Success -> {
                    adapter.setNewInstance(it.images.toMutableList())
                    // The first folder becomes the shown one, but its selected flag is not changed
                    // here.
                    lastShowFolder = viewModel.folderList.firstOrNull()
                    (parentScene as? ImagePickerTabScene)?.setAlbumsData(
                        viewModel.folderList,
                        if (video) 1 else 0
                    )
                }
                is ImagePickerViewModel.ImageFileLoaderResult.Failed -> {
                    // A failed load shows a tip and closes the whole activity. Any other result is
                    // ignored.
                    PopTip.show(R.string.oops_something_went_wrong)
                    requireActivity().finish()
                }
                else -> {
                }
            }
        }
    }
}

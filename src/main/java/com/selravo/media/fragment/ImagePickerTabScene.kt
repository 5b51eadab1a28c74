/*
 * Runs a media picker screen. It first asks for media read permissions, then fills a pager with
 * photo and, when config.isIncludeVideo is set, video list scenes; if any permission is denied, it
 * shows a dialog instead. One bottom sheet of albums serves every tab. showAlbums and hideAlbums
 * drive its BottomSheetBehavior and the touchOutside overlay, and the sheet's hidden callback
 * removes the root view. Child scenes push their folders in through setAlbumsData, and tapping an
 * album sends that Folder back to the visible child scene.
 */
package com.selravo.media.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.selravo.common.base.scene.GroupSceneUI
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.fadeOut
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.ext.visible
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.media.R
import com.selravo.media.adapter.AlbumsAdapter
import com.selravo.media.databinding.MediaPickerTabFragmentBinding
import com.selravo.media.model.Folder

class ImagePickerTabScene : MediaBaseScene<MediaPickerTabFragmentBinding>(
    R.layout.media_picker_tab_fragment
) {
    /**
     * Assigned in initView before the launch at its end; a launch before assignment would throw.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private val albumsAdapter by lazy {
        AlbumsAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                requireActivity().finish()
            }
            title(R.string.camera_roll)
        }
        // The result maps each requested permission to its granted flag, and deniedList keeps the
        // keys whose flag is false; for example, images true and video false gives
        // [READ_MEDIA_VIDEO], so the dialog is shown.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val deniedList: List<String> = ArrayList<String>().apply {
                    for ((key, value) in result) {
                        if (!value) {
                            add(key)
                        }
                    }
                }
                if (deniedList.isEmpty()) {
                    // Page 0 is photos (newInstance(false)) and page 1 is videos
                    // (newInstance(true)); linkedMapOf keeps that order, which the index == 1
                    // check in setAlbumsData depends on.
                    if (config.isIncludeVideo) {
                        binding.mediaTab.visible()
                        GroupSceneUI.setupTabLayout(
                            binding.mediaTab,
                            binding.mediaViewpager,
                            this@ImagePickerTabScene,
                            linkedMapOf(
                                getString(R.string.photos).uppercase() to ImagePickerListScene.newInstance(false),
                                getString(R.string.videos).uppercase() to ImagePickerListScene.newInstance(true),
                            )
                        )
                        // On a page change, any open sheet is closed and the album list is
                        // refilled from the newly visible scene, passing position so setAlbumsData
                        // accepts the data.
                        binding.mediaViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                hideAlbums()
                                currentTabChildScene()?.let {
                                    setAlbumsData(it.viewModel.folderList, position)
                                }
                            }
                        })
                    } else {
                        binding.mediaTab.gone()
                        //处理顶部多余出来的距离
                        binding.mediaViewpager.setPadding(
                            binding.mediaViewpager.paddingLeft,
                            binding.mediaViewpager.paddingTop,
                            binding.mediaViewpager.paddingRight,
                            0
                        )
                        // With a single photos page, currentItem stays 0, so setAlbumsData never
                        // passes true for the video flag.
                        GroupSceneUI.setupTabLayout(
                            binding.mediaTab,
                            binding.mediaViewpager,
                            this@ImagePickerTabScene,
                            linkedMapOf(
                                getString(R.string.photos).uppercase() to ImagePickerListScene.newInstance(false),
                            )
                        )
                    }
                } else {
                    // The dialog cannot be cancelled, so the user must press a button; both
                    // buttons finish the activity, and the settings button first opens the
                    // permission page.
                    MessageDialog(
                        R.string.oops,
                        R.string.oops_something_went_wrong,
                    )
                        .setCancelable(false)
                        .setCancelButton(R.string.button_cancel) { _, _ ->
                            activity?.finish()
                            false
                        }
                        .setOkButton(
                            R.string.main_location_open_settings
                        ) { _, _ ->
                            PermissionPageUtils.jumpPermissionPage(requireSceneContext())
                            activity?.finish()
                            false
                        }
                        .show()
                }
            }

        binding.mediaAlbums.onClick {
            showAlbums()
        }
        // behavior is lateinit and is set here, before any click can reach showAlbums or
        // hideAlbums.
        behavior = BottomSheetBehavior.from(binding.mediaAlbumsRv)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state removes the root, after the 150 ms overlay fade;
                // showAlbums makes it visible again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.touchOutside.fadeOut(150) {
                        binding.mediaBottomSheetRoot.gone()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        binding.touchOutside.onClick {
            // Taps on the overlay are ignored while the sheet is being dragged, so a drag that
            // ends over the overlay does not also close it.
            if (behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                return@onClick
            }
            hideAlbums()
        }

        // Sends the chosen folder to the visible child scene, rebinds rows 0 to data.size, then
        // closes the sheet.
        albumsAdapter.setOnItemClickListener { _, _, position ->
            currentTabChildScene()?.showFolderData(albumsAdapter.getItem(position))
            albumsAdapter.notifyItemRangeChanged(0, albumsAdapter.data.size)
            hideAlbums()
        }
        binding.mediaAlbumsRv.adapter = albumsAdapter
        // Selecting a tab also closes the sheet; the pager listener does the same on page changes.
        binding.mediaTab.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                hideAlbums()
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }

        })
        // API 33 and up requests both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, whatever
        // config.isIncludeVideo says, and the callback needs both granted; older versions request
        // READ_EXTERNAL_STORAGE only.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Data is used only when index matches the current page, so a background tab cannot overwrite
     * the visible list; for example, a photos call with 0 while page 1 is shown is ignored. The
     * adapter's flag is true only for the videos tab.
     */
    fun setAlbumsData(data: List<Folder>, index: Int) {
        if (binding.mediaViewpager.currentItem == index) {
            albumsAdapter.setFolders(data.toMutableList(), index == 1)
        }
    }

    /**
     * Finds the child scene registered under the tag "android:switcher:<current page>"; it returns
     * null when no scene has that tag.
     */
    private fun currentTabChildScene(): ImagePickerListScene? {
        return findSceneByTag("android:switcher:${binding.mediaViewpager.currentItem}") as ImagePickerListScene?
    }

    private lateinit var behavior: BottomSheetBehavior<RecyclerView>

    /**
     * The root is made visible first, so the overlay fade and the half-expanded sheet animate
     * inside a shown parent.
     */
    private fun showAlbums() {
        binding.mediaBottomSheetRoot.visible()
        binding.touchOutside.fadeIn(200)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * The guard makes repeated calls harmless; a tab select and a page change can both call this
     * without fading the overlay twice.
     */
    private fun hideAlbums() {
        if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            binding.touchOutside.fadeOut(150)
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}

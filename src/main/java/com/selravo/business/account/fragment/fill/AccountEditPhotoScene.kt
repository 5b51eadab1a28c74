/*
 * Lets the user manage public profile photos during account filling, showing them in a grid read
 * from AccountStore.publicPhotos. Tapping a cell opens a bottom menu to shoot, pick from the
 * gallery or delete. Picked media goes to userFillViewModel.uploadMedia together with
 * replacePhotoId, which is recorded when the menu opens. The grid and the next button are rebuilt
 * from the store both when the scene becomes visible and whenever refreshPhotosUI emits. initView
 * must register the picker launcher before any menu choice can launch it.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.util.TextInfo
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.business.account.adapter.FillPhotosAdapter
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.view.recyclerview.GridViewSpaceItemDecoration
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.databinding.BusiAccountFillEditPhotoFragmentBinding
import com.selravo.media.ImagePickerLauncher
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.registerImagePicker
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName("ProfilePhoto")
class AccountEditPhotoScene : AccountFillBaseScene<BusiAccountFillEditPhotoFragmentBinding>(
    R.layout.busi_account_fill_edit_photo_fragment
) {

    private val viewModel: AccountFillPageViewModel by viewModel()

    /**
     * Binds the page view model as BR.viewModel and currentFillPageInfo as BR.model for the
     * layout's expressions.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel).addParam(
            BR.model,
            currentFillPageInfo
        )
    }

    private lateinit var photosAdapter: FillPhotosAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.userFillPhotoGridRv.addItemDecoration(
            GridViewSpaceItemDecoration(
                2, dp(10), false
            )
        )

        photosAdapter = FillPhotosAdapter()
        // toMutableList always makes a new list, so changes the adapter makes to its data never
        // touch the store's collection.
        photosAdapter.setNewInstance(AccountStore.publicPhotos.toMutableList())

        // getItemOrNull returns null when the position holds no photo in the adapter data, and
        // showBottomMenu treats that null as adding a new photo.
        photosAdapter.setOnItemClickListener { adapter, view, position ->
            showBottomMenu(photosAdapter.getItemOrNull(position))
        }

        binding.userFillPhotoGridRv.adapter = photosAdapter
        binding.userFillPhotoTipsText.setMovementMethodDefault()
        // The span block returns a bold typeface span plus a blue, non-underlined touchable span;
        // tapping it logs click_link=learn_more before opening the FAQ page in WebActivity.
        binding.userFillPhotoTipsText.text = getString(R.string.user_gallery_tips_desc).applySpanV2(
            block = { startIndex, originText ->
                arrayOf(
                    TypefaceSpanCompat(FontUtil.bold), TouchableSpan(
                        normalTextColor = getColorEx(R.color.blue),
                        underline = false,
                        onClick = {
                            doClickTrack(
                                properties = mapOf(
                                    "click_link" to "learn_more"
                                )
                            )
                            WebActivity.openWeb(
                                requireActivity(),
                                getString(R.string.user_faq_title),
                                "https://app.example/faq.html?target=7&is_text_page=1&app_type=6"
                            )
                        }
                    )
                )
            }
        )

        // Only the first picked item is uploaded and an empty result is ignored; a null
        // replacePhotoId uploads the media as a new photo rather than a replacement.
        imagePickerLauncher = registerImagePicker(resultBlock = {
            if (it.isNotEmpty()) {
                val image = it.first()
                userFillViewModel.uploadMedia(
                    image.compressionPath,
                    image.localVideoPath,
                    replacePhotoId
                )
            }
        })
    }

    /**
     *  可见时刷新照片列表
     */
    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        // Reloads from the store on every show, so changes made while the scene was hidden appear;
        // next is enabled only when at least one photo exists.
        if (isVisible) {
            val images = AccountStore.publicPhotos.toMutableList()
            userFillViewModel.nextButtonEnable.value = images.isNotEmpty()
            photosAdapter.setList(images)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Applies the same reload as onVisibleChanged each time the shared view model signals a
        // photo change, keeping the grid and next button in step with the store.
        userFillViewModel.refreshPhotosUI.observe(this) {
            val images = AccountStore.publicPhotos.toMutableList()
            userFillViewModel.nextButtonEnable.value = images.isNotEmpty()
            photosAdapter.setList(images)
        }
    }

    private fun showBottomMenu(item: PhotoModel?) {
        // Recorded before the menu opens because the picker result arrives later, in the callback
        // registered in initView, which reads this field.
        replacePhotoId = item?.photoId
        val descriptionRes: Int
        val options: List<String>
        val titleRes: Int
        if (item == null) {
            //如果添加照片
            titleRes = R.string.user_add_photo
            descriptionRes = R.string.user_upload_photo_description
            options = listOf(
                getString(R.string.take_photo_or_video),
                getString(R.string.camera_roll)
            )
        } else {
            titleRes = R.string.user_replace_public_photo
            descriptionRes = R.string.user_upload_photo_description
            options = ArrayList<String>().apply {
                add(getString(R.string.take_photo_or_video))
                add(getString(R.string.camera_roll))
                //=> 至少保留一张照片
                if (photosAdapter.data.size > 1) {
                    add(getString(R.string.delete_photo))
                }
            }
        }

        BottomMenu.show(options)
            .setTitle(titleRes)
            .setMessage(descriptionRes)
            .setTitleTextInfo(
                TextInfo()
                    .setFontSize(14)
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.SP)
            )
            .setMessageTextInfo(
                TextInfo()
                    .setFontSize(14)
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.SP)
            )
            .setCancelButton(R.string.button_cancel)
            .setOnMenuItemClickListener { dialog, text, which ->
                when (which) {
                    // Indexes follow the options list order: 0 opens the camera only, still
                    // allowing video capture.
                    0 -> {
                        //=> 相机
                        val config = ImagePickerConfig()
                        config.cameraOnly = true
                        config.includeVideo = true
                        imagePickerLauncher.launch(config)
                    }

                    // Index 1 opens the gallery with videos included and no camera-only
                    // restriction.
                    1 -> {
                        //=> 图库
                        val config = ImagePickerConfig()
                        config.includeVideo = true
                        imagePickerLauncher.launch(config)
                    }

                    // Index 2 exists only in the replace menu when delete was added; an add menu
                    // never reaches it.
                    2 -> {
                        //=> 删除当前照片
                        item?.photoId?.let {
                            userFillViewModel.removePhoto(it)
                        }
                    }
                }
                false
            }
    }

    /**
     * 记录当前替换照片的请求参数
     */
    private var replacePhotoId: String? = null

    override val userFillType: String get() {
        return "photo"
    }

    /**
     * Assigned in initView; calling launch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagePickerLauncher: ImagePickerLauncher
}

/*
 * Lets the user edit their own profile: two photo grids (public and private), a set of detail
 * fields each edited in its own pushed selection scene, and linking a Spotify account. Field
 * values live in AccountEditViewModel and are bound to the layout; photo lists are read from
 * AccountStore and refreshed when the view model signals a change. A photo tap records the slot's
 * id and visibility in scene fields, then opens the image picker, whose callback reads those
 * fields to upload. Each selection scene returns its result through a push-result callback that
 * writes the chosen id and label into the view model and calls update().
 */
package com.selravo.business.account.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.bytedance.scene.ktx.requireNavigationScene
import com.kongzue.dialogx.dialogs.BottomMenu
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.api.enums.AccountDetailsType
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.business.account.adapter.EditProfilePhotoAdapter
import com.selravo.business.account.dialog.AboutMeDialog
import com.selravo.business.account.fragment.select.SelectDetailsScene
import com.selravo.business.account.fragment.select.SelectHeightScene
import com.selravo.business.account.fragment.select.SelectInterestsScene
import com.selravo.business.account.fragment.select.SelectOccupationScene
import com.selravo.business.account.fragment.verification.PhotoVerificationDialogScene
import com.selravo.business.account.model.OccupationResult
import com.selravo.business.account.viewmodel.AccountEditViewModel
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pushDialog
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.rightText
import com.selravo.common.ext.title
import com.selravo.common.getColorEx
import com.selravo.common.sp
import com.selravo.common.widget.applyKeyBoardListener
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.databinding.BusiAccountEditFragmentBinding
import com.selravo.media.ImagePickerLauncher
import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.registerImagePicker
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.TextSizeSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditProfileScene :
    BaseScene<BusiAccountEditFragmentBinding>(R.layout.busi_account_edit_fragment) {

    /**
     * Photo id of the slot being replaced, or null when an empty slot was tapped. It is written in
     * clickPhotoView before the picker opens and read when the picked image comes back.
     */
    private var replacePhotoId: String? = null
    private val viewModel by viewModel<AccountEditViewModel>()
    private lateinit var imagePickerLauncher: ImagePickerLauncher

    /**
     * Binds the view model to the layout's viewModel variable, so layout fields and click handlers
     * reach the same instance this scene observes.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    /**
     * Built on first access in initView. Deleting calls the view model with the public flag, and
     * the grid row changes only after the deletePhoto event arrives in dataObserver. Tapping a
     * slot opens the add/replace menu.
     */
    private val publicAdapter by lazy {
        EditProfilePhotoAdapter(
            true,
            AccountStore.publicPhotos,
            { _, data ->
                viewModel.deletePhoto(data.photoId, true)
            },
            { index, hasPhotoModel ->
                clickPhotoView(true, index, hasPhotoModel)
            })
    }

    /**
     * Mirror of publicAdapter for private photos, with the flag set to false throughout.
     */
    private val privateAdapter by lazy {
        EditProfilePhotoAdapter(
            false,
            AccountStore.privatePhotos,
            { _, data ->
                viewModel.deletePhoto(data.photoId, false)
            },
            { index, hasPhotoModel ->
                clickPhotoView(false, index, hasPhotoModel)
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The back icon calls update(true), and the preview action pushes the user's own profile
        // scene. listerScrollView ties the top bar to the edit scroll view.
        customTopBar {
            title(R.string.user_edit_profile_title)
            leftImage {
                viewModel.update(true)
            }
            rightText(R.string.preview, R.color.main) {
                // The keyboard is hidden first so it does not stay open over the pushed preview
                // scene.
                QMUIKeyboardHelper.hideKeyboard(this)
                push(
                    UserProfileScene::class,
                    UserProfileScene.createArguments(AccountStore.userId)
                ) {
                    setSlideTopAnimation(requireActivity())
                }
            }
            listerScrollView(binding.userEditScrollView)
        }

        // The picker may return several items; only the first is uploaded, and an empty result
        // (for example a cancelled pick) uploads nothing. Visibility and the replaced id come from
        // the last clickPhotoView call, so that call must precede every launch.
        imagePickerLauncher = registerImagePicker { images ->
            if (images.isNotEmpty()) {
                val image = images.first()
                viewModel.uploadMedia(clickedIsPublic, image, replacePhotoId)
            }
        }

        // Prepends a placeholder segment to the private-photo tip and styles it with a
        // TextSizeSpan built from the size and colour given here.
        binding.editPrivatePhotoTips.text =
            ("{{*}} " + getString(R.string.user_edit_private_photos_tips))
                .applySpanV2 { _, _ ->
                    arrayOf(TextSizeSpan(sp(18), Color.parseColor("#FFCE0E0E"), sp(5)))
                }
        // Set before the text is assigned so the touchable span below can receive taps.
        binding.editPhotoTipsText.setMovementMethodDefault()
        // applySpanV2 asks for spans for each segment of the tip string. Segment index 2 becomes
        // bold and tappable and opens the FAQ page in WebActivity; every other segment is only
        // bold.
        binding.editPhotoTipsText.text =
            getString(R.string.user_edit_photo_tips)
                .applySpanV2 { index, _ ->
                    if (index == 2) {
                        arrayOf(
                            TypefaceSpanCompat(FontUtil.bold),
                            TouchableSpan(getColorEx(R.color.blue)) {
                                WebActivity.openWeb(
                                    requireActivity(),
                                    getString(R.string.user_faq_title),
                                    "https://www.datingapp.example/faq.html?target=7&is_text_page=1&app_type=6"
                                )
                            }
                        )
                    } else {
                        arrayOf(TypefaceSpanCompat(FontUtil.bold))
                    }
                }
        binding.editPublicPhotoRv.adapter = publicAdapter
        binding.editPrivatePhotoRv.adapter = privateAdapter

        // When the keyboard closes, update() is called so edits typed in the bound text fields are
        // pushed without a separate save step.
        binding.userEditScrollView.applyKeyBoardListener { isShow ->
            if (!isShow) {
                viewModel.update()
            }
        }

        binding.userAboutMeGuide.onClick {
            AboutMeDialog.show()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any emission opens the photo verification dialog. The emitted value is ignored.
        viewModel.showPhotoVerificationDialog.observe(this) {
            pushDialog(PhotoVerificationDialogScene::class)
        }
        // The event is a pair (photoId, isPublic). Only the grid named by the flag drops the
        // matching rows, so a photo id that appears in both lists is removed from one only.
        viewModel.deletePhoto.observe(this) {
            if (it.second) {
                publicAdapter.removeIf { model ->
                    model.photoId == it.first
                }
            } else {
                privateAdapter.removeIf { model ->
                    model.photoId == it.first
                }
            }
        }
        // true reloads the public grid from AccountStore and false reloads the private grid. The
        // other grid is left as it is.
        viewModel.refreshPhotosUI.observe(this) {
            if (it) {
                publicAdapter.setList(AccountStore.publicPhotos)
            } else {
                privateAdapter.setList(AccountStore.privatePhotos)
            }
        }

        // Clicks from the bound layout arrive here by view id. Each branch pushes a selection
        // scene seeded with the current choice. Its result callback stores the new id and label in
        // the view model and calls update(), so every change is sent as soon as it is picked.
        viewModel.viewClicked.observe(this) { v ->
            when (v.id) {
                R.id.user_birthday_container -> {

                }

                R.id.user_occupation_container -> {
                    push(
                        SelectOccupationScene::class,
                        SelectOccupationScene.createArguments(
                            viewModel.selectedOccupationField,
                            viewModel.selectedOccupationRole
                        )
                    ) {
                        // The OccupationResult is the receiver, so field, role and display are its
                        // members. display becomes the visible occupation text.
                        setPushResultCallback<OccupationResult> {
                            viewModel.selectedOccupationField = field
                            viewModel.selectedOccupationRole = role
                            viewModel.occupation.value = display
                            viewModel.update()
                        }
                    }
                }

                R.id.user_intention_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.INTENTION,
                            viewModel.selectedIntention
                        )
                    ) {
                        // The result is a pair (id as text, label). first.toInt() expects decimal
                        // digits and throws on anything else. The same shape applies to
                        // relationship, body type, ethnicity, education and income below.
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedIntention = first.toInt()
                            viewModel.intention.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_relationship_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.RELATIONSHIP,
                            viewModel.selectedRelationship
                        )
                    ) {
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedRelationship = first.toInt()
                            viewModel.relationship.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_height_container -> {
                    // Height is passed and returned as the display string itself, with no separate
                    // id. The false argument is passed through to SelectHeightScene unchanged.
                    push(
                        SelectHeightScene::class,
                        SelectHeightScene.createArguments(
                            false,
                            viewModel.height.value
                        )
                    ) {
                        setPushResultCallback<String> {
                            viewModel.height.value = this
                            viewModel.update()
                        }
                    }
                }

                R.id.user_body_type_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.BODY_TYPE,
                            viewModel.selectedBodyType
                        )
                    ) {
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedBodyType = first.toInt()
                            viewModel.bodyType.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_ethnicity_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.ETHNICITY,
                            viewModel.selectedEthnicity
                        )
                    ) {
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedEthnicity = first.toInt()
                            viewModel.ethnicity.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_education_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.EDUCATION,
                            viewModel.selectedEducation
                        )
                    ) {
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedEducation = first.toInt()
                            viewModel.education.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_income_container -> {
                    push(
                        SelectDetailsScene::class,
                        SelectDetailsScene.createArguments(
                            AccountDetailsType.INCOME,
                            viewModel.selectedIncome
                        )
                    ) {
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.selectedIncome = first.toInt()
                            viewModel.income.value = second
                            viewModel.update()
                        }
                    }
                }

                R.id.user_interests_container -> {
                    push(
                        SelectInterestsScene::class,
                        SelectInterestsScene.createArguments(
                            AccountDetailsType.INTERESTS,
                            viewModel.selectedInterests,
                            viewModel.selectedInterests1
                        )
                    ) {
                        // The pair is (ids, label). For example "3,7" stores 3 and 7 and shows the
                        // label. A result with one id or three ids fails the size check and is
                        // dropped with no update.
                        setPushResultCallback<Pair<String, String>> {
                            // first holds two comma-separated interest ids
                            val ids = first.split(",")
                            if (ids.size == 2) {
                                viewModel.selectedInterests = ids[0].toLong()
                                viewModel.selectedInterests1 = ids[1].toLong()
                                viewModel.interests.value = second
                                viewModel.update()
                            }
                        }
                    }
                }

                R.id.user_spotify_container -> {
                    // When the stored status equals 1, the Spotify scene is pushed directly. Any
                    // other value starts the authorization flow instead.
                    if (AccountStore.setting.spotifyStatus == 1) {
                        push(SpotifyScene::class)
                    } else {
                        authSpotify()
                    }
                }
            }
        }
    }

    private var clickedIsPublic = false

    /**
     * Picks the menu title, message and options from two facts: whether the slot is empty (add or
     * replace) and whether it is public. Public options offer photo or video, and private options
     * offer photo only. Replacing shows a different message when the account's photo verification
     * status equals the verified type.
     */
    private fun clickPhotoView(
        isPublic: Boolean,
        index: Int,
        hasPhotoModel: PhotoModel?
    ) {
        val options: List<String>
        val title: Int
        val message: Int
        if (hasPhotoModel == null) {
            if (isPublic) {
                title = R.string.user_add_public_photos
                message = R.string.user_upload_photo_description
                options = listOf(getString(R.string.take_photo_or_video), getString(R.string.camera_roll))
            } else {
                title = R.string.user_add_private_photos
                message = R.string.user_upload_photo_description
                options = listOf(getString(R.string.take_photo), getString(R.string.camera_roll))
            }
        } else if (isPublic) {
            title = R.string.user_replace_public_photo
            message =
                if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {
                    R.string.user_change_photo_description_verified
                } else {
                    R.string.user_upload_photo_description
                }
            options = listOf(getString(R.string.take_photo_or_video), getString(R.string.camera_roll))
        } else {
            title = R.string.user_replace_private_photo
            message =
                if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type) {
                    R.string.user_change_private_photo_description_verified
                } else {
                    R.string.user_upload_photo_description
                }
            options = listOf(getString(R.string.take_photo), getString(R.string.camera_roll))
        }

        // Both fields must be set before the picker can return. The upload callback in initView
        // has no other source for visibility or the replaced id.
        replacePhotoId = hasPhotoModel?.photoId
        clickedIsPublic = isPublic
        // Index 0 opens the camera only and index 1 opens the gallery. In both cases video is
        // allowed only for public photos. The cancel button is not an item, so it launches
        // nothing.
        BottomMenu.build()
            .setMenuList(options)
            .setCancelButton(R.string.button_cancel)
            .setTitle(title)
            .setMessage(message)
            .setOnMenuItemClickListener { dialog, text, menuIndex ->
                when (menuIndex) {
                    0 -> {
                        // Camera / Take photo (or video for public)
                        val config = ImagePickerConfig().apply {
                            cameraOnly = true
                            includeVideo = isPublic
                        }
                        imagePickerLauncher.launch(config)
                    }

                    1 -> {
                        // Select from gallery
                        val config = ImagePickerConfig().apply {
                            includeVideo = isPublic
                        }
                        imagePickerLauncher.launch(config)
                    }
                }
                // Returning false lets the menu dismiss itself after an item is tapped.
                return@setOnMenuItemClickListener false
            }.show()
    }

    private fun authSpotify() {
        val builder: AuthorizationRequest.Builder = AuthorizationRequest.Builder(
            getString(R.string.spotify_sdk_key),
            AuthorizationResponse.Type.CODE,
            Uri.Builder().scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
                .authority(getString(R.string.com_spotify_sdk_redirect_host)).build().toString()
        )
        builder.setShowDialog(true)
        builder.setScopes(arrayOf("user-top-read"))
        val request: AuthorizationRequest = builder.build()

        // The login activity runs under request code 1 through the navigation scene. The result is
        // turned into an AuthorizationResponse and handed to handleSpotifyAuthResult.
        requireNavigationScene().startActivityForResult(
            AuthorizationClient.createLoginActivityIntent(requireActivity(), request),
            1
        ) { resultCode, data ->
            val response: AuthorizationResponse = AuthorizationClient.getResponse(resultCode, data)
            handleSpotifyAuthResult(response)
        }
    }

    /**
     * Any non-empty error is logged and shown as a network-error toast, and nothing is sent. A
     * response with no error but a null or blank code returns silently. Only a non-blank code is
     * passed to the view model.
     */
    fun handleSpotifyAuthResult(response: AuthorizationResponse) {
        if (response.error.isNullOrEmpty().not()) {
            Timber.e(response.error)
            showShortToast(R.drawable.pop_icon_error, getString(R.string.network_error))
            return
        }
        val code = response.code
        if (code.isNullOrBlank()) {
            return
        }
        viewModel.addSpotifyCode(code)
    }
}

/*
 * Backs a profile-editing screen by turning the numeric codes held in AccountStore into display
 * text through the Mustache lookup tables and exposing that text as LiveData. The selected* vars
 * hold the raw codes the UI changes. update() compares them with AccountStore and sends only the
 * fields that differ. Photo upload, photo delete and Spotify sync each write the server result
 * back into AccountStore and then signal the UI through single-shot events. A successful photo
 * change makes update() show the verification dialog instead of saving while the setting's
 * verifyMethod is 0.
 */
package com.selravo.business.account.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.find
import com.selravo.business.account.model.SpotifyArtistsModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.parseObject
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.media.model.Image
import com.selravo.repository.RemoteRepository
import org.json.JSONObject
import kotlin.math.pow

class AccountEditViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    /**
     * Set to true after a photo is deleted or uploaded successfully, and read by update() to
     * decide whether saving must wait for photo verification.
     */
    private var photoUpdated = false
    val aboutMe = StringLiveData()
    val birthday = StringLiveData()
    val gender = StringLiveData()
    /**
     * Each selected* var starts with the stored code when the view model is built, and update()
     * later compares it with AccountStore's current value.
     */
    var selectedIntention = AccountStore.intention

    val intention = StringLiveData()
    var selectedRelationship = AccountStore.relationship
    val relationship = StringLiveData()
    val height = StringLiveData()
    var selectedBodyType = AccountStore.bodyType
    val bodyType = StringLiveData()
    var selectedEthnicity = AccountStore.ethnicity
    val ethnicity = StringLiveData()
    var selectedEducation = AccountStore.education
    val education = StringLiveData()
    var selectedOccupationField = AccountStore.careerField
    var selectedOccupationRole = AccountStore.careerRole
    val occupation = StringLiveData()
    var selectedIncome = AccountStore.income
    val income = StringLiveData()
    var selectedInterests = AccountStore.tags
    /**
     * Second interest bit word, paired with tags2 the same way selectedInterests is paired with
     * tags.
     */
    var selectedInterests1 = AccountStore.tags2
    val interests = StringLiveData()
    val spotifyColor = IntLiveData()
    val spotify = StringLiveData()

    val refreshPhotosUI: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Carries the deleted photo id and whether it was public, so the UI can remove it from the
     * matching list.
     */
    val deletePhoto: SingleLiveEvent<Pair<String, Boolean>> = SingleLiveEvent()
    val showPhotoVerificationDialog = Single2LiveEvent()

    init {
        // Fills every display field before the UI starts observing.
        refresh()
    }

    /**
     * Deletes the photo on the server, then syncs the verification status and the local photo list
     * before emitting deletePhoto.
     */
    fun deletePhoto(photoId: String, isPublic: Boolean) {
        dialogRequest({
            repository.removePhoto(photoId)
        }, {
            photoUpdated = true

            // The status is copied only when the response has the key, so a response without it
            // keeps the stored status.
            if (it.has("photo_verified_status")) {
                val status = it.optInt("photo_verified_status")
                AccountStore.photoVerifiedStatus = status
            }

            if (isPublic) {
                AccountStore.removePublicPhoto(photoId)
            } else {
                AccountStore.removePrivatePhoto(photoId)
            }

            deletePhoto.value = Pair(photoId, isPublic)
        })
    }


    /**
     * Rebuilds all display strings from AccountStore and runs only once, from init.
     */
    private fun refresh() {
        AccountStore.let { account ->
            gender.value = Mustache.Gender.find { it.value == account.gender }?.text ?: ""
            aboutMe.value = account.aboutMe
            birthday.value = account.birthday

            intention.value =
                Mustache.Intention.find { it.value == account.intention }?.text ?: ""
            relationship.value =
                Mustache.Relationship.find { it.value == account.relationship }?.text
                    ?: ""

            // Feet 5 and inches 11 give "5'11''", which update() parses back. When feet is 0,
            // height is left untouched.
            if (account.heightFeet != 0) {
                height.value = "${account.heightFeet}'${account.heightInches}''"
            }

            bodyType.value =
                Mustache.BodyType.find { it.value == account.bodyType }?.text ?: ""
            ethnicity.value =
                Mustache.Ethnicity.find { it.value == account.ethnicity }?.text ?: ""
            education.value =
                Mustache.EducationLevel.find { it.value == account.education }?.text
                    ?: ""
            occupation.value =
                Mustache.Occupation.find { it.value == account.careerField }?.let { "${it.text} / $selectedOccupationRole" }
                    ?: ""
            income.value =
                Mustache.Income.find { it.value == account.income }?.text ?: ""

            run {
                val v1: MutableList<String?> = ArrayList()
                interests.value = run {
                    val oldInterests1: Long = account.tags
                    val oldInterests2: Long = account.tags2

                    // Each interest is a bit: value % 63 is the bit index, value / 63 picks tags (0) or tags2 (1)
                    for (type in Mustache.getInterests()) {
                        for (item in type.rows) {
                            // For example, value 70 gives bit 70 % 63 = 7 and group 70 / 63 = 1,
                            // so the mask is 128 and it is tested against tags2. A non-negative
                            // value gives a bit from 0 to 62.
                            val category = item.value % 63
                            val group = (item.value / 63).toInt()
                            // Powers of two up to 2^62 are exact in a double, so the conversion to
                            // Long keeps the mask exact.
                            val selectInterest = 2.0.pow(category.toDouble()).toLong()
                            // Values whose group is 2 or more match neither branch and are
                            // skipped.
                            when (group) {
                                0 -> {
                                    if (oldInterests1 > 0 && (oldInterests1 and selectInterest) != 0L) {
                                        v1.add(item.text)
                                    }
                                }
                                1 -> {
                                    if (oldInterests2 > 0 && (oldInterests2 and selectInterest) != 0L) {
                                        v1.add(item.text)
                                    }
                                }
                            }
                        }
                    }
                    v1.joinToString(", ")
                }
            }

            // When spotifyStatus is 1, it lists the names of the artists marked isShow, in black,
            // or the zero-artists text if none are shown. Otherwise it shows the add prompt in the
            // main color. onResume and addSpotifyCode repeat the same rendering.
            if (account.setting.spotifyStatus == 1) {
                val sp =
                    account.spotify.parseArray(SpotifyArtistsModel::class.java)
                        .filter { it.isShow }
                spotifyColor.value = getColorEx(R.color.black_1)
                if (sp.isEmpty()) {
                    this@AccountEditViewModel.spotify.value = getStringEx(R.string.spotify_top_zero)
                } else {
                    this@AccountEditViewModel.spotify.value = sp.joinToString(", ") { it.name }
                }
            } else {
                spotifyColor.value = getColorEx(R.color.main)
                this@AccountEditViewModel.spotify.value = getStringEx(R.string.add_spotify)
            }
        }
    }

    /**
     * A public upload also sends the local video path. A non-null oldPhotoId is passed to the
     * repository and to AccountStore so that the old photo is replaced.
     */
    fun uploadMedia(isPublic: Boolean, image: Image, oldPhotoId: String? = null) {
        dialogRequest({
            when (isPublic) {
                true -> repository.updatePublicMedia(image.compressionPath, image.localVideoPath, oldPhotoId)
                false -> repository.updatePrivatePhoto(image.compressionPath, oldPhotoId)
            }
        }, {
            photoUpdated = true

            if (it.has("photo_verified_status")) {
                val status = it.optInt("photo_verified_status")
                AccountStore.photoVerifiedStatus = status
            }

            // The server returns the new photo as a JSON string, which is parsed into a PhotoModel
            // before it is stored.
            val picture = it.optString("picture")
            val model = picture.parseObject(PhotoModel::class.java)
            when (isPublic) {
                true -> AccountStore.updatePublicPhoto(oldPhotoId, model)
                else -> AccountStore.updatePrivatePhoto(oldPhotoId, model)
            }
            // The event's value tells the UI which list, public or private, to redraw.
            refreshPhotosUI.value = isPublic
        })
    }

    /**
     * Collects only the fields that changed into a string map for updateUserInfo. needFinish
     * closes the screen after saving, or right away if nothing changed.
     */
    fun update(needFinish: Boolean = false) {
        val lastEntity = AccountStore
        // Returns before any field is compared, so no request is sent while the verification
        // dialog is shown.
        if (photoUpdated && lastEntity.setting.verifyMethod == 0) {
            showPhotoVerificationDialog.call()
            return
        }

        val map = mutableMapOf<String, String>()

        // A null about-me is treated as empty, so clearing the text of a stored empty value sends
        // nothing.
        val newAboutMe = aboutMe.value ?: ""
        if (newAboutMe != lastEntity.aboutMe) {
            map["about_me"] = newAboutMe
        }

        if (selectedIntention != lastEntity.intention) {
            map["intention"] = selectedIntention.toString()
        }

        if (selectedRelationship != lastEntity.relationship) {
            map["relationship"] = selectedRelationship.toString()
        }

        if (selectedBodyType != lastEntity.bodyType) {
            map["body_type"] = selectedBodyType.toString()
        }

        if (selectedEthnicity != lastEntity.ethnicity) {
            map["ethnicity"] = selectedEthnicity.toString()
        }

        if (selectedIncome != lastEntity.income) {
            map["income"] = selectedIncome.toString()
        }

        if (selectedEducation != lastEntity.education) {
            map["education"] = selectedEducation.toString()
        }

        // Field and role are sent together whenever either one differs.
        if (selectedOccupationField != lastEntity.careerField ||
            selectedOccupationRole != lastEntity.careerRole
        ) {
            map["career_field"] = selectedOccupationField.toString()
            map["career_role"] = selectedOccupationRole
        }
        // Both interest words are always sent as a pair, even if only one changed.
        if (selectedInterests != lastEntity.tags || selectedInterests1 != lastEntity.tags2) {
            map["tags"] = selectedInterests.toString()
            map["tags2"] = selectedInterests1.toString()
        }

        // This reverses the format from refresh: "5'11''" loses its "''", becomes "5'11" and
        // splits into ["5", "11"]. Any other shape gives a size other than 2 and sends no height.
        val heightItems = height.value!!.replace("''", "").split("'")
        if (heightItems.size == 2) {
            val feet = heightItems[0]
            val inches = heightItems[1]
            if (feet.toInt() != lastEntity.heightFeet || inches.toInt() != lastEntity.heightInches) {
                map["height_feet"] = feet
                map["height_inches"] = inches
            }
        }

        // With nothing changed, no request is made.
        if (map.isEmpty()) {
            if (needFinish) {
                finish()
            }
            return
        }

        // The loading dialog is shown only when the save will close the screen.
        request({
            repository.updateUserInfo(map)
        }, {
            // The map that was sent, not the server response, is passed to AccountMapper after
            // success.
            AccountMapper().transform(JSONObject(map.toMap()))
            if (needFinish) {
                finish()
            }
        }, dialog = needFinish)
    }

    /**
     * Re-renders the Spotify line on each resume, so a Spotify state changed while the screen was
     * hidden shows when it returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (AccountStore.setting.spotifyStatus == 1) {
            val sp =
                AccountStore.spotify.parseArray(SpotifyArtistsModel::class.java)
                    .filter { it.isShow }
            spotifyColor.value = getColorEx(R.color.black_1)
            if (sp.isEmpty()) {
                this@AccountEditViewModel.spotify.value = getStringEx(R.string.spotify_top_zero)
            } else {
                this@AccountEditViewModel.spotify.value = sp.joinToString(", ") { it.name }
            }
        } else {
            spotifyColor.value = getColorEx(R.color.main)
            this@AccountEditViewModel.spotify.value = getStringEx(R.string.add_spotify)
        }
    }

    /**
     * Sends the code to syncSpotify and, on success, stores the returned artist data and renders
     * it. On failure, it shows a toast.
     */
    fun addSpotifyCode(code: String) {
        dialogRequest({
            repository.syncSpotify(code)
        }, {
            // getJSONObject throws if "ret" is missing, whereas optString below falls back to an
            // empty string.
            val spotifyObj = it.getJSONObject("ret")
            AccountStore.spotifyUpdateDt = spotifyObj.optString("spotify_updated_dt")
            val spotifyJson = spotifyObj.optString("spotify")
            val sp = spotifyJson.parseArray(SpotifyArtistsModel::class.java).filter { it.isShow }
            // The status is set to 1 and the raw JSON is stored, so later onResume and refresh
            // calls render the same list.
            AccountStore.updateSetting { spotifyStatus = 1 }
            AccountStore.spotify = spotifyJson
            spotifyColor.value = getColorEx(R.color.black_1)
            if (sp.isEmpty()) {
                spotify.value = getStringEx(R.string.spotify_top_zero)
            } else {
                spotify.value = sp.joinToString(", ") { it.name }
            }
        }, {
            // The error code is mapped to a user message through ErrorCode.
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

}

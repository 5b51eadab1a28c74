/*
 * Shows the user's match filters, lets them edit each one, and on confirm starts a new search only
 * if something changed. initView reads stored values from AccountStore and LoginCache, clamps age
 * and distance, turns them into display strings on the view model, and saves those strings as the
 * last* snapshot. The sliders write AccountStore as soon as they move. dataObserver opens a
 * selection scene per row and applies its result to the store and the view model. The top-bar
 * confirm button saves the switch states, compares every view-model value with the snapshot, posts
 * ReSearchEvent if any differ, and pops.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.Constant.SearchParam.DEFAULT_MATCH_DISTANCE
import com.selravo.Constant.SearchParam.MAX_MATCH_AGE
import com.selravo.Constant.SearchParam.MAX_MATCH_DISTANCE
import com.selravo.Constant.SearchParam.MIN_MATCH_AGE
import com.selravo.Constant.SearchParam.MIN_MATCH_DISTANCE
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.AccountDetailsType
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.model.Mustache
import com.selravo.api.model.find
import com.selravo.api.model.getDataList
import com.selravo.business.account.fragment.select.SelectDetailsScene
import com.selravo.business.account.fragment.select.SelectHeightScene
import com.selravo.business.account.fragment.select.SelectInterestsScene
import com.selravo.business.account.fragment.select.SelectLocationScene
import com.selravo.business.account.fragment.verification.PhotoVerificationScene
import com.selravo.business.match.viewmodel.PreferencesViewModel
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.rightImage
import com.selravo.common.ext.title
import com.selravo.common.ext.toInt
import com.selravo.common.getStringEx
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiMatchPreferencesFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import kotlin.math.pow

class PreferencesScene : BaseScene<BusiMatchPreferencesFragmentBinding>(R.layout.busi_match_preferences_fragment) {

    /**
     * The last* fields hold the snapshot taken near the end of initView; the confirm button
     * compares the current view-model values with them, so their initial values are always
     * overwritten before they are read.
     */
    private var lastMatchGender: String = ""
    private var lastLocation: String = ""
    private var lastAgeRange: String = ""
    private var lastDistance: String = ""
    private var lastPhotoVerified: Boolean = true
    private var lastAgeRangeSwitch: Boolean = true
    private var lastDistanceRangeSwitch: Boolean = true
    private var lastLastOnline: String = ""
    private var lastIntention: String = ""
    private var lastInterests: String = ""
    private var lastEthnicity: String = ""
    private var lastBodyType: String = ""
    private var lastHeight: String = ""

    /**
     * Resolved through Koin and bound to the layout as BR.viewModel, so the layout's rows and
     * switches read and write these values.
     */
    private val viewModel by viewModel<PreferencesViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(bundle: Bundle?) {
        customTopBar {
            title(R.string.user_preferences)
            with(binding) {
                listerScrollView(scrollView)
                // Confirm button: the age and distance switch states are saved only here, while
                // the slider values themselves were already written by their listeners.
                rightImage(R.drawable.button_select_n) {
                    // The switch booleans are stored back as ints; initView reads them as on only
                    // when the stored value is 1.
                    AccountStore.updateSetting {
                        ageSearch = viewModel.ageRange.value.toInt()
                        distanceSearch = viewModel.distanceRange.value.toInt()
                    }

                    // Photo-verified is also persisted only on confirm, so leaving by any other
                    // path keeps slider moves but not switch changes.
                    LoginCache.photoVerified = viewModel.photoVerified.value
                    // Only trigger a new search when something changed since the scene was opened
                    if (viewModel.ageRange.value != lastAgeRangeSwitch || viewModel.distanceRange.value != lastDistanceRangeSwitch || viewModel.interestedInValue.value != lastMatchGender || getCurrentLocationStr() != lastLocation || viewModel.ageRangeValue.value != lastAgeRange || viewModel.distanceValue.value != lastDistance || viewModel.photoVerified.value != lastPhotoVerified || viewModel.lastOnline.value != lastLastOnline || viewModel.intention.value != lastIntention || viewModel.interests.value != lastInterests || viewModel.ethnicity.value != lastEthnicity || viewModel.bodyType.value != lastBodyType || viewModel.height.value != lastHeight) {
                        // Location is compared by the coordinate string from
                        // getCurrentLocationStr, not by the displayed city text, so moving to a
                        // new point with the same city name still counts as a change.
                        postEvent(ReSearchEvent())
                    }
                    // Runs whether or not the event was posted, so confirming with no changes just
                    // closes the scene.
                    pop()
                }
            }
        }

        val setting = AccountStore.setting
        var matchMinAge = AccountStore.matchMinAge
        var matchMaxAge = AccountStore.matchMaxAge
        // Default to a range around the user's own age, clamped to 18..80
        if (matchMinAge == 0 || matchMaxAge == 0) {
            // Fills both bounds when either is unset. For example, age 30 gives 18..42; an
            // out-of-range bound is then replaced by the checks below.
            val age = AccountStore.age
            matchMinAge = age - 12
            matchMaxAge = age + 12
            AccountStore.matchMinAge = matchMinAge
            AccountStore.matchMaxAge = matchMaxAge
        }
        // These checks read the values just stored, so the defaults above are clamped too. An
        // out-of-range minimum always becomes MIN_MATCH_AGE, even when it lies above
        // MAX_MATCH_AGE, and an out-of-range maximum always becomes MAX_MATCH_AGE.
        if (MAX_MATCH_AGE < AccountStore.matchMinAge || MIN_MATCH_AGE > AccountStore.matchMinAge) {
            matchMinAge = MIN_MATCH_AGE
            AccountStore.matchMinAge = matchMinAge
        }
        if (MAX_MATCH_AGE < AccountStore.matchMaxAge || MIN_MATCH_AGE > AccountStore.matchMaxAge) {
            matchMaxAge = MAX_MATCH_AGE
            AccountStore.matchMaxAge = matchMaxAge
        }

        // apply() commits the start values to the range bar. The bar's own min and max are not set
        // in this scene.
        binding.preferencesAgeRangeRsb
            .setMinStartValue(matchMinAge)
            .setMaxStartValue(matchMaxAge)
            .apply()
        // Uses the same two-space format as the range listener, so unmoved sliders produce an
        // identical string and the snapshot comparison stays equal.
        viewModel.ageRangeValue.value = "$matchMinAge  -  $matchMaxAge"
        viewModel.ageRange.value = setting.ageSearch == 1

        val mustacheMatchGender = ArrayList<String>()
        // matchGender is a bit mask: an option is listed when its value shares a bit with it. For
        // example, a mask of 3 lists options valued 1 and 2, in getDataList order.
        val selectGender = AccountStore.matchGender
        Mustache.MatchGender
            .getDataList(requireSceneContext())
            .forEach {
                if (it.value and selectGender != 0) {
                    mustacheMatchGender.add(it.text)
                }
            }
        viewModel.interestedInValue.value = mustacheMatchGender.joinToString(", ")

        // inTravel 0 uses the home city, else the home state; any other value uses the travel city
        // or state. If both are blank, the generic "near me" text is shown.
        val location = when {
            AccountStore.inTravel == 0 -> {
                when {
                    AccountStore.city.isNotBlank() -> AccountStore.city
                    AccountStore.state.isNotBlank() -> AccountStore.state
                    else -> ""
                }
            }
            else -> {
                when {
                    AccountStore.trvlCity.isNotBlank() -> AccountStore.trvlCity
                    AccountStore.trvlState.isNotBlank() -> AccountStore.trvlState
                    else -> ""
                }
            }
        }
        if (location.isNotBlank()) {
            viewModel.locationValue.value = getString(
                R.string.located_near_city,
                location,
            )
        } else {
            viewModel.locationValue.value = getString(R.string.located_near_me)
        }

        // Sets the slider bounds before the start value below, so the stored distance is placed on
        // the intended scale.
        binding.preferencesDistanceRsb
            .setMinValue_2(MIN_MATCH_DISTANCE.toFloat())
            .setMaxValue_2(MAX_MATCH_DISTANCE.toFloat())
            .setCornerRadius(dp(1))

        // A stored distance below the minimum resets to DEFAULT_MATCH_DISTANCE, not to the
        // minimum; one above the maximum is capped at MAX_MATCH_DISTANCE. The result is written
        // back to AccountStore.
        var maxDistance = AccountStore.maxDistance
        when {
            maxDistance < MIN_MATCH_DISTANCE -> {
                AccountStore.maxDistance = DEFAULT_MATCH_DISTANCE
                maxDistance = AccountStore.maxDistance
            }
            maxDistance > MAX_MATCH_DISTANCE -> {
                AccountStore.maxDistance = MAX_MATCH_DISTANCE
                maxDistance = AccountStore.maxDistance
            }
        }
        // Math.max(0, …) keeps a negative value off the slider.
        binding.preferencesDistanceRsb
            .setMinStartValue(Math.max(0, maxDistance))
            .apply()
        viewModel.distanceRange.value = setting.distanceSearch == 1
        // Formats from the stored value, which equals maxDistance after the correction above.
        viewModel.distanceValue.value = getDistanceText(Math.max(0, AccountStore.maxDistance))

        viewModel.photoVerified.value = LoginCache.photoVerified

        // Shows the option whose value equals the stored selection, or an empty string when none
        // matches.
        viewModel.lastOnline.value = Mustache
            .MatchLastOnline
            .find { it.value == LoginCache.selectLastOnline }
            ?.text ?: ""

        // The stored intentions are a comma-separated list of option values. Matching options are
        // shown in getDataList order, not in stored order.
        val intentions = LoginCache.selectIntention.split(",")
        val mustacheMatchIntention = ArrayList<String>()
        Mustache.MatchIntention.getDataList()
            .forEach {
                if (intentions.contains(it.valueString)) {
                    mustacheMatchIntention.add(it.text)
                }
            }
        viewModel.intention.value = mustacheMatchIntention.joinToString(", ")

        // A non-numeric or empty mask becomes 0, so nothing is listed and "--" is shown. For
        // example, a mask of 10 (binary 1010) lists the interests with values 1 and 3. Only
        // selectInterests is read here; selectInterests1 is not.
        val selectInterests = LoginCache.selectInterests.toLongOrNull() ?: 0L
        val mustacheSelectInterests = ArrayList<String>()
        if (selectInterests > 0) {
            Mustache.getInterests()
                .flatMap {
                    it.rows
                }
                .forEach {
                    // Each interest is stored as the bit 2^value of the selection mask
                    val bit = 2.0.pow(it.value.toDouble()).toLong()
                    if (bit and selectInterests != 0L) {
                        mustacheSelectInterests.add(it.text)
                    }
                }
        }
        if (mustacheSelectInterests.isEmpty()) {
            mustacheSelectInterests.add("--")
        }
        viewModel.interests.value = mustacheSelectInterests.joinToString(", ")

        // Same comma-list matching as intentions, applied to the stored ethnicity values.
        val selectEthnicity = LoginCache.selectEthnicity.split(",")
        val mustacheSelectEthnicity = ArrayList<String>()
        Mustache.MatchEthnicity.getDataList()
            .forEach {
                if (selectEthnicity.contains(it.valueString)) {
                    mustacheSelectEthnicity.add(it.text)
                }
            }
        viewModel.ethnicity.value = mustacheSelectEthnicity.joinToString(", ")

        // Same comma-list matching, applied to the stored body-type values.
        val selectBodyType = LoginCache.selectBodyType.split(",")
        val mustacheSelectBodyType = ArrayList<String>()
        Mustache.MatchBodyType
            .getDataList()
            .forEach {
                if (selectBodyType.contains(it.valueString)) {
                    mustacheSelectBodyType.add(it.text)
                }
            }
        viewModel.bodyType.value = mustacheSelectBodyType.joinToString(", ")

        // Stored heights use "." between feet and inches and are shown with foot and inch marks.
        // For example, "5.10" becomes "5'10''"; a blank side shows "-", and if both are blank the
        // row shows "--".
        var minHeightStr = LoginCache.selectMinHeight.replace(".", "'")
        var maxHeightStr = LoginCache.selectMaxHeight.replace(".", "'")
        if (minHeightStr.isBlank()) {
            minHeightStr = "-"
        }
        if (maxHeightStr.isBlank()) {
            maxHeightStr = "-"
        }
        if (minHeightStr == "-" && maxHeightStr == "-") {
            viewModel.height.value = "--"
        } else {
            if (minHeightStr != "-") {
                minHeightStr = "$minHeightStr''"
            }
            if (maxHeightStr != "-") {
                maxHeightStr = "$maxHeightStr''"
            }
            viewModel.height.value = "$minHeightStr - $maxHeightStr"
        }

        // Must run after every display value above is set and before the listeners below are
        // attached; taking it earlier would make confirm see every row as changed.
        lastMatchGender = viewModel.interestedInValue.value
        lastLocation = getCurrentLocationStr()
        lastAgeRange = viewModel.ageRangeValue.value
        lastDistance = viewModel.distanceValue.value
        lastPhotoVerified = viewModel.photoVerified.value
        lastAgeRangeSwitch = viewModel.ageRange.value
        lastDistanceRangeSwitch = viewModel.distanceRange.value
        lastLastOnline = viewModel.lastOnline.value
        lastIntention = viewModel.intention.value
        lastInterests = viewModel.interests.value
        lastEthnicity = viewModel.ethnicity.value
        lastBodyType = viewModel.bodyType.value
        lastHeight = viewModel.height.value

        // Writes AccountStore on every move, so the new distance persists even if the user leaves
        // without confirming. The float is truncated by toInt.
        binding.preferencesDistanceRsb
            .setOnSeekbarChangeListener { value ->
                viewModel.distanceValue.value = getDistanceText(value)
                AccountStore.maxDistance = value.toInt()
            }

        // Same immediate write for the age bounds; the text uses the format shared with initView
        // so the snapshot comparison works.
        binding.preferencesAgeRangeRsb
            .setOnRangeSeekbarChangeListener { minProgress, maxProgress ->
                viewModel.ageRangeValue.value = "${minProgress.toInt()}  -  ${maxProgress.toInt()}"
                AccountStore.matchMinAge = minProgress.toInt()
                AccountStore.matchMaxAge = maxProgress.toInt()
            }

        // Acts only when the switch turns on and isSwitchButton is true. A user who is verified or
        // VIP keeps it on; anyone else has it forced back off and gets a dialog.
        binding.preferencesPhotoVerifiedSwitch
            .setOnSwitchStateChangeListener { _, isOn, isSwitchButton ->
                if (isOn && isSwitchButton) {
                    val photoVerifiedStatus = AccountStore.photoVerifiedStatus
                    if (photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusVerified.type && !AccountStore.isVIP) {
                        // Turning the switch off here reports isOn false to this same listener,
                        // which the first check ignores, so there is no loop.
                        binding.preferencesPhotoVerifiedSwitch.isOn = false
                        // Any status other than failed or not-verified means a check is pending,
                        // so only waiting or buying VIP is offered. The else branch also offers
                        // starting verification.
                        if (photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusVerifyFailed.type && photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusNotVerify.type) {
                            MessageDialog
                                .show(
                                    getString(R.string.wait_for_verify_photo_before_checking_photo_verified_members),
                                    ""
                                )
                                .setCancelButton(R.string.button_ok)
                                .setOkButton(R.string.pay_become_a_vip) { _, _ ->
                                    PayVipScene.pushVipPage(this@PreferencesScene, VIPPrivileges.VIP_ADVANCED_FILTERS)
                                    false
                                }
                        } else {
                            MessageDialog
                                .show(
                                    getString(R.string.verify_photo_before_checking_photo_verified_members),
                                    ""
                                )
                                .setCancelButton(R.string.button_ok)
                                .setOkButton(R.string.verify_now) { _, _ ->
                                    push(PhotoVerificationScene::class)
                                    false
                                }
                                .setOtherButton(R.string.pay_become_a_vip) { _, _ ->
                                    PayVipScene.pushVipPage(this@PreferencesScene, VIPPrivileges.VIP_ADVANCED_FILTERS)
                                    false
                                }
                        }
                    }
                }
            }
    }

    /**
     * Each row click opens a selection scene. Its result callback writes the chosen value to
     * AccountStore or LoginCache and updates the row text, which confirm later compares with the
     * snapshot.
     */
    override fun dataObserver() {
        super.dataObserver()
        viewModel.viewClicked.observe(this) { view ->
            when (view.id) {
                R.id.preferences_interested_in_container -> {
                    // The result pair is (stored value, display text); the first is parsed as the
                    // gender bit mask, and a non-numeric value makes String.toInt throw
                    // NumberFormatException.
                    push(SelectDetailsScene::class, SelectDetailsScene.createArguments(AccountDetailsType.MATCH_GENDER)) {
                        setPushResultCallback<Pair<String, String>> {
                            AccountStore.matchGender = it.first.toInt()
                            viewModel.interestedInValue.value = it.second
                        }
                    }
                }

                R.id.preferences_location_container -> {
                    // The result is ignored; the callback re-reads AccountStore with the same
                    // city/state rules as initView. Here the home branch is chosen by
                    // TrueOrFalse.False.type instead of 0.
                    push(SelectLocationScene::class) {
                        setPushResultCallback<Any> {
                            val location = when {
                                AccountStore.inTravel == TrueOrFalse.False.type -> {
                                    when {
                                        AccountStore.city.isNotBlank() -> AccountStore.city
                                        AccountStore.state.isNotBlank() -> AccountStore.state
                                        else -> ""
                                    }
                                }
                                else -> {
                                    when {
                                        AccountStore.trvlCity.isNotBlank() -> AccountStore.trvlCity
                                        AccountStore.trvlState.isNotBlank() -> AccountStore.trvlState
                                        else -> ""
                                    }
                                }
                            }
                            if (location.isNotBlank()) {
                                viewModel.locationValue.value = getString(
                                    R.string.located_near_city,
                                    location,
                                )
                            } else {
                                viewModel.locationValue.value = getString(R.string.located_near_me)
                            }
                        }
                    }
                }

                R.id.preferences_last_online_container -> {
                    push(SelectDetailsScene::class, SelectDetailsScene.createArguments(AccountDetailsType.MATCH_LAST_ONLINE)) {
                        setPushResultCallback<Pair<String, String>> {
                            // The stored selection is an int, so the value part is parsed the same
                            // way as the gender mask.
                            LoginCache.selectLastOnline = it.first.toInt()
                            viewModel.lastOnline.value = it.second
                        }
                    }
                }

                R.id.preferences_intention_container -> {
                    push(SelectDetailsScene::class, SelectDetailsScene.createArguments(AccountDetailsType.MATCH_INTENTION)) {
                        setPushResultCallback<Pair<String, String>> {
                            // Intentions are stored as the comma-separated string the scene
                            // returns, matching the split done in initView.
                            LoginCache.selectIntention = it.first
                            viewModel.intention.value = it.second
                        }
                    }
                }

                R.id.preferences_interests_container -> {
                    push(SelectInterestsScene::class) {
                        // The value part is expected to carry two comma-separated masks. Only then
                        // are both cache fields updated; otherwise only the display text changes.
                        setPushResultCallback<Pair<String, String>> {
                            viewModel.interests.value = it.second
                            val split = it.first.split(",")
                            if (split.size == 2) {
                                LoginCache.selectInterests = split[0]
                                LoginCache.selectInterests1 = split[1]
                            }
                        }
                    }
                }

                R.id.preferences_ethnicity_container -> {
                    push(SelectDetailsScene::class, SelectDetailsScene.createArguments(AccountDetailsType.MATCH_ETHNICITY)) {
                        setPushResultCallback<Pair<String, String>> {
                            // The ethnicity value string is stored as returned, in the
                            // comma-separated form that initView splits.
                            LoginCache.selectEthnicity = it.first
                            viewModel.ethnicity.value = it.second
                        }
                    }
                }

                R.id.preferences_body_type_container -> {
                    push(SelectDetailsScene::class, SelectDetailsScene.createArguments(AccountDetailsType.MATCH_BODY_TYPE)) {
                        setPushResultCallback<Pair<String, String>> {
                            // The body-type value string is stored as returned, in the
                            // comma-separated form that initView splits.
                            LoginCache.selectBodyType = it.first
                            viewModel.bodyType.value = it.second
                        }
                    }
                }

                R.id.preferences_height_container -> {
                    push(SelectHeightScene::class, SelectHeightScene.createArguments(true)) {
                        // This callback sets only the display text; LoginCache heights are not
                        // written here.
                        setPushResultCallback<String> {
                            viewModel.height.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Clamps to at least 1 mile and shows the km value as miles × 1.6, both with thousands
     * grouping. For example, 1000 gives "1,000 mi (1,600 km )", and 0 gives "1 mi (2 km )".
     */
    private fun getDistanceText(value: Number): String {
        val v = Math.max(1, value.toInt())
        return "${DecimalFormat(",###").format(v)} ${getStringEx(R.string.distance_type_mi)} " +
            "(${DecimalFormat(",###").format(v * 1.6)} ${getStringEx(R.string.distance_type_km)} )"
    }

    /**
     * Builds the location key compared on confirm: travel coordinates when inTravel is 1 and both
     * are non-blank, otherwise the home coordinates, as "lat_lng".
     */
    private fun getCurrentLocationStr(): String {
        if (AccountStore.inTravel == 1 && AccountStore.trvlLatitude.isNotBlank() && AccountStore.trvlLongitude.isNotBlank()) {
            return String.format("%s_%s", AccountStore.trvlLatitude, AccountStore.trvlLongitude)
        }
        return String.format("%s_%s", AccountStore.latitude, AccountStore.longitude)
    }
}

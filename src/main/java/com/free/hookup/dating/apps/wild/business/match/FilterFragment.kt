/*
 * Shows the user's match-search preferences on one screen, lets each be edited through a seekbar
 * or a child picker, saves the choices, and on leaving posts ReSearchEvent if anything changed.
 * init fills every label from userDataManager.userStore, LoginCacheStore and CacheStore, using
 * lazily loaded mustache lists to turn stored keys and bitmasks into labels. It snapshots each
 * label into a last_ field and then calls initEvents. initEvents opens pickers with
 * startForResult, and onFragmentResult writes the chosen keys back to the stores and updates the
 * matching label. Age and distance stay in fields while their seekbars move; onDestroyView saves
 * them and compares current labels with the snapshots to decide whether to post the event.
 */
package com.free.hookup.dating.apps.wild.business.match

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chibatching.kotpref.blockingBulk
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.ReSearchEvent
import com.free.hookup.dating.apps.wild.business.profile.fragment.VerificationFragment
import com.free.hookup.dating.apps.wild.business.setting.SelectFragment
import com.free.hookup.dating.apps.wild.business.setting.SelectHeightFragment
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getAge
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.free.hookup.dating.apps.wild.manager.spcache.LoginCacheStore
import com.quavimex.android.bean.MustacheBean
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.showDialog
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.text.SimpleDateFormat
import kotlin.math.pow

/**
 * Reads and writes shared stores directly, so edits to list-based preferences take effect at once,
 * while age and distance wait for onDestroyView.
 */
class FilterFragment : KFragment() {
    /**
     * Set directly by a location pick, since tv_location is not among the compared labels;
     * onDestroyView also sets it when any compared label differs.
     */
    private var needReSearch = false
    /**
     * Index in matchLastOnline of the stored last-online key; only init writes it.
     */
    private var selectlastonlnie = 0
    /**
     * Each list is loaded from its mustache asset on first use, so mActivity must be attached by
     * then; its key/value pairs map stored keys to shown labels.
     */
    private val matchIntention by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity,"matchIntention.mustache")
    }
    private val matchGenders by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "matchGender.mustache")
    }
    private val matchLastOnline by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "matchLastOnline.mustache")
    }
    private val matchBodyType by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "matchBodyType.mustache")
    }
    private val matchEthnicity by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "matchEthnicity.mustache")
    }
    /**
     * Keys here are bit indexes into the stored tags number, not values.
     */
    private val tags by lazy {
        MustacheUtils.getInstance().getMustacheList(mActivity, "tag.mustache")
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_filter
    }
    /**
     * -1 means the seekbar never reported a value; onDestroyView saves only values other than -1,
     * so untouched settings are not rewritten.
     */
    private var newDistance = -1
    private var newMinAge = -1
    private var newMaxAge = -1

    /**
     * Label texts snapshotted in init; a change is judged by text alone, so an edit that ends on
     * the same text counts as no change.
     */
    private var last_interested_in = ""
    private var last_age = ""
    private var last_distance = ""
    private var last_photo_verified = ""
    private var last_online = ""
    private var last_intention = ""
    private var last_interests = ""
    private var last_ethnicity=""
    private var last_body_type=""
    private var last_height=""

    /**
     * Fills every label from stored values and writes default age and distance back when none are
     * stored. It takes each last_ snapshot right after its label is set and wires the click
     * handlers at the end.
     */
    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<QMUITopBar>(R.id.topbar)?.apply {
            addRightImageButton(R.drawable.button_select_n, R.id.topbar_rightimage).setOnClickListener(
                object:View.OnClickListener{
                    override fun onClick(v: View) {
                        finish()
                    }
                }
            )
            setTitle(R.string.preferences).typeface = Typeface.DEFAULT_BOLD
        }
        // The seekbar starts at 0, so the shown and saved distance is its value plus 5; a stored
        // 50 is placed at 45 below and shows 50mi.
        requireView().findViewById<CrystalSeekbar>(R.id.sbDistance).setOnSeekbarChangeListener(object: OnSeekbarChangeListener {
            override fun valueChanged(disTance: Number) {
                val diss = disTance.toInt() + 5
                requireView().findViewById<TextView>(R.id.tv_distance).text = "${diss}mi"
                newDistance = diss
            }
        })

        // Holds the chosen range in newMinAge and newMaxAge until onDestroyView saves it.
        requireView().findViewById<CrystalRangeSeekbar>(R.id.sbAge).setOnRangeSeekbarChangeListener(object: OnRangeSeekbarChangeListener {
            override fun valueChanged(minValue: Number, maxValue: Number) {
                newMinAge = minValue.toInt()
                newMaxAge = maxValue.toInt()
                requireView().findViewById<TextView>(R.id.tv_age).text = "$minValue  -  $maxValue"
            }
        })

        var minAge: Int
        var maxAge: Int
        userDataManager.userStore.apply {
            minAge = matchMinAge
            maxAge = matchMaxAge
            // A 0 at either end means no range is stored; a default is computed and written to the
            // store right away, not deferred to onDestroyView.
            if (minAge == 0 || maxAge == 0) {
                // default range is the user's own age +/- 12 years
                var age = 30
                try {
                    // On a parse failure age stays 30, giving 18 to 42 before the bounds check.
                    age = SimpleDateFormat("yyyy-MM-dd").parse(birthday).getAge()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                matchMaxAge = age + 12
                matchMinAge = age - 12
                // Each end is reset to its own default when it lies outside
                // DEFAULT_MATCH_MINAGE..DEFAULT_MATCH_MAXAGE; age 20 gives min 8, which is
                // replaced by DEFAULT_MATCH_MINAGE if that constant exceeds 8.
                if (AppConstant.DEFAULT_MATCH_MINAGE > matchMinAge || AppConstant.DEFAULT_MATCH_MAXAGE < matchMinAge) {
                    matchMinAge = AppConstant.DEFAULT_MATCH_MINAGE
                }

                if (AppConstant.DEFAULT_MATCH_MINAGE > matchMaxAge || AppConstant.DEFAULT_MATCH_MAXAGE < matchMaxAge) {
                    matchMaxAge = AppConstant.DEFAULT_MATCH_MAXAGE
                }
                minAge = matchMinAge
                maxAge = matchMaxAge
            }
        }

        // The listener above is attached before the start values are applied; last_age is whatever
        // tv_age shows once apply() returns.
        requireView().findViewById<CrystalRangeSeekbar>(R.id.sbAge).setMinStartValue(minAge.toFloat()).setMaxStartValue(maxAge.toFloat()).apply()
        last_age=requireView().findViewById<TextView>(R.id.tv_age).text.toString()



        // matchGender is a bitmask; a label is shown for each list key whose bits overlap it, so 3
        // with keys 1 and 2 shows both, joined by ", " in list order.
        val interestedIn =userDataManager.userStore.matchGender
        val sb  = StringBuffer()
            for (mgw in matchGenders){
                if(interestedIn and mgw.key.toInt() !=0){
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append(mgw.value)
                }
            }
        requireView().findViewById<TextView>(R.id.tv_interested_in).text =  sb.toString()


        last_interested_in=requireView().findViewById<TextView>(R.id.tv_interested_in).text.toString()

        // 0 means unset; the default is saved to the store here, before any edit.
        if (userDataManager.userStore.maxDistance == 0) {
                userDataManager.userStore.maxDistance  = AppConstant.DEFAULT_MATCH_DISTANCE
        }
        // This local shadows the field of the same name and only positions the seekbar. It is
        // clamped to 5..200 to match the listener's +5 offset, so a stored 300 shows 200mi.
        var newDistance = userDataManager.userStore.maxDistance.toFloat()

        if (newDistance < 5) {
            newDistance = 5F
        } else if (newDistance > 200) {
            newDistance = 200F
        }
        requireView().findViewById<CrystalSeekbar>(R.id.sbDistance).setMinStartValue(newDistance - 5F).apply()
        last_distance=requireView().findViewById<TextView>(R.id.tv_distance).text.toString()


        // selectLocation 0 uses the cached city, then the province, then "me"; any other value
        // uses selectAddress or "me".
        if (LoginCacheStore.selectLocation==0) {
            val location = if (!CacheStore.city.isNullOrEmpty()) CacheStore.city else if (!CacheStore.province.isNullOrEmpty()) CacheStore.province else "me"
            requireView().findViewById<TextView>(R.id.tv_location).text = getString(R.string.located_near_city, location)
        }else{
            requireView().findViewById<TextView>(R.id.tv_location).text = getString(R.string.located_near_city, if (!LoginCacheStore.selectAddress.isNullOrEmpty()) LoginCacheStore.selectAddress else "me")
        }




        // The switch state comes from LoginCacheStore; the snapshot is its Boolean as text, which
        // is how onDestroyView compares it.
        userDataManager.apply {
            val isPhotoVerify = LoginCacheStore.photoVerified
            requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).isChecked = isPhotoVerify
            last_photo_verified=isPhotoVerify.toString()
        }

        // The first matching key wins; if none matches, tv_last_online keeps its layout text and
        // selectlastonlnie stays 0.
        var newSelectlastonlnie=LoginCacheStore.lastOnline
       for ((index, lton) in matchLastOnline.withIndex()) {
           if(lton.key == newSelectlastonlnie) {
               selectlastonlnie = index
               requireView().findViewById<TextView>(R.id.tv_last_online).text=lton.value
               break
           }
       }
        last_online=requireView().findViewById<TextView>(R.id.tv_last_online).text.toString()



        // Keys are stored comma-separated and compared whole, so labels follow list order, not
        // stored order: "2,1" shows key 1's label before key 2's.
        val  intentList =LoginCacheStore.intention.split(",")

        val sbIntention  =StringBuffer()
        matchIntention.forEach {
            if(intentList.contains(it.key)){
                if (sbIntention.isNotEmpty())sbIntention.append(", ")
                sbIntention.append(it.value)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_intention).text=sbIntention.toString()
        last_intention=requireView().findViewById<TextView>(R.id.tv_intention).text.toString()


        // Same key-to-label join as intention, over the ethnicity list.
        val sbEthnicity  =StringBuffer()
        val  ethnicityList  =LoginCacheStore.ethnicity.split(",")
        matchEthnicity.forEach {
            if(ethnicityList.contains(it.key)){
                if (sbEthnicity.isNotEmpty())sbEthnicity.append(", ")
                sbEthnicity.append(it.value)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_ethnicity).text=sbEthnicity.toString()

        last_ethnicity=requireView().findViewById<TextView>(R.id.tv_ethnicity).text.toString()

        // Same join again, for body type.
        val sbbodytype  =StringBuffer()

        val  btyle  =LoginCacheStore.bodyType.split(",")
        matchBodyType.forEach {
            if(btyle.contains(it.key)){
                if (sbbodytype.isNotEmpty()) sbbodytype.append(", ")
                sbbodytype.append(it.value)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_body_type).text =sbbodytype.toString()

        last_body_type=requireView().findViewById<TextView>(R.id.tv_body_type).text.toString()

        // stored tags are a bitmask; each tag key is the index of its bit
        LoginCacheStore.tags.let {
            // With no stored tags, tv_interests keeps its layout text and last_interests stays "".
            if (!it.isNullOrEmpty()) {
                val sbTag  =StringBuffer()
                val tg  =LoginCacheStore.tags.toLong()
                tags.forEach {
                    // Bit n is 2^n; stored "5" (binary 101) selects keys "0" and "2".
                    if(tg and 2.0.pow(it.key.toDouble()).toLong() !=0L){
                        if (sbTag.isNotEmpty()) sbTag.append(", ")
                        sbTag.append(it.value)
                    }

                }

                requireView().findViewById<TextView>(R.id.tv_interests).text = sbTag.toString()
                last_interests= requireView().findViewById<TextView>(R.id.tv_interests).text.toString()
            }
        }

        val minHeight = LoginCacheStore.minHeight
        val maxHeight = LoginCacheStore.maxHeight
        // "-" marks an open end; two open ends show "--", the same text onFragmentResult writes
        // for an unparsed height.
        if (minHeight == "-" && maxHeight == "-") {
            requireView().findViewById<TextView>(R.id.tv_height).text = "--"
        }else{
            requireView().findViewById<TextView>(R.id.tv_height).text = "$minHeight - $maxHeight"
        }

        last_height=requireView().findViewById<TextView>(R.id.tv_height).text.toString()

        initEvents()
    }


    /**
     * Five of these share 10, and the last-online picker passes a literal 10. As a result, every
     * SelectFragment result arrives in the REQ_LOCATION branch of onFragmentResult, which tells
     * them apart by ret_key; height uses 11 and interests 13.
     */
    private val REQ_INTENTION = 10
    private val REQ_MATCH_GENDER = 10
    private val REQ_ETHNITY = 10
    private val REQ_LOCATION = 10
    private val REQ_TAG = 13
    private val REQ_HEIGHT = 11
    private val REQ_BODYTYPE = 10
    /**
     * Each row opens its picker for a result and hands it the current label or the stored keys.
     */
    private fun initEvents() {
        requireView().findViewById<RelativeLayout>(R.id.layout_interested_in).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the shown label text, not the bitmask.
                startForResult(SelectFragment.newInstance(false, "matchGender.mustache", value = requireView().findViewById<TextView>(R.id.tv_interested_in).text.toString()), REQ_MATCH_GENDER)
            }
        })


        requireView().findViewById<RelativeLayout>(R.id.btn_location).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startForResult(SelectFragment.newInstance(true, "Location"), REQ_LOCATION)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.layout_intention).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startForResult(SelectFragment.newInstance(false, "matchIntention.mustache", "", LoginCacheStore.intention), REQ_INTENTION)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.layout_interests).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startForResult(SelectInterestsFragment.newInstance(LoginCacheStore.tags), REQ_TAG)
            }
        })


        requireView().findViewById<LinearLayout>(R.id.layout_ethnicity).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startForResult(SelectFragment.newInstance(false, "matchEthnicity.mustache", "", LoginCacheStore.ethnicity), REQ_ETHNITY)
            }
        })


        requireView().findViewById<LinearLayout>(R.id.layout_body_type).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startForResult(SelectFragment.newInstance(false, "matchBodyType.mustache", "", LoginCacheStore.bodyType), REQ_BODYTYPE)
            }
        })


        requireView().findViewById<LinearLayout>(R.id.layout_height).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Users who are not VIP are sent to VipFragment instead of the height picker.
                if(!userDataManager.isVip()){
                    start(VipFragment.newInstance(5))
                }else {
                    startForResult(
                        SelectHeightFragment.newInstance(
                            requireView().findViewById<TextView>(R.id.tv_height).text.toString(),
                            fromSearch = true
                        ), REQ_HEIGHT
                    )
                }
            }
        })

        requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Turning the switch on is undone for users who are neither verified nor VIP, and
                // a dialog follows. Failed and not-verified statuses get the verify-or-VIP dialog;
                // any other unverified status gets the VIP-only one.
                if (requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).isChecked) {
                    userDataManager.userStore.photoVerifiedStatus.let {
                        if (it != AppConstant.verifyStatusVerified && !userDataManager.isVip()) {
                            requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).isChecked = false
                            if (it == AppConstant.verifyStatusVerifyFaild || it == AppConstant.verifyStatusNotVerify) {
                                showVerifyAndBVipDialog()
                            } else {
                                showBVipDialog()
                            }
                        }
                    }
                }
                // Stores the final state after any revert, so turning off is always saved and a
                // refused turn-on saves false.
                LoginCacheStore.photoVerified = requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).isChecked
            }
        })


        requireView().findViewById<LinearLayout>(R.id.layout_last_online).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // The literal 10 sends this result through the REQ_LOCATION branch as well.
                startForResult(SelectFragment.newInstance(true, "matchLastOnline.mustache", LoginCacheStore.lastOnline), 10)
            }
        })
    }
    /**
     * Saves any moved seekbar values in one blockingBulk write, then decides on a new search by
     * comparing labels and posts ReSearchEvent. super is called last because the comparisons still
     * need requireView.
     */
    override fun onDestroyView() {
        userDataManager.userStore.blockingBulk {
            if (newDistance != -1) {
                this.maxDistance = newDistance
            }
            if (newMinAge != -1) {
                this.matchMinAge = newMinAge
            }
            if (newMaxAge != -1) {
                this.matchMaxAge = newMaxAge
            }
        }

        // search again if any shown preference differs from what was shown on open
        if(!needReSearch){
            if (last_interested_in!=requireView().findViewById<TextView>(R.id.tv_interested_in).text.toString()){
                needReSearch=true
            }else if(last_age!=requireView().findViewById<TextView>(R.id.tv_age).text.toString()){
                needReSearch=true
            }else if(last_distance!=requireView().findViewById<TextView>(R.id.tv_distance).text.toString()){
                needReSearch=true
            }else if(last_photo_verified!=requireView().findViewById<SwitchCompat>(R.id.switch_photo_verify).isChecked.toString()){
                needReSearch=true
            }else if(last_online!=requireView().findViewById<TextView>(R.id.tv_last_online).text.toString()){
                needReSearch=true
            }else if(last_intention!=requireView().findViewById<TextView>(R.id.tv_intention).text.toString()){
                needReSearch=true
            }else if(last_interests!=requireView().findViewById<TextView>(R.id.tv_interests).text.toString()){
                needReSearch=true
            }else if(last_ethnicity!=requireView().findViewById<TextView>(R.id.tv_ethnicity).text.toString()){
                needReSearch=true
            }else if(last_body_type!=requireView().findViewById<TextView>(R.id.tv_body_type).text.toString()){
                needReSearch=true
            }else if(last_height!=requireView().findViewById<TextView>(R.id.tv_height).text.toString()){
                needReSearch=true
            }
        }
        if (needReSearch) {
            EventBusManager.getInstance().post(ReSearchEvent())
        }
        super.onDestroyView()
    }
    /**
     * Ignores results that are not RESULT_OK or carry null data. Otherwise it routes by request
     * code, stores the chosen keys and updates the label, and these label changes are what
     * onDestroyView later detects.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQ_HEIGHT -> {
                    // ret_value is split on "-": "150-180" gives two parts. "160--" gives three,
                    // with the empty end becoming "-", so min is 160 and max is "-". Anything
                    // else, including "", clears both ends and shows "--".
                    val height = data.getString("ret_value", "")
                    val childs = height.split("-")
                    when (childs.size) {
                        2 -> {
                            LoginCacheStore.minHeight = childs[0]
                            LoginCacheStore.maxHeight = childs[1]
                            requireView().findViewById<TextView>(R.id.tv_height)?.text = "${childs[0]} - ${childs[1]}"
                        }
                        3 -> {
                            val minHeight = childs[0].ifEmpty { "-" }
                            val maxHeight = childs[2].ifEmpty { "-" }
                            LoginCacheStore.minHeight = minHeight
                            LoginCacheStore.maxHeight = maxHeight
                            requireView().findViewById<TextView>(R.id.tv_height)?.text = "${minHeight} - ${maxHeight}"
                        }
                        else -> {
                            LoginCacheStore.minHeight = "-"
                            LoginCacheStore.maxHeight = "-"
                            requireView().findViewById<TextView>(R.id.tv_height)?.text = "--"
                        }
                    }
                }
                REQ_TAG -> {
                    // ret_key is stored as the new tags value as is; ret_value is the joined label
                    // text.
                    val selecteds = data.getString("ret_key", "")
                    val lables = data.getString("ret_value", "")
                    LoginCacheStore.tags = selecteds
                    requireView().findViewById<TextView>(R.id.tv_interests).text = lables.toString()
                }
                REQ_LOCATION -> {
                    val value = data.getString("ret_key", "")
                    // ret_key names the list the pick came from; ret_value carries the chosen keys
                    // and labels as one MustacheBean.
                    val bean = data.getSerializable("ret_value") as MustacheBean
                    when (value) {
                        "Location" -> {
                            // The stores are read fresh here, so the label reflects whatever they
                            // hold after the pick, built by the same rules as init.
                            needReSearch=true

                            val location = if (LoginCacheStore.selectLocation==0) if (!CacheStore.city.isNullOrEmpty()) CacheStore.city else if (!CacheStore.province.isNullOrEmpty()) CacheStore.province else "me" else if (!LoginCacheStore.selectAddress.isNullOrEmpty()) LoginCacheStore.selectAddress else "me"
                            if (LoginCacheStore.selectLocation==0) {
                                requireView().findViewById<TextView>(R.id.tv_location).text = getString(R.string.located_near_city, location)
                            }else{
                                requireView().findViewById<TextView>(R.id.tv_location).text = getString(R.string.located_near_city, if (!LoginCacheStore.selectAddress.isNullOrEmpty()) LoginCacheStore.selectAddress else location)
                            }
                        }
                        "matchEthnicity.mustache" -> {
                            requireView().findViewById<TextView>(R.id.tv_ethnicity).text = bean.value
                            LoginCacheStore.ethnicity = bean.key
                        }
                        "matchGender.mustache" -> {
                            requireView().findViewById<TextView>(R.id.tv_interested_in).text = bean.value
                            // Comma-separated keys are summed into the bitmask, so "1,2" gives 3;
                            // the sum equals the bitwise OR that init reads when the keys are
                            // distinct single bits.
                            var gender = 0
                            bean.key.split(",").forEach {
                                gender += it.toInt()
                            }
                            userDataManager.userStore.matchGender=gender
                        }
                        "matchIntention.mustache" -> {
                            requireView().findViewById<TextView>(R.id.tv_intention).text = bean.value
                            LoginCacheStore.intention = bean.key
                        }
                        "matchLastOnline.mustache" -> {
                            requireView().findViewById<TextView>(R.id.tv_last_online).text = bean.value
                            LoginCacheStore.lastOnline = bean.key
                        }
                        "matchBodyType.mustache" -> {
                            requireView().findViewById<TextView>(R.id.tv_body_type).text = bean.value
                            LoginCacheStore.bodyType = bean.key
                        }
                    }
                }
            }
        }
    }

    /**
     * Cannot be cancelled; each of the three actions closes the dialog, two of them then open
     * VerificationFragment or VipFragment, and "Ok" only closes it.
     */
    private fun showVerifyAndBVipDialog() {
        QMUIDialog.MessageDialogBuilder(mActivity)
            .setMessage(R.string.verify_photo_before_checking_photo_verified_members)
            .setCancelable(false)
            .addAutoDismissAction(textRes = R.string.verify_now, callBack = {
                start(VerificationFragment())
            })
            .addAutoDismissAction(textRes = R.string.become_a_premium_vip) {
                start(VipFragment.newInstance(5))
            }
            .addAutoDismissAction("Ok").showDialog()
    }

    /**
     * Same as the dialog above, without the verification action.
     */
    private fun showBVipDialog() {
        QMUIDialog.MessageDialogBuilder(mActivity)
            .setMessage(R.string.wait_for_verify_photo_before_checking_photo_verified_members)
            .setCancelable(false)
            .addAutoDismissAction(textRes = R.string.become_a_premium_vip) { start(VipFragment.newInstance(5)) }
            .addAutoDismissAction("Ok")
            .showDialog()
    }
}

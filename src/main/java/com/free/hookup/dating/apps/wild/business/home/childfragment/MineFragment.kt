/*
 * Shows the signed-in user's own profile summary with one entry button per profile, VIP, boost,
 * settings and FAQ screen, all opened on the host activity. init wires the click listeners and
 * then calls updateUI, which fills the avatar, title line, VIP label, verification label and
 * gender-based background from userDataManager.userStore. The same redraw runs again when an
 * UpdateMineUIEvent or UpdateVipStateEvent is delivered. Each time the fragment becomes visible,
 * it asks MainActivity to refresh the user profile, but at most once every five minutes.
 */
package com.free.hookup.dating.apps.wild.business.home.childfragment

import android.os.Bundle
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.BrowserActivity
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.isWoman
import com.free.hookup.dating.apps.wild.busevent.UpdateMineUIEvent
import com.free.hookup.dating.apps.wild.busevent.UpdateVipStateEvent
import com.free.hookup.dating.apps.wild.business.boost.BuyBoostCountFragment
import com.free.hookup.dating.apps.wild.business.match.FilterFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.AboutmeFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.InviteFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.ManagePhotosFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.TaskFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.UserProfileFragment
import com.free.hookup.dating.apps.wild.business.profile.fragment.VerificationFragment
import com.free.hookup.dating.apps.wild.business.setting.DetailsFragment
import com.free.hookup.dating.apps.wild.business.setting.InterestsFragment
import com.free.hookup.dating.apps.wild.business.setting.SettingsFragment
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.business.vip.VipIntroductionFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getAge
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.free.hookup.dating.apps.wild.manager.user.UserStore
import com.hwangjr.rxbus.annotation.Subscribe
import com.quavimex.android.extension.setImageUriAndDefImage
import com.quavimex.android.utils.MustacheUtils
import kotlinx.android.synthetic.main.fragment_mine.*
import java.text.SimpleDateFormat

class MineFragment : KFragment() {

    override fun init(savedInstanceState: Bundle?) {
        btn_preferences.setOnClickListener { mActivity.start(FilterFragment()) }

        btnBoost.setOnClickListener { mActivity.extraTransaction().startDontHideSelf(BuyBoostCountFragment()) }

        // Non-VIP users go to the purchase screen, opened with argument 0. Users who are already
        // VIP see the introduction screen instead.
        btnVip.setOnClickListener {
            if (!userDataManager.isVip()) mActivity.start(VipFragment.newInstance(0)) else mActivity.start(VipIntroductionFragment())
        }

        // me fragment's view
        btn_task.setOnClickListener {
            mActivity.start(TaskFragment())
        }
        btn_invite_friends.setOnClickListener {
            mActivity.start(InviteFragment())
        }
        btn_verification.setOnClickListener {
            when {
                // Only users whose photo status is not the verified constant open the verification
                // flow. For verified users the tap does nothing.
                userDataManager.userStore.photoVerifiedStatus != AppConstant.verifyStatusVerified -> {
                    mActivity.start(VerificationFragment())
                }
            }
        }
        sdv_avatar.setOnClickListener { mActivity.start(ManagePhotosFragment()) }
        btn_manage_photos.setOnClickListener {
            mActivity.start(ManagePhotosFragment())
        }
        btn_view_profile.setOnClickListener {
            mActivity.start(UserProfileFragment.newInstance(userDataManager.userStore.usrId))
        }
        btn_about_me.setOnClickListener {
            mActivity.start(AboutmeFragment())
        }
        btn_interests.setOnClickListener {
            mActivity.start(InterestsFragment())
        }
        btn_details.setOnClickListener {
            mActivity.start(DetailsFragment())
        }
        btn_settings.setOnClickListener {
            mActivity.start(SettingsFragment())
        }
        btn_faq.setOnClickListener {
            BrowserActivity.intentTo(mActivity, AppConstant.faqHtml)
        }

        // The first fill runs after every listener is set. Later fills come only from the bus
        // events.
        updateUI()
    }

    /**
     * Lazily loaded key/value pairs. Each key is compared to the gender's toString() to find the
     * label shown in the title.
     */
    private val genders: List<Map.Entry<String, String>> by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")
    }

    /**
     * Builds "name, age, gender". For example, username "Ann", a parsable "yyyy-MM-dd" birthday
     * and a matching gender key give "Ann, <getAge result>, <label>". A birthday that fails to
     * parse is caught and only the age is left out. A gender with no matching key adds nothing.
     */
    private fun bulidTitle(bean: UserStore): CharSequence {
        val buffer = StringBuffer()
        buffer.append(bean.username)
        // 出生日期
        if (!bean.birthday.isNullOrEmpty()) {
            val sourceDateFormat = "yyyy-MM-dd"
            if (sourceDateFormat.isNotEmpty()) {
                try {
                    val date = SimpleDateFormat(sourceDateFormat).parse(bean.birthday)
                    buffer.append(", ")
                    buffer.append(getAge(date))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // 性别
        genders.firstOrNull { it.key == bean.gender.toString() }?.let {
            buffer.append(", ")
            buffer.append(it.value)
        }
        return buffer
    }

    private fun updateUI() {
        // If the synthetic view is gone, for example when an event arrives after the view is
        // destroyed, the UI is not touched.
        sdv_avatar ?: return

        val bean = userDataManager.userStore
        val publicPhotos = bean.publicPhotos
        // Only the first public photo's icon is used. With a null or empty list, an empty uri is
        // passed together with the gender-colored default image.
        val avatarImg = publicPhotos.let {
            if (!it.isNullOrEmpty()) it[0].icon else ""
        }

        if (userDataManager.isVip()) btnVip.setText(R.string.vip_member) else btnVip.setText(R.string.upgrade_to_vip)

        sdv_avatar.setImageUriAndDefImage(avatarImg, bean.gender.getColorDefaultAvatar())
        tv_nickname.text = bulidTitle(bean)
        // Uses photoVerifiedStatus directly as an index into R.array.VerifyStatus, so the status
        // must lie within that array's bounds.
        btn_verification.text = verifyStatus[bean.photoVerifiedStatus]
        background_container.setBackgroundResource(if (bean.gender.isWoman()) R.drawable.gradients_red else R.drawable.gradients_blue)
    }

    /**
     * Lazy, so the resources are read on first use in updateUI, which happens while the fragment
     * is attached.
     */
    private val verifyStatus: Array<String> by lazy {
        resources.getStringArray(R.array.VerifyStatus)
    }

    @Subscribe
    fun updateUI(event: UpdateMineUIEvent) {
        updateUI()
    }

    @Subscribe
    fun updateVipUI(@Suppress("UNUSED_PARAMETER") event: UpdateVipStateEvent) {
        updateUI()
    }

    override fun canHideStatusBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun useEventBus(): Boolean = true

    override fun onSupportVisible() {
        super.onSupportVisible()
        val now = System.currentTimeMillis()
        // The interval is 1000 * 60 * 5 = 300000 ms. Because lastTime starts at 0, the first time
        // the fragment becomes visible always triggers a refresh. The cast requires the host to be
        // MainActivity.
        if (now - lastTime > 1000 * 60 * 5) {
            (mActivity as MainActivity).refreshUserProfile()
            lastTime = now
        }
    }

    /**
     * Holds the time of the last profile refresh for this fragment instance only. It is not
     * persisted, so a new instance refreshes again.
     */
    private var lastTime = 0L
}

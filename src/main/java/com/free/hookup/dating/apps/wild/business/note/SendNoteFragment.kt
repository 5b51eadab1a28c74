/*
 * Composes a note to one user, whose UserProfile is read from the arguments in onCreate before
 * init builds the top bar. The bar shows the user's avatar and name. If the profile already
 * carries a likeNote, the editor is filled with it and the fragment switches to edit mode. Tapping
 * send checks the length and VIP status, then calls either the edit or the send endpoint. The
 * reply decides between a time dialog, a match flow that opens the profile, or closing with an
 * optional result.
 */
package com.free.hookup.dating.apps.wild.business.note

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.MatchSkipUserEvent
import com.free.hookup.dating.apps.wild.busevent.MatchedEvent
import com.free.hookup.dating.apps.wild.busevent.ProspectsRefreshEvent
import com.free.hookup.dating.apps.wild.business.profile.fragment.UserProfileFragment
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getColorDefaultAvatar
import com.quavimex.android.extension.setImageUriAndDefImage
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.alerter.Alerter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.fragment_note.*
import org.json.JSONObject

/*
 * 发送或编辑私信
 */
class SendNoteFragment : KFragment() {

    companion object {
        /**
         * This key is shared by newInstance, which writes the profile, and onCreate, which reads
         * it back.
         */
        private const val FRAGMENT_ARG_USERPROFILE = "user_profile"

        fun newInstance(user: UserProfile): SendNoteFragment {
            return SendNoteFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_ARG_USERPROFILE to user
                )
            }
        }
    }

    /**
     * Stays null unless the fragment was built through newInstance. Later code dereferences it
     * with !!, so a missing argument throws.
     */
    private var userProfile: UserProfile? = null
    /**
     * Set only in initTopbar when likeNote is non-empty. It picks editNoteLike over sendNoteLike
     * and decides whether a fragment result is returned.
     */
    private var edit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userProfile = arguments?.getParcelable(FRAGMENT_ARG_USERPROFILE)
    }

    override fun getLayoutId(): Int = R.layout.fragment_note

    override fun init(savedInstanceState: Bundle?) {
        initTopbar()
    }

    private fun initTopbar() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val imageButton =
            topbar.addRightImageButton(R.drawable.btn_send_note, QMUIViewHelper.generateViewId())
        imageButton.setOnClickListener {
            // The note is submitted only when checkFastClick returns true.
            if (AndroidUtils.checkFastClick()) {
                submitNote()
            }
        }
        val llPanel = LinearLayout(mActivity)
        llPanel.orientation = LinearLayout.HORIZONTAL
        llPanel.gravity = Gravity.CENTER
        val ivAvatar = SimpleDraweeView(mActivity)
        ivAvatar.hierarchy.roundingParams = RoundingParams.asCircle()
        // The avatar is a 40dp square with a 7dp gap before the bold 17sp name, with sizes
        // converted to pixels.
        val size = QMUIDisplayHelper.dp2px(mActivity, 40)
        val lpAvatar = LinearLayout.LayoutParams(size, size)
        lpAvatar.rightMargin = QMUIDisplayHelper.dp2px(mActivity, 7)
        ivAvatar.layoutParams = lpAvatar
        val tvName = TextView(mActivity)
        tvName.typeface = Typeface.DEFAULT_BOLD
        tvName.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, QMUIDisplayHelper.sp2px(mActivity, 17).toFloat()
        )
        tvName.setTextColor(mActivity.getColorCompat(R.color.color_textcolor_333333))
        llPanel.addView(ivAvatar)
        llPanel.addView(tvName)
        topbar.setCenterView(llPanel)
        userProfile!!.let {
            tvName.text = it.username
            val photoUrl =
                if (it.publicPhotos.isNullOrEmpty()) "" else it.publicPhotos!![0].profilePhoto
            ivAvatar.setImageUriAndDefImage(photoUrl, it.gender.getColorDefaultAvatar())
            // The cursor is moved to the end of the prefilled note so typing continues after it.
            if (it.likeNote.isNotEmpty()) {
                edit = true
                etNote.setText(it.likeNote)
                etNote.setSelection(etNote.length())
            }
        }
    }

    private fun submitNote() {
        val msg = etNote.text.toString().trim()
        // Length is counted after trimming. For example, "  hello  " counts as 5 and is rejected
        // before any VIP check or request.
        if (msg.length < 10) {
            toast(R.string.at_least_10_characters)
            return
        }
        if (!userDataManager.isVip()) {
            // Non-VIP users are sent to VipFragment and no request is made.
            start(VipFragment.newInstance(3))
            return
        }
        // The loading dialog is dismissed in doFinally on both success and error.
        showLoadingDialog()
        // On success, an expiration_time above 0 shows the time dialog and stops there, with no
        // events and no navigation. Otherwise the "matched" field is parsed.
        addSubscribe(
            if (edit) {
                RestClient.getInstance().editNoteLike(
                    msg,
                    userProfile!!.usrId
                )
            } else {
                RestClient.getInstance().sendNoteLike(
                    msg,
                    userProfile!!.usrId
                )
            }.schedulersTransformer().subscribeEx(
                onSuccess = {
                    val expiration_time = optLong("expiration_time")
                    if (expiration_time > 0) {
                        (mActivity as MainActivity).showTimeDialog(expiration_time)
                    } else {
                        //"matched" 为 "1" 表示互相点了赞
                        var matched = false
                        if (has("matched")) {
                            // An absent key or JSON null gives "", so matched stays false. The
                            // value is compared as text: 1 or "1" match, while "true" does not.
                            val temp = opt("matched")
                            var matchedStr = ""
                            if (temp != JSONObject.NULL) {
                                matchedStr = if (temp is String) temp else temp?.toString() ?: ""
                            }
                            matched = matchedStr == "1"
                        }
                        // Posted whether or not the users matched, carrying the user id and the
                        // match flag.
                        EventBusManager.getInstance().post(MatchSkipUserEvent(userProfile!!.usrId, matched))
                        if (matched) {
                            //如果是互相点了喜欢，则跳转到个人简介页
                            EventBusManager.getInstance().post(MatchedEvent())
                            EventBusManager.getInstance().post(ProspectsRefreshEvent(2))
                            Alerter.create(mActivity)
                                .setIcon(R.drawable.match_profile_like)
                                .setTitle(String.format(getString(R.string.you_like_each_other), userProfile!!.username))
                                .setBackgroundColorRes(R.color.color_main)
                                .show()
                            (mActivity as MainActivity).showRateUsDialog(R.string.love_app_when_match)
                            // startWithPop replaces this editor with the matched user's profile.
                            startWithPop(UserProfileFragment.newInstance(userProfile!!.usrId))
                        } else {
                            if (edit) {
                                // Only an edit returns the new text, under "note" with RESULT_OK.
                                // A first send just closes.
                                setFragmentResult(Activity.RESULT_OK, bundleOf("note" to msg))
                            }
                            finish()
                        }
                    }
                },
                onError = {
                    toast(errorMessage())
                },
                doFinally = {
                    dismissLoadingDialog()
                }
            )
        )
    }
}

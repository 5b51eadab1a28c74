/*
 * Runs phone-number login: init makes the status bar translucent and light, then loads
 * EnterPhoneNumberFragment as the root fragment. sendCode checks a throttle record kept in
 * viewState. When the record has expired or names another number, it calls the three-argument
 * sendCode overload; otherwise it just opens code entry. sendCodeSuccess writes a fresh record and
 * either opens EnterCodeFragment or makes the existing one restart its resend timer. loginSuccess
 * hands off to MainActivity.goHome.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.business.splash.phone.internal.Utility
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneNumber
import com.free.hookup.dating.apps.wild.business.splash.phone.ui.EnterCodeFragment
import com.free.hookup.dating.apps.wild.business.splash.phone.ui.EnterPhoneNumberFragment
import com.free.hookup.dating.apps.wild.business.splash.phone.ui.PhoneLoginActivityBase
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class PhoneLoginActivity : PhoneLoginActivityBase() {

    override fun init(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // The root fragment is loaded only when the container is empty, so a restored activity
        // does not stack a second phone-entry screen.
        supportFragmentManager.findFragmentById(fragmentLayoutId)
            ?: loadRootFragment(EnterPhoneNumberFragment())
    }

    fun sendCode(sendNumber: PhoneNumber, resend: Boolean = false){
        // stored as "<phone>=<expiry seconds>"
        val lastPhoneNumber = lastSendTime.run {
            // With no record the expiry is 0, so the time test below passes and a code is sent.
            if(isEmpty()) {
                Pair("", 0L)
            } else {
                // For example, "5551234=1120" gives the pair ("5551234", 1120).
                split("=").let { Pair(it[0], it[1].toLong()) }
            }
        }
        val phoneCount = sendNumber.codePhoneNumber
        // Sends when the window has passed or the number changed. With record "5551234=1120" and
        // the same number, nothing is sent at second 1000, but a code is sent at second 1121.
        if((System.currentTimeMillis() / 1000) > lastPhoneNumber.second || phoneCount != lastPhoneNumber.first) {
            // A missing field throws before any request is made.
            val countryCode = sendNumber.countryCode ?: throw NullPointerException()
            val phoneNumber = sendNumber.phoneNumber ?: throw NullPointerException()
            val countryCodeIso = sendNumber.countryCodeIso ?: throw NullPointerException()
            sendCode(countryCode,phoneNumber,countryCodeIso)
        } else {
            // Inside the window a resend request is ignored, while a normal call reopens code
            // entry.
            if(!resend) {
                if(phoneCount != lastPhoneNumber.first) {
                    lastSendTime = phoneCount
                }
                startFragment(EnterCodeFragment())
            }
        }
    }

    override fun loginSuccess() {
        MainActivity.goHome(this)
    }

    override fun sendCodeSuccess(phoneNumber:String){
        val enterCodeFragment = Utility.findFragment(supportFragmentManager,EnterCodeFragment::class.java)
        lastSendTime = phoneNumber
        // The first success copies the number and opens code entry; later successes only restart
        // the timer on the open fragment.
        if (enterCodeFragment == null){
            setLastSendPhoneNumber()
            startFragment(EnterCodeFragment())
        } else {
            enterCodeFragment.reSendTime()
        }
    }


    /**
     * Reads return the raw "<phone>=<expiry>" record, but writes take only the phone and append
     * now plus MAX_RESEND_TIME. For example, writing "5551234" at second 1000 stores
     * "5551234=1120".
     */
    var lastSendTime: String
        get() = viewState.getString(VIEW_STATE_TIME,"")
        set(phoneNumber) {
            viewState.putString(VIEW_STATE_TIME,"$phoneNumber=${System.currentTimeMillis() / 1000 + MAX_RESEND_TIME}")
        }

    val lastSendPhoneNumber: PhoneNumber?
        get() = viewState.getParcelable<PhoneNumber>(VIEW_STATE_LAST_PHONE_NUMBER)

    /**
     * Copies the PhoneNumber stored under "lastPhoneNumber" into a new object under
     * VIEW_STATE_LAST_PHONE_NUMBER, and does nothing if none is stored.
     */
    fun setLastSendPhoneNumber() {
        viewState.getParcelable<PhoneNumber>("lastPhoneNumber")?.let {
            viewState.putParcelable(VIEW_STATE_LAST_PHONE_NUMBER, PhoneNumber().apply {
                countryCode = it.countryCode
                countryCodeIso = it.countryCodeIso
                phoneNumber = it.phoneNumber
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the visible fragment can handle requests it started.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }
    companion object{
        /**
         * The resend window, in seconds (two minutes).
         */
        const val MAX_RESEND_TIME = 2 * 60L
        const val VIEW_STATE_TIME = "VIEW_STATE_TIME"
        const val VIEW_STATE_LAST_PHONE_NUMBER = "VIEW_STATE_LAST_PHONE_NUMBER"
    }
}

/*
 * Collects a phone number for login: the country prefix is shown in tvCode, the digits are typed
 * into etPhone, and both are mirrored into one PhoneNumber kept in viewState under
 * "lastPhoneNumber". On init the fields are prefilled from a number entered earlier, else from a
 * number read from the device. If no device number is found, the Google Play hint picker is
 * launched, and its pick comes back through onActivityResult. Send checks the joined prefix and
 * digits with libphonenumber before passing the PhoneNumber to PhoneLoginActivity.sendCode.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.splash.phone.PhoneLoginActivity
import com.free.hookup.dating.apps.wild.business.splash.phone.internal.Utility
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneCountryCode
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneNumber
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.android.synthetic.main.phone_login_fragment_enter_phone_number.*

class EnterPhoneNumberFragment : PhotoLoginFragmentBase() {

    companion object {
        /**
         * Request code passed to startIntentSenderForResult and matched in onActivityResult.
         */
        const val REQUEST_PHONE_NUMBER = 152
    }

    override fun getLayoutId() = R.layout.phone_login_fragment_enter_phone_number

    override fun init(savedInstanceState: Bundle?) {
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only with at least two characters typed and a non-empty prefix
                // label, for example one digit keeps it disabled.
                val length = s?.length ?: 0
                btnSend.isEnabled = length > 1
                        && tvCode.text.isNotEmpty()
                // An emptied field does not overwrite the stored digits, so lastPhoneNumber keeps
                // the last non-empty text.
                if (length > 0) {
                    lastPhoneNumber.phoneNumber = etPhone.text.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        etPhone.setSingleLine()
        etPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        tvCode.setOnClickListener(fastClickListener)
        btnSend.setOnClickListener(fastClickListener)

        // The starting country comes from Utility.getInitialValue, which is given the host's
        // country list and the number chosen for display.
        val context = requireActivity()
        val phoneNumberForDisplay = determinePhoneNumberForDisplay(context)
        val phoneCountryCode = Utility.getInitialValue(baseActivity, baseActivity.phoneCountryCodeList,
                phoneNumberForDisplay)

        // The local copy means the viewState lookup in the getter runs once for this block.
        val lastPhoneNumber = lastPhoneNumber
        // The country fields are overwritten only when a match is found; otherwise earlier values
        // stay.
        if (phoneCountryCode != null) {
            lastPhoneNumber.countryCode = phoneCountryCode.countryCode
            lastPhoneNumber.countryCodeIso = phoneCountryCode.isoCode
            lastPhoneNumber.countrySymbol = phoneCountryCode.countrySymbol
        }

        if (phoneNumberForDisplay != null) {
            lastPhoneNumber.phoneNumber = phoneNumberForDisplay.phoneNumber
        }
        // Setting etPhone here fires the TextWatcher, which writes the same digits back into
        // lastPhoneNumber.
        setPhoneNumberText(lastPhoneNumber)

    }

    override fun handleClickedEvent(view: View) {
        when (view.id) {
            R.id.tvCode -> baseActivity
                    .startFragment(SelectCountryFragment.newInstance(lastPhoneNumber.countryCode ?: ""))
            R.id.btnSend -> {
                val phoneNumber = lastPhoneNumber
                if (!phoneNumber.isNullOrEmpty()) {
                    // Code "44" and digits "7700900123" are joined into "447700900123" before
                    // parsing.
                    val phoneNo = phoneNumber.countryCode + phoneNumber.phoneNumber
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    val i8nPhoneNumber = Utility.createI8nPhoneNumber(phoneNo)
                    // An invalid number only shows a toast, and sendCode is not reached.
                    if (!phoneUtil.isValidNumber(i8nPhoneNumber)) {
                        baseActivity.toast(R.string.phone_login_number_is_invalid)
                        return
                    }
                    (baseActivity as PhoneLoginActivity).sendCode(phoneNumber)
                }
            }
        }
    }

    // Shows the chosen prefix. A different country code also replaces the stored country fields
    // and clears the typed digits. The same code keeps them. Nothing happens when the view is not
    // attached.
    fun setSelectedCountryCode(countryCode: PhoneCountryCode) {
        if (isAttachedToWindow) {
            tvCode.text = getPhoneNumberWithPrefix(countryCode.countrySymbol, countryCode.countryCode)
            val lastPhoneNumber = lastPhoneNumber
            if (lastPhoneNumber.countryCode != countryCode.countryCode) {
                lastPhoneNumber.countryCode = countryCode.countryCode
                lastPhoneNumber.countryCodeIso = countryCode.isoCode
                lastPhoneNumber.countrySymbol = countryCode.countrySymbol
                lastPhoneNumber.phoneNumber = ""
                etPhone.setText("")
            }

            // The cursor is moved to the end, then the keyboard is raised on etPhone.
            etPhone.setSelection(etPhone.length())
            baseActivity.showSoftInput(etPhone)
        }

    }

    // A number the user entered earlier wins over any discovered one.
    private fun determinePhoneNumberForDisplay(context: Activity): PhoneNumber? {
        //检查用户以前输入过的电话号码
        return if (!lastPhoneNumber.isNullOrEmpty()) {
            lastPhoneNumber
        } else Utility.createPhoneNumber(attemptToDiscoverPhoneNumber(context))
    }

    // Returns the number read from the device. When there is none, the hint picker is launched as
    // a side effect and null is returned, so a picked number arrives later.
    private fun attemptToDiscoverPhoneNumber(context: Activity): String? {
        val phoneNumber = Utility.readPhoneNumberIfAvailable(context.applicationContext)
        if (phoneNumber == null) {
            requestPhoneNumberFromGooglePlay(context)
        }
        return phoneNumber
    }

    private fun requestPhoneNumberFromGooglePlay(context: Activity) {
        // The picker is skipped when a number is already stored, when Play services are missing,
        // or when the host has no googleApiClient.
        if (lastPhoneNumber.isNullOrEmpty()) {
            if (Utility.hasGooglePlayServices(context)) {
                val googleApiClient = baseActivity.googleApiClient
                if (googleApiClient != null) {
                    val hintRequest = HintRequest.Builder()
                            .setPhoneNumberIdentifierSupported(true)
                            .build()
                    val intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest)
                    try {
                        // The request is started on the activity, so its result goes to the
                        // activity's onActivityResult. This fragment's override sees it only if
                        // the activity forwards it.
                        context.startIntentSenderForResult(intent.intentSender,
                                REQUEST_PHONE_NUMBER, null, 0, 0, 0)
                    } catch (ignored: IntentSender.SendIntentException) {
                    }

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code is ignored.
        if (requestCode == REQUEST_PHONE_NUMBER && resultCode == Activity.RESULT_OK) {
            // The picked phone number is read from the credential id.
            val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            val selectedPhoneNumber = credential.id
            setRequestedPhoneNumber(selectedPhoneNumber)
        }
    }

    // Creates an empty PhoneNumber on first access and stores it in viewState. Callers change the
    // returned object's fields in place and never store it back.
    val lastPhoneNumber: PhoneNumber
        get() {
            var lastPhoneNumber = viewState.getParcelable<PhoneNumber>("lastPhoneNumber")
            if (lastPhoneNumber == null) {
                lastPhoneNumber = PhoneNumber()
                viewState.putParcelable("lastPhoneNumber", lastPhoneNumber)
            }
            return lastPhoneNumber
        }

    // If parsing fails, the stored values are left as they are, but the views are still refreshed
    // from them.
    private fun setRequestedPhoneNumber(phoneNumber: String) {
        val phoneNo = Utility.createPhoneNumber(phoneNumber)
        val lastPhoneNumber = lastPhoneNumber
        if (phoneNo != null) {
            lastPhoneNumber.phoneNumber = phoneNo.phoneNumber
            val phoneCountryCode = Utility.getPhoneCountryCode(baseActivity
                    .phoneCountryCodeList, phoneNo.countryCode)
            if (phoneCountryCode != null) {
                lastPhoneNumber.countryCode = phoneCountryCode.countryCode
                lastPhoneNumber.countryCodeIso = phoneCountryCode.isoCode
                lastPhoneNumber.countrySymbol = phoneCountryCode.countrySymbol
            } else {
                // A country code that is not in the list clears all country fields, and
                // setPhoneNumberText then leaves tvCode unchanged.
                lastPhoneNumber.countryCode = ""
                lastPhoneNumber.countryCodeIso = ""
                lastPhoneNumber.countrySymbol = ""
            }
        }
        setPhoneNumberText(lastPhoneNumber)
    }

    // A null number clears the digits. Empty country or digit fields leave their view untouched.
    // The cursor always ends up at the end of the text.
    private fun setPhoneNumberText(phoneNumber: PhoneNumber?) {
        if (isAttachedToWindow) {
            if (phoneNumber != null) {
                //设置国家码
                if (!phoneNumber.countryCode.isNullOrEmpty()) {
                    tvCode.text = getPhoneNumberWithPrefix(phoneNumber.countrySymbol!!, phoneNumber.countryCode!!)
                }
                //设置手机号
                if (!phoneNumber.phoneNumber.isNullOrEmpty()) {
                    etPhone.setText(phoneNumber.phoneNumber)
                }
            } else {
                etPhone.setText("")
            }
            etPhone.setSelection(etPhone.text.length)
        }
    }

    // Builds the prefix label as the symbol, then "+ ", then the code, for example code "44" gives
    // "<symbol>+ 44".
    private fun getPhoneNumberWithPrefix(countrySymbol: String, countryCode: String) = "$countrySymbol+ $countryCode"

}

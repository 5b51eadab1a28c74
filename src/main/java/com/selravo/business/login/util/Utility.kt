/*
 * Collects login helpers for Play Services availability, device country detection, phone number
 * parsing and fragment lookup. A raw phone string goes through createI8nPhoneNumber into
 * libphonenumber, then convertI8nPhoneNumber turns it into the app's PhoneNumber. The country-code
 * list, initial selection and index lookup work together; here getInitialValue also accepts a
 * parsed number and a caller default.
 */
package com.selravo.business.login.util

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.selravo.R
import com.selravo.business.login.model.PhoneCountryCode
import com.selravo.business.login.model.PhoneNumber
import java.text.Collator
import java.util.Locale

object Utility {

  fun hasGooglePlayServices(context: Context) = GoogleApiAvailability.getInstance()
    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

  /**
   * Returns a two-letter lowercase ISO country from the SIM. If that is missing, it uses the
   * network country, but only when the phone is not CDMA; otherwise it returns null. The takeIf on
   * the object only acts as that condition, and any exception from the telephony service also
   * gives null.
   */
  fun getCurrentCountry(context: Context): String? {
    return try {
      val manager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      manager.simCountryIso?.takeIf { it.length == 2 }?.lowercase(
        Locale.US
      ) ?: takeIf {
        manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA
      }?.let {
        manager.networkCountryIso?.takeIf {
          it.length == 2
        }?.lowercase(Locale.US)
      }
    } catch (ignore: Exception) {
      null
    }
  }

  fun createI8nPhoneNumber(phone: String?): Phonenumber.PhoneNumber? {
    if (!phone.isNullOrEmpty()) {
      // Parsing with an empty default region only works for numbers in international form, so a
      // missing leading plus is added, as in "4930…" becoming "+4930…". A parse failure returns
      // null.
      val fixed = if (!phone.startsWith("+")) "+$phone" else phone
      try {
        return PhoneNumberUtil.getInstance().parse(fixed, "")
      } catch (ignore: NumberParseException) {
      }
    }
    return null
  }

  fun createPhoneNumber(phone: String?): PhoneNumber? = convertI8nPhoneNumber(createI8nPhoneNumber(phone))

  /**
   * Only numbers that libphonenumber reports as valid are converted; the numeric country code and
   * national number become strings alongside the region code.
   */
  fun convertI8nPhoneNumber(phoneNumber: Phonenumber.PhoneNumber?): PhoneNumber? {
    return if (phoneNumber != null && PhoneNumberUtil.getInstance()
        .isValidNumber(phoneNumber)
    ) {
      PhoneNumber(
          phoneNumber.countryCode.toString(),
          phoneNumber.nationalNumber.toString(),
          PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumber)
      )
    } else {
      null
    }
  }

  fun readPhoneNumberIfAvailable(context: Context): String? {
    return try {
      (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number
    } catch (t: Throwable) {
      null
    }
  }

  fun getLocale(resources: Resources): Locale = resources.configuration.locales[0]

  @Suppress("UNCHECKED_CAST")
  fun <T : Fragment> findFragment(fm: FragmentManager, clazz: Class<T>): T? =
    fm.findFragmentByTag(clazz.name) as? T

  fun getAllPhoneCountryCodes(context: Context, blacklist: List<String>): List<PhoneCountryCode> {
    val resources = context.resources
    val allCountries = resources.getStringArray(R.array.busi_phone_country_codes).map {
      it.split(Regex(":"), 3)
    }.map { PhoneCountryCode(it[0], it[1], it[2]) }
    return allCountries.filter { it.countryCode !in blacklist }.sortedWith(
      Collator.getInstance(getLocale(resources)).apply { strength = Collator.PRIMARY }
        .let { Comparator { a, b -> it.compare(a.countryName, b.countryName) } },
    )
  }

  fun getInitialValue(
    context: Context,
    phoneCountryCodeList: List<PhoneCountryCode>,
    initialPhoneNumber: PhoneNumber?,
    defaultCountryCode: String = "",
  ): PhoneCountryCode? {
    // The initial phone number's country, when found, is the result; otherwise the device country.
    if (initialPhoneNumber != null) {
      val s = phoneCountryCodeList.size
      var index: Int
      if (initialPhoneNumber.countryCodeIso != null) {
        index = getIndexOfCountryCode(phoneCountryCodeList, initialPhoneNumber.countryCodeIso)
      } else {
        val c = initialPhoneNumber.countryCode
        index = 0
        // Without an ISO code, the list is scanned for the calling code. If nothing matches, index
        // ends equal to size, which the range check below rejects just as it rejects -1. For
        // example, with three entries and no match, index ends at 3 and the device country is
        // tried instead.
        while (index < s) {
          if (c.equals(phoneCountryCodeList[index].countryCode, true)) {
            break
          }
          index++
        }
      }
      if (index in 0 until s) return phoneCountryCodeList[index]
    }
    val currentCountry = getCurrentCountry(context)
    val index = getIndexOfCountryCode(
      phoneCountryCodeList,
      if (!currentCountry.isNullOrBlank()) currentCountry else defaultCountryCode
    )
    return if (index != -1) phoneCountryCodeList[index] else null
  }

  fun getIndexOfCountryCode(
    phoneCountryCodeList: List<PhoneCountryCode>,
    countryCode: String?,
  ): Int {
    // Returns the position of the first entry whose calling code or ISO code equals the argument,
    // ignoring case.
    if (countryCode.isNullOrEmpty()) return -1
    val size = phoneCountryCodeList.size
    var index: Int
    index = 0
    while (index < size) {
      if (countryCode.equals(phoneCountryCodeList[index].countryCode, true)
        || countryCode.equals(phoneCountryCodeList[index].isoCode, true)
      ) {
        return index
      }
      index++
    }
    return -1
  }
}

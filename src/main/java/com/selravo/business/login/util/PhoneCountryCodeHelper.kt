/*
 * Builds the list of phone country codes from a string-array resource and picks the entry to
 * preselect. getAllPhoneCountryCodes parses each entry, drops codes found in the blacklist, and
 * sorts by name in the first configured locale. getInitialValue finds the entry for a given code
 * through getIndexOfCountryCode; when no code is given, it tries the SIM or network country, then
 * US.
 */
package com.selravo.business.login.util

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.selravo.R
import com.selravo.business.login.model.PhoneCountryCode
import java.text.Collator
import java.util.Locale

object PhoneCountryCodeHelper {
  fun getAllPhoneCountryCodes(
    context: Context,
    blacklist: List<String> = arrayListOf("233", "234", "971", "7", "65")
  ): List<PhoneCountryCode> {
    // Each entry is split on colons into at most three parts, so the third field may itself
    // contain colons. An entry with fewer than three parts throws.
    val allCountries = context.resources.getStringArray(R.array.busi_phone_country_codes)
      .map { it.split(Regex(":"), 3) }.map { PhoneCountryCode(it[0], it[1], it[2]) }
    return allCountries.filter { it.countryCode !in blacklist }.sortedWith(
      Collator.getInstance(getLocale(context.resources)).apply { strength = Collator.PRIMARY }
        .let { Comparator { a, b -> it.compare(a.countryName, b.countryName) } })
  }

  fun getInitialValue(
    context: Context, phoneCountryCodeList: List<PhoneCountryCode>, initCountryCode: String?
  ): PhoneCountryCode? {
    val index = if (!initCountryCode.isNullOrBlank()) {
      getIndexOfCountryCode(phoneCountryCodeList, initCountryCode)
    } else {
      // The device country comes back as a lowercase ISO code, which still matches because
      // getIndexOfCountryCode ignores case.
      getIndexOfCountryCode(phoneCountryCodeList, getCurrentCountry(context) ?: "US")
    }
    return if (index != -1) phoneCountryCodeList[index] else null
  }

  fun getIndexOfCountryCode(
    list: List<PhoneCountryCode>,
    countryCode: String?
  ): Int {
    if (countryCode.isNullOrBlank()) return -1
    for (i in list.indices) {
      if (countryCode.equals(
          list[i].countryCode, true
        ) || countryCode.equals(list[i].isoCode, true)
      ) {
        return i
      }
    }
    return -1
  }

  private fun getCurrentCountry(context: Context): String? {
    return try {
      val manager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      manager.simCountryIso?.takeIf { it.length == 2 }?.lowercase(Locale.US)
        ?: takeIf { manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA }
          ?.let { manager.networkCountryIso?.takeIf { it.length == 2 }?.lowercase(Locale.US) }
    } catch (ignore: Exception) {
      null
    }
  }

  private fun getLocale(resources: Resources): Locale = resources.configuration.locales[0]
}

/*
 * Helpers shared across the app for subscription price display, device readings, rate-us prompts,
 * date parsing and formatting, empty-view retry, collection filtering and chat-message screening.
 * Most functions stand alone and read or write AppCache and GlobalContext. getRefreshKey gathers
 * battery, carrier, emulator, root, install-date, mock-location and identifier values into one
 * JSON map and encrypts it. The two showRateUsDialog variants share AppCache.showRateUs and
 * lastShowRateUsDialogTime, so a prompt from one resets the ten-minute gap for the other.
 */
package com.selravo.utils

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import androidx.fragment.app.Fragment
import com.android.billingclient.api.ProductDetails
import com.bytedance.scene.Scene
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.quavimex.android.core.billing.BillingPeriodType
import com.quavimex.android.core.billing.billingPeriodType
import com.quavimex.android.core.billing.currencyUnitFormat
import com.quavimex.android.core.billing.maxPricingPhase
import com.quavimex.android.core.billing.minPricingPhase
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.common.Constant
import com.selravo.common.GlobalContext
import com.selravo.common.getStringEx
import com.selravo.common.ext.findEmail
import com.selravo.common.ext.md5
import com.selravo.common.ext.toInt
import com.selravo.common.ext.toJSONString
import com.selravo.common.view.emptyview.IEmptyView
import com.selravo.core.DUID
import com.selravo.core.cache.AppCache
import com.selravo.im.common.NetworkInfoCenter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * 获取月度价格
 * @param useMax 是否使用价格最高的定价阶段
 */
fun ProductDetails.SubscriptionOfferDetails.singleMonthPrice(useMax: Boolean): String {
    // useMax picks the highest or lowest pricing phase of the offer, so the same offer can show
    // either a full or an intro per-month price.
    val pricingPhase = if (useMax) this.maxPricingPhase else this.minPricingPhase
    // The !! requires the phase to have a billing period type. Multi-month periods are divided
    // down to one month in integer micros; other periods keep the full amount.
    val micros = when (pricingPhase.billingPeriodType!!) {
        BillingPeriodType.P3M -> pricingPhase.priceAmountMicros / 3
        BillingPeriodType.P6M -> pricingPhase.priceAmountMicros / 6
        BillingPeriodType.P1Y -> pricingPhase.priceAmountMicros / 12
        else -> pricingPhase.priceAmountMicros
    }
    // Micros to currency units: 59_990_000 micros on P1Y gives 4_999_166 per month, which is about
    // 4.999.
    val value = micros / (1000 * 1000f)
    // Above 100 the decimals are dropped, so 150.75 shows as "151". Smaller values keep up to two
    // decimals, so 4.999 rounds to "5".
    val formatPrice = if (value > 100) {
        DecimalFormat("#,###").format(value.toDouble())
    } else {
        DecimalFormat("#,###.##").apply {
            roundingMode = RoundingMode.HALF_EVEN
        }.format(value.toDouble())
    }
    // The currency unit from the pricing phase is put before the number with no space.
    return "${pricingPhase.currencyUnitFormat}${formatPrice}"
}

///计算电池电量
fun getBatteryLevel(context: Context): Int {
    val batteryManager =
        context.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}

fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
    val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
        as ActivityManager
    // A new MemoryInfo is filled in place by the system call and returned.
    val memoryInfo = ActivityManager.MemoryInfo()
    am.getMemoryInfo(memoryInfo)
    return memoryInfo
}

///获取google广告id，md5编码
fun getGoogleAdvertisingId(context: Context): String {
    var googleId = ""
    try {
        // A null id becomes an empty string before hashing. Any exception, such as one raised by
        // the blocking call on the main thread, is caught, and "" is returned.
        googleId = (AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "").md5()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return googleId
}

//设备信息加密后的刷新键
fun getRefreshKey(context: Context = GlobalContext.instance): String {
    // The carrier country, name and code are joined with commas into one string.
    val carrierInfo = String.format(
        "%s,%s,%s",
        NetworkInfoCenter.getInstance().getProviderCountry(),
        NetworkInfoCenter.getInstance().getProviderName(),
        NetworkInfoCenter.getInstance().getProviderCode()
    )
    // Boolean checks are sent as 0 or 1. gid comes from AnalyticsManager, not from
    // getGoogleAdvertisingId in this file.
    val params: Map<String, Any> = mapOf(
        "battery_level" to getBatteryLevel(context),
        "carrier" to carrierInfo,
        "emulator" to EmulatorCheckUtil.checkEmulator(context).toInt(),
        "root" to EmulatorCheckUtil.isRoot().toInt(),
        "install_date" to AppCache.appInstallDate,
        "cpu_abi" to AnalyticsManager.getCpuAbi(),
        "fake_gps" to if (AppCache.isMocked) 1 else 0,
        "wid" to DUID.getWidevineId(),
        "gid" to AnalyticsManager.getGoogleAdvertisingId()
    )
    // The map is serialized to JSON and encrypted with Blowfish under a fixed key written in the
    // code.
    return Blowfish.encrypt(params.toJSONString(), "BLOWFISH_KEY_PLACEHOLDER")
}

/**
 * 10分钟提示用户打五星
 */
fun Scene.showRateUsDialog(title: String) {
    // Once the user taps the rate button, showRateUs becomes false and the prompt never shows
    // again.
    if (!AppCache.showRateUs) return
    val lastShowTime = AppCache.lastShowRateUsDialogTime
    val currentTime = System.currentTimeMillis()
    // 1000 * 60 * 10 is 600_000 ms. The time is stored before the dialog shows, so dismissing with
    // "no" still starts a new ten-minute wait.
    if (currentTime - lastShowTime > 1000 * 60 * 10) {
        AppCache.lastShowRateUsDialogTime = currentTime
        MessageDialog(title, getString(R.string.match_give_us_5_stars_in_message))
            .setCancelButton(R.string.button_no)
            .setOkButton(
                R.string.user_rate_us
            ) { _, _ ->
                AppCache.showRateUs = false
                // The Scene version opens the store through its activity. The Fragment version
                // uses its context.
                requireActivity().openPlayStore()
                false
            }
            .show()
    }
}

/**
 * 10分钟提示用户打五星
 */
fun Fragment.showRateUsDialog(title: String) {
    if (!AppCache.showRateUs) return
    val lastShowTime = AppCache.lastShowRateUsDialogTime
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastShowTime > 1000 * 60 * 10) {
        AppCache.lastShowRateUsDialogTime = currentTime
        MessageDialog(title, getString(R.string.match_give_us_5_stars_in_message))
            .setCancelButton(R.string.button_no)
            .setOkButton(
                R.string.user_rate_us
            ) { _, _ ->
                AppCache.showRateUs = false
                // requireContext throws if the fragment is detached when the button is tapped.
                requireContext().openPlayStore()
                false
            }
            .show()
    }
}

/**
 * 两个日期是不是同一天
 */
fun Date.isSameDay(date: Date): Boolean {
    // Both dates are read in the device's default time zone.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    val year1 = calendar[Calendar.YEAR]
    val month1 = calendar[Calendar.MONTH]
    val day1 = calendar[Calendar.DAY_OF_MONTH]
    calendar.timeInMillis = date.time
    return year1 == calendar[Calendar.YEAR] &&
        month1 == calendar[Calendar.MONTH] &&
        day1 == calendar[Calendar.DAY_OF_MONTH]
}

/**
 * 时间格式化
 */
fun Date.getDateString(full: Boolean = false): String {

    // 获取某个时间
    val calendar = Calendar.getInstance(Constant.localTimeZone)
    calendar.timeInMillis = time
    val year1 = calendar[Calendar.YEAR]
    val month1 = calendar[Calendar.MONTH]
    val day1 = calendar[Calendar.DAY_OF_MONTH]


    // 当前日期按本地时区取
    // year1..day1 and today are both read in Constant.localTimeZone, the zone used for formatting.
    calendar.time = Date()
    val year2 = calendar[Calendar.YEAR]
    val month2 = calendar[Calendar.MONTH]
    val day2 = calendar[Calendar.DAY_OF_MONTH]

    // 当天  显示 时:分
    val pattern = if (year1 == year2 && month1 == month2 && day1 == day2) {
        "HH:mm"
    } else if (year1 == year2) {
        // Dates in the current year leave out the year, and full adds the hour and minute.
        if (full) "MMM dd, HH:mm" else "MMM dd"
    } else {
        if (full) "MMM dd, yyyy HH:mm" else "MMM dd, yyyy"
    }
    // Locale.US keeps month names in English whatever the device language.
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = Constant.localTimeZone
    return format.format(time)
}

fun String.getDate(
    format: String,
    locale: Locale = Locale.US,
    timeZone: TimeZone = Constant.utcTimeZone
): Date? {
    // A bad pattern or unparseable text gives null instead of throwing. The default zone is UTC,
    // not the local zone.
    return runCatching {
        val dateFormat = SimpleDateFormat(format, locale)
        dateFormat.timeZone = timeZone
        dateFormat.parse(this)
    }.getOrNull()
}

/**
 * 字符转时间
 */
fun String.toTimestamp(format: String, timeZone: TimeZone = Constant.utcTimeZone): Long {
    // Any failure, or a null parse result, gives 0, so callers cannot tell the epoch from an
    // error.
    return runCatching {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = timeZone
        dateFormat.parse(this)?.time ?: 0
    }.getOrDefault(0)
}

/**
 * 格式化时间
 */
fun Date.format(format: String, timeZone: TimeZone? = null): String? {
    return runCatching {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        // With no zone given, the formatter keeps the device's default time zone.
        timeZone?.let { zone -> dateFormat.timeZone = zone }
        dateFormat.format(time)
    }.getOrNull()
}

fun IEmptyView.showNetError(action: () -> Unit) {
    show(
        R.drawable.empty_connect_error,
        getStringEx(R.string.network_error),
        getStringEx(R.string.button_try_again)
    ) {
        // The retry button first switches the view to loading, then runs the caller's reload.
        showLoading()
        action()
    }
}

/**
 * Removes through the iterator, so the collection must support Iterator.remove. Returns true if at
 * least one element was removed.
 */
inline fun <E> MutableCollection<E>.removeIfEx(filter: (E) -> Boolean): Boolean {
    var result: Boolean = false
    val each = iterator()
    while (each.hasNext()) {
        if (filter(each.next())) {
            each.remove()
            result = true
        }
    }
    return result
}

/**
 * 敏感词检测
 * @param region 区域码
 * @return Boolean true : 检测到违规词汇
 */
fun String.checkUnSafeMessage(region: String): Boolean {
    // Checks run in order: email, then phone number, then blocked words. The first hit returns
    // true.
    if (isBlank()) return false

    // 邮箱
    val email: String? = findEmail()
    if (email != null) {
        Timber.tag("CheckUnSafeMessage").d("检测到邮箱")
        return true
    }

    // 手机号码
    val regex = Regex("\\d+")
    // Each run of digits is tested on its own, so a number split by spaces or dashes is seen as
    // several short runs.
    val list = regex.findAll(this).toList()
    if (list.isNotEmpty()) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val result = list.firstOrNull { phoneNumberMatchResult ->
            try {
                val phoneNumber = phoneNumberMatchResult.value
                // Runs of one or two digits are skipped. Longer runs are parsed against the region
                // code, and any parse exception counts as not a phone number.
                if (phoneNumber.length > 2) {
                    phoneUtil.isValidNumber(
                        phoneUtil.parse(
                            phoneNumberMatchResult.value,
                            region
                        )
                    )
                } else {
                    false
                }
            } catch (ex: Throwable) {
                false
            }
        }
        if (result != null) {
            Timber.tag("CheckUnSafeMessage").d("检测到手机号码 $result")
            return true
        }
    }

    // 敏感词
    val sensitivePattern =
        ".*[k,K]{1}[-,*,?,%,&,!]*[i,I,1,l,L]{1}[-,*,?,%,&,!]*[k,K]{1}.*" + // kik
            "|.*[s,S]{1}[n,N]{1}[a,A]{0,1}[p,P]{1}.*" + //snap  snapchat
            "|.*[w,W]{1}[h,H]{1}[a,A]{1}[t,T]{1}[s,S]{1}[a,A]{1}[p,P]{1}[p,P]{1}.*" + //whatsapp
            "|.*[f,F]{1}[b,B]{1}.*" + // facebook
            "|.*[f,F]{1}[a,A]{1}[c,C]{1}[e,E]{1}[b,B]{1}[o,O]{2}[k,K]{1}.*" +
            "|.*[c,C]{1}[a,A]{1}[s,S]{1}[h,H]{1}.*" + // cash

            "|.*[i,I]{1}[n,N]{1}[s,S]{1}.*" + //ins
            "|.*[o,O]{1}[n,N]{1}[l,L]{1}[y,Y]{1}[f,F]{1}[a,A]{1}[n,N]{1}[s,S]{1}.*" + // only fans
            "|.*[0-9a-zA-Z]{2,}.[c,C]{1}[o,O]{1}[m,M]{1}.*" + // xx.com
            "|.*[v,V]{1}[e,E]{1}[n,N]{1}[m,M]{1}[o,O]{1}.*" + // venmo
            "|.*[i,I]{1}[g,G]{1}.*" + // instagram
            "|.*[v,V]{1}[i,I]{1}[b,B]{1}[e,E]{1}.*" + // viber
            "|.*[g,G]{1}[m,M]{1}[a,A]{1}[i,I]{1}[l,L]{1}.*" // GMail
    // The short alternatives such as "ig", "fb" and "ins" also match inside longer words, so "Big"
    // returns true. find stops at the first match.
    val badWord = Regex(sensitivePattern).find(this)
    if (badWord != null) {
        Timber.tag("CheckUnSafeMessage").d("检测到敏感词 ${badWord.value}")
    }
    return badWord != null
}

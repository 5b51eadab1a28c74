/*
 * Extension functions on Context that turn profile and feed records into display text and open
 * other screens. Distance text uses the record's own positive distance when it has one. Otherwise
 * it measures from the record's latitude and longitude strings to the user's coordinates held in
 * CacheStore, then converts meters to whole miles with a floor of one. Last-login text compares a
 * "yyyy-MM-dd HH:mm:ss" timestamp with the current time and picks an online, minutes or hours
 * string from resources. Age falls back to parsing a "yyyy-MM-dd" birthday when the stored age is
 * zero, and an age of zero is left out of the text; parse and conversion errors are caught and
 * printed rather than thrown.
 */
package com.free.hookup.dating.apps.wild.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.feed.bean.FeedBean
import com.free.hookup.dating.apps.wild.business.profile.model.UserProfile
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * These four helpers pass this context to QMUI's helpers; dp2px turns a dp count into whole pixels
 * for this context's display density.
 */
fun Context.getStatusBarHeight(): Int =
        QMUIStatusBarHelper.getStatusbarHeight(this)

fun Context.getScreenWidth(): Int =
        QMUIDisplayHelper.getScreenWidth(this)

fun Context.getScreenHeight(): Int =
        QMUIDisplayHelper.getScreenHeight(this)

fun Context.dp2px(dp: Int): Int =
        QMUIDisplayHelper.dp2px(this, dp)


/**
 * The func callback runs after the flags are set and before the start, so callers can add extras
 * or more flags. A request code of -1 means a plain start. A request code from a non-Activity
 * context also falls back to startActivity, so no result comes back.
 */
inline fun Context.intentTo(cls: Class<*>, rerequstCode: Int = -1, func: (Intent) -> Unit) {
    val intent = Intent(this, cls)
    val isActivity = this is Activity
    // Starting an activity from a non-Activity context needs a new task; assigning flags replaces
    // any flags set earlier on the intent.
    if (!isActivity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    func(intent)
    if (rerequstCode != -1 && isActivity) (this as Activity).startActivityForResult(intent, rerequstCode)
    else startActivity(intent)
}

/**
 * A null or empty url opens the Play Store details page for this app's own package.
 */
fun Context.gotoMarket(url: String? = ""){
    try {
        var uri: Uri = if (url.isNullOrEmpty()) {
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        } else {
            Uri.parse(url)
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can handle the view intent, the exception is caught below and only printed.
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * A positive bean.distance skips to the formatting at the end. With no distance and no latitude,
 * the code also ends there and returns "1 mi away".
 */
fun Context.getDistance(bean: FeedBean):String {
    if (bean.distance > 0) {

    } else {
        if (!bean.latitude.isNullOrEmpty()) {
            val lat_mine = CacheStore.latitude
            val lng_mine = CacheStore.longitude
            // Both the record's and the user's coordinates must be present, otherwise the text is
            // empty.
            if (bean.latitude.isNullOrEmpty() || lat_mine.isNullOrEmpty() || bean.longitude.isNullOrEmpty() || lng_mine.isNullOrEmpty()) {
                return ""
            } else {
                // meters to miles
                val mileFactor = 0.0006214
                val result = FloatArray(1)
                try {
                    Location.distanceBetween(
                            bean.latitude!!.toDouble(),
                            bean.longitude!!.toDouble(),
                            lat_mine!!.toDouble(),
                            lng_mine!!.toDouble(),
                            result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // For example, 2,500 m × 0.0006214 = 1.55, which truncates to 1; 500 m gives 0.31,
                // which truncates to 0 and is then raised to 1.
                var dis = (result[0] * (mileFactor)).toInt()
                if (dis < 1) {
                    dis = 1
                }
                // ",###" groups thousands with the default locale's separator, so 12345 becomes
                // "12,345".
                val nf = DecimalFormat(",###")
                return nf.format(dis) + " mi"
            }
        }
    }
    if (bean.distance < 1) {
        return "1 mi away"
    }
    val nf = DecimalFormat(",###")
    // roundToInt rounds half up, so a stored distance of 2.5 shows as "3 mi".
    return nf.format(bean.distance.roundToInt()) + " mi"
}

/**
 * This follows the same path as the FeedBean version above, but returns "1 mi" without "away" for
 * a stored distance below one.
 */
fun Context.getDistance(bean: UserProfile):String {
    if (bean.distance > 0) {

    } else {
        if (!bean.latitude.isNullOrEmpty()) {
            val lat_mine = CacheStore.latitude
            val lng_mine = CacheStore.longitude
            if (bean.latitude.isNullOrEmpty() || lat_mine.isNullOrEmpty() || bean.longitude.isNullOrEmpty() || lng_mine.isNullOrEmpty()) {
                return ""
            } else {
                // meters to miles
                val mileFactor = 0.0006214
                val result = FloatArray(1)
                try {
                    Location.distanceBetween(
                            bean.latitude!!.toDouble(),
                            bean.longitude!!.toDouble(),
                            lat_mine!!.toDouble(),
                            lng_mine!!.toDouble(),
                            result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var dis = (result[0] * (mileFactor)).toInt()
                if (dis < 1) {
                    dis = 1
                }
                val nf = DecimalFormat(",###")
                return nf.format(dis) + " mi"
            }
        }
    }
    if (bean.distance < 1) {
        return "1 mi"
    }
    val nf = DecimalFormat(",###")
    return nf.format(bean.distance.roundToInt()) + " mi"
}

/**
 * Any status other than 1 returns an empty string without reading lastLogin.
 */
fun Context.calLastLoginInfo(lastLogin:String,status:Int):String{
    if (status == 1) {
        val firstTime = lastLogin
        val format = "yyyy-MM-dd HH:mm:ss"
        if (format.isNotEmpty()){
            try {
                val df = SimpleDateFormat(format)
                val date = df.parse(firstTime)
                val cal = Calendar.getInstance()
                val timeZoneOff =
                    -(cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]).toLong()
                cal.add(Calendar.MILLISECOND, timeZoneOff.toInt())
                val currentTime = cal.timeInMillis
                // Whole minutes, truncated: 29 minutes is shown as online, and 45 minutes fills
                // the minutes string with 45.
                val diff: Long = (currentTime - date.time) / 60000
                if (diff < 30) {
                    return  getString(R.string.online)
                } else if (diff in 30..119) {
                    return getString(R.string.active_within_mins,diff)
                } else {
                    // This is a whole-hour count: 150 minutes gives 2 and is shown.
                    var diffT = diff / 60
                    // Hour counts above 48 (for example 3,000 minutes, which is 50 hours) fall
                    // through and return an empty string.
                    if (diffT in 2..48) {
                        var str = this.getString(R.string.active_within_today)
                        return String.format(str, diffT)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return ""
}

/**
 * Builds "age, distance" text, such as "27, 3 mi", dropping the separator when either part is
 * missing.
 */
fun Context.buildAgeAndDistance(bean: UserProfile): String {
    val sb = StringBuffer()
    var age = bean.age
    if (age == 0 && bean.birthday.length > 0) {
        val birthday: String = bean.birthday
        age = "yyyy-MM-dd".let { format ->
            var a = 0
            try {
                if (format.isNotEmpty()){
                    val df = SimpleDateFormat(format)
                    val date = df.parse(birthday)
                    // A birthday that fails to parse leaves a as 0, so the age part is omitted.
                    a = date.getAge()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            a
        }
    }
    sb.append(if (age == 0) "" else age.toString())
    // Distance is added only when the profile's settings exist and showDistance is 1.
    if (bean.settings?.showDistance == 1) {
        if (sb.isNotEmpty()) {
            sb.append(", ")
        }
        // A stored distance of zero with no latitude also takes this branch, and it shows "1 mi".
        sb.append(if (bean.distance > 0 || bean.latitude.isNullOrEmpty()) {
            if (bean.distance < 1) "1 mi" else DecimalFormat(",###").format(bean.distance.roundToInt()) + " mi"
        } else {
            val lat_mine = CacheStore.latitude
            val lng_mine = CacheStore.longitude
            if (bean.latitude.isNullOrEmpty() || lat_mine.isNullOrEmpty() ||
                    bean.longitude.isNullOrEmpty() || lng_mine.isNullOrEmpty()) "" else {
                // meters to miles
                val mileFactor = 0.0006214
                val result = FloatArray(1)
                try {
                    Location.distanceBetween(
                            bean.latitude!!.toDouble(),
                            bean.longitude!!.toDouble(),
                            lat_mine!!.toDouble(),
                            lng_mine!!.toDouble(),
                            result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var dis = (result[0] * (mileFactor)).toInt()
                if (dis < 1) {
                    dis = 1
                }

                DecimalFormat(",###").format(dis)+ " mi"
            }
        })
    }


    return sb.toString()
}

/**
 * Builds "distance, last-login" text. Passing time as false leaves out the login part, so only the
 * distance text remains.
 */
fun Context.buildLocationInfo(bean: UserProfile, time: Boolean = true): String {
    val sb = StringBuffer()

    //distance
    if (bean.settings?.showDistance == 1) {
        sb.append(if (bean.distance > 0 || bean.latitude.isNullOrEmpty()) {
            if (bean.distance < 1) "1 mi" else DecimalFormat(",###").format(bean.distance.roundToInt()) + " mi"
        } else {
            val lat_mine = CacheStore.latitude
            val lng_mine = CacheStore.longitude
            if (bean.latitude.isNullOrEmpty() || lat_mine.isNullOrEmpty() ||
                    bean.longitude.isNullOrEmpty() || lng_mine.isNullOrEmpty()) "" else {
                // meters to miles
                val mileFactor = 0.0006214
                val result = FloatArray(1)
                try {
                    Location.distanceBetween(
                            bean.latitude!!.toDouble(),
                            bean.longitude!!.toDouble(),
                            lat_mine!!.toDouble(),
                            lng_mine!!.toDouble(),
                            result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var dis = (result[0] * (mileFactor)).toInt()
                if (dis < 1) {
                    dis = 1
                }

                DecimalFormat(",###").format(dis)+ " mi"
            }
        })
    }

    //lastLogin
    if(time){
        var timeinfo = ""
        val firstTime = bean.lastLogin
        // A profile without settings is treated as showing its online status.
        val status = bean.settings?.showOnlineStatus ?: 1
        if (1 == status ) {
            val format = "yyyy-MM-dd HH:mm:ss"
            if (format.isNotEmpty()){
                try {
                    val df = SimpleDateFormat(format)
                    val date = df.parse(firstTime)
                    val cal = Calendar.getInstance()
                    val timeZoneOff =
                            -(cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]).toLong()
                    cal.add(Calendar.MILLISECOND, timeZoneOff.toInt())
                    val currentTime = cal.timeInMillis
                    val diff: Long = (currentTime - date.time) / 60000
                    if (diff < 30) {
                        timeinfo = getString(R.string.online)
                    } else if (diff in 30..119) {
                        timeinfo = getString(R.string.active_within_mins,diff)
                    } else {
                        var diffT = diff / 60
                        if (diffT in 2..48) {
                            var str = this.getString(R.string.active_within_today)
                            timeinfo = String.format(str, diffT)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // When no login text applies, for example after 48 hours or a failed parse, no separator
        // is added.
        if(timeinfo.isNotEmpty()){
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(timeinfo)
        }
    }

    return sb.toString()
}

/**
 * Builds "username, gender, age"; the gender label is looked up by the gender's string form and
 * skipped when the map has no entry for it.
 */
fun Context.buildTitle(bean: UserProfile, genders: Map<String, String>): CharSequence {
    val sb = StringBuffer()
    sb.append(bean.username)
    val gender = bean.gender
    var genderTxt = genders[gender.toString()]
    if (genderTxt != null) {
        sb.append(", ")
        sb.append(genderTxt)
    }

    var age = bean.age
    if (age == 0 && bean.birthday.length > 0) {
        val birthday: String = bean.birthday
        age = "yyyy-MM-dd".let { format ->
            var a = 0
            try {
                if (format.isNotEmpty()){
                    val df = SimpleDateFormat(format)
                    val date = df.parse(birthday)
                    a = date.getAge()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            a
        }
    }
    val ageTxt = if (age == 0) "" else age.toString()
    if (ageTxt.isNotEmpty()) {
        sb.append(", ")
        sb.append(ageTxt)
    }

    // The StringBuffer itself is returned as the CharSequence.
    return sb
}


/**
 * Returns the same age text that buildTitle and buildAgeAndDistance compute, with an empty string
 * for zero.
 */
fun Context.getAge(bean: UserProfile): String {
    var age = bean.age
    if (age == 0 && bean.birthday.length > 0) {
        val birthday: String = bean.birthday
        age = "yyyy-MM-dd".let { format ->
            var a = 0
            try {
                if (format.isNotEmpty()){
                    val df = SimpleDateFormat(format)
                    val date = df.parse(birthday)
                    a = date.getAge()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            a
        }
    }
    return if (age == 0) "" else age.toString()
}


fun Context.getRandomColor(index: Int): Int {
    var random = arrayListOf(
            0xFFF8B551, 0xFFE5004F, 0xFF3C91FC,
            0xFFACD598, 0xFFF3642D, 0xFFA66BFF, 0xFF1ADDE3
    )
    // The index wraps over the seven entries, so index 9 picks the third one. toInt keeps the low
    // 32 bits of each Long, which is the ARGB colour value as an Int.
    return random[index % random.size].toInt()
}

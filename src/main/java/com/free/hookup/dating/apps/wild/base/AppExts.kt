/*
 * Shared Kotlin extensions for the UI layer: string encryption, a settings prompt after a
 * permission is refused, click throttling, Fresco cache eviction, top-bar setup and short date
 * labels. The two encryption helpers are independent: encrypt makes a fresh AES key on each call
 * and returns it with the ciphertext, while encrypt2 uses the fixed RSA key string.
 * setOnFastClickListener and the top-bar back button both run their action only when
 * AndroidUtils.checkFastClick returns true. getDateString and buildTime give the same "Today",
 * "Mon dd" or "Mon dd yyyy" output, one from a Date and one from a text timestamp.
 */
package com.free.hookup.dating.apps.wild.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.facebook.drawee.backends.pipeline.Fresco
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.splash.phone.internal.AES
import com.free.hookup.dating.apps.wild.business.splash.phone.internal.RSA
import com.free.hookup.dating.apps.wild.manager.user.PhotoModel
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.ext.addAutoDismissAction
import com.quavimex.base.ext.showDialog
import com.quavimex.base.ui.BaseFragment
import com.quavimex.base.util.MD5Util
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tbruyelle.rxpermissions2.Permission

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.security.SecureRandom

/**
 * Fills 32 bytes from SecureRandom and prints each as two lowercase hex digits, giving a
 * 64-character string. Formatting a Byte with %02x prints negative bytes unsigned, so every byte
 * yields exactly two characters.
 */
private fun randomHex(): String {
    val bytes = ByteArray(32)
    SecureRandom().nextBytes(bytes)
    return bytes.joinToString("") { "%02x".format(it) }
}

/**
 * Builds the AES key by hashing the current millis and a random hex string with
 * MD5Util.get32MD5String, so two calls in the same millisecond still get different keys. The
 * result is ordered: index 0 is the key and index 1 is the ciphertext, and the key is needed to
 * decrypt.
 */
fun String.encrypt(): Array<String> {
    val key = MD5Util.get32MD5String("${System.currentTimeMillis()}.*x+?${randomHex()}")
    val ciphertext = AES.encrypt(this, key)
    return arrayOf(key, ciphertext)
}

/**
 * Passes the key string as the first argument and the receiver as the second to RSA.encrypt. The
 * literal pieces must join with no separators, so their characters must not change.
 */
fun String.encrypt2(): String = RSA.encrypt(
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA" +
    "1cIxG2BGWlPzDP3Ie277kAtEik8ED2MtkHarrQ3CtVkI" +
    "13pztWNl1egcxU6OeQNJxhBV4qQmKQKk0eHmBGeswDv" +
    "WFnxhj01IJCwwas8Er6r6a4cQ11apd4r1ZKd1QMFuU6" +
    "JeUqSy8kQXpGPtnJp+inzERG+hc5QYwMJ8F8ET/2ij4" +
    "dxXEFVsN9A1oVIPCARDvwZtEngMT9r3qGm7b1LOkmeK" +
    "7lfTeLYjNNKV9nztRvzghdjhvVssNCpbiaLxv64ouO8" +
    "/tURNODBzX9npIebHkmI0R3rliAGnxxx7GNPMY7dlTw" +
    "zGcAXy9ZmwaTUhopwdJa7zTjrA4LhIyA1enCWvnQIDAQAB", this)

/**
 * Shows nothing when the permission or its name is null. CAMERA is labelled "Camera" and any other
 * permission is labelled "Storage".
 */
fun Context.showPermissionDialog(permission: Permission?) {
    permission?.name?.let {
        val permission = if (it == Manifest.permission.CAMERA) "Camera" else "Storage"
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage(getString(R.string.open_settings_tip, permission))
            .addAutoDismissAction("Cancel")
            .addAutoDismissAction(textRes = R.string.open_settings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The receiver may be a Context that is not an Activity, and starting an activity
                // from such a Context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A package-scheme URI with this app's package name makes the settings screen open
                // this app's details page.
                val uri: Uri = Uri.fromParts("package", AndroidUtils.getPackageName(this@showPermissionDialog), null)
                intent.data = uri
                this@showPermissionDialog.startActivity(intent)
            }
            .showDialog()
    }
}

/**
 * Clicks are dropped whenever AndroidUtils.checkFastClick returns false, so func runs only for
 * clicks it accepts.
 */
fun View.setOnFastClickListener(func: (View) -> Unit) {
    setOnClickListener {
        if (AndroidUtils.checkFastClick()) {
            func(it)
        }
    }
}

/**
 * Evicts the icon and photo URIs separately. A null or empty string is skipped, so Uri.parse is
 * never called on blank text.
 */
fun Any.frescoEvictFromCache(model: PhotoModel) {
    model.icon?.let {
        if (it.isNotEmpty()) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(model.icon))
        }
    }
    model.photo?.let {
        if (it.isNotEmpty()) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(model.photo))
        }
    }
}

/**
 * Returns null, and changes nothing, when the fragment has no view yet or the view has no
 * R.id.topbar. The title is shrunk 1px at a time until its measured width fits the TextView width.
 */
fun BaseFragment.initTopbar(@StringRes title: Int, hasLeft: Boolean = true, hasDivider: Boolean = true): QMUITopBar? {
    return view?.findViewById<QMUITopBar>(R.id.topbar)?.apply {
        if (hasLeft) {
            addLeftBackImageButton().setOnClickListener {
                if (AndroidUtils.checkFastClick()) {
                    finish()
                }
            }
        }
        // res is the text used for measuring. It must match the text given to setTitle on the next
        // line.
        val res = getString(title)
        val tv = setTitle(getString(title))
        TextViewCompat.setTextAppearance(tv, R.style.font_medium)
        // 设置标题自适应字体大小
        if (ViewCompat.isLaidOut(tv) && !tv.isLayoutRequested) {
            // 布局没有更改（没有先前的布局传递）
            // 直接运行验证
            while (tv.width < tv.paint.measureText(res)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize - 1)
            }
        } else {
            // 布局将发生变化
            // 运行验证OnLayChange()
            tv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the shrink run on only one layout pass,
                    // not again on later relayouts.
                    v.removeOnLayoutChangeListener(this)
                    while (tv.width < tv.paint.measureText(res)) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize - 1)
                    }
                }
            })
        }
        setBackgroundDividerEnabled(hasDivider)
    }
}

/**
 * 是否为英文
 */
fun String?.isEnglish(): Boolean {
    // Returns false for null. Otherwise the whole string must be ASCII letters only, so a space,
    // digit or accented letter gives false.
    return this != null && "^[a-zA-Z]*".toRegex().matches(this)
}

/**
 * Compares year, month and day of the receiver and of now in the device's default time zone.
 * Calendar.MONTH starts at 0, so it indexes months directly: month 2 gives "Mar". The day is
 * zero-padded, so 5 becomes "05".
 */
fun Date.getDateString(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    val year: Int = calendar.get(Calendar.YEAR)
    val month: Int = calendar.get(Calendar.MONTH)
    val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = Date()
    val nowYear: Int = calendar.get(Calendar.YEAR)
    val nowMonth: Int = calendar.get(Calendar.MONTH)
    val nowDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
    if (year == nowYear && month == nowMonth && day == nowDay) {
        return "Today"
    } else {
        val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        return if (year == nowYear) {
            months[month] + " " + DecimalFormat("00").format(day)
        } else {
            months[month] + " " + DecimalFormat("00").format(day) + " " + year
        }
    }
}

/**
 * Parses date as yyyy-MM-dd HH:mm:ss in the default time zone and formats it like getDateString. A
 * null date, or a parse exception, leaves the result as "".
 */
fun Context.buildTime(date: String?): String {
    var showTime = ""
    if (date != null && "yyyy-MM-dd HH:mm:ss".isNotEmpty()) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val unkonwDate = format.parse(date)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(unkonwDate)
            //开始时间
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.setTime(Date())
            //当前时间
            val nowYear: Int = calendar.get(Calendar.YEAR)
            val nowMonth: Int = calendar.get(Calendar.MONTH)
            val nowDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
            if (year == nowYear && month == nowMonth && day == nowDay) {
                showTime = "Today"
            } else {
                val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
                showTime = if (year == nowYear) {
                    months[month] + " " + DecimalFormat("00").format(day)
                } else {
                    months[month] + " " + DecimalFormat("00").format(day) + " " + year
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return showTime
}

/**
 * Only the codes 2, 4 and 16 return true. Every other value returns false.
 */
fun Int.isWoman(): Boolean {
    return this == 2 || this == 4 || this == 16
}

/*
 * Context helpers for assets, dark mode, permissions, install time, screen width, email,
 * permission launchers, finding the hosting Activity and notification settings. Several swallow
 * failures: asset reads give null, install time falls back to now, and launches catch exceptions
 * to show a dialog or log.
 */
package com.selravo.common.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.common.R
import java.util.Locale
import timber.log.Timber

/**
 * Any failure opening or reading the asset, such as a missing file, yields null rather than
 * throwing.
 */
fun Context.readAssetsFile(name: String) =
        runCatching { assets.open(name).bufferedReader().use { it.readText() } }.getOrNull()

/**
 * Masks uiMode down to its night bits so other mode flags don't affect the comparison.
 */
fun Context.isDarkMode() =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * permission
 *
 * @see checkPermissionGranted
 * @return true : all permissions granted
 */
fun Context.checkPermissionGranted(vararg permissions: String): Boolean {
    permissions.forEach { permission ->
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            // Returns as soon as one permission is denied; an empty argument list returns true.
            return false
    }
    return true
}

/**
 * Zero means not yet loaded; the getter below fills it once and reuses it.
 */
var firstInstallTime: Long = 0L

/**
 *  应用程序的安装时间，秒
 */
val Context.appFirstInstallTime: Long
    get() {
        if (firstInstallTime == 0L) {
            val pm = this.packageManager
            try {
                // Divided by 1000 to turn milliseconds into seconds.
                firstInstallTime = pm.getPackageInfo(this.packageName, 0).firstInstallTime / 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the lookup failed, the current time in seconds is returned but not cached, so later
        // calls try the lookup again.
        return if (firstInstallTime == 0L) System.currentTimeMillis() / 1000 else firstInstallTime
    }

/**
 * screen info
 */
val Context.screenWidth: Int
    get() =
        QMUIDisplayHelper.getScreenWidth(this)


/***
 * SendEmail
 */
fun Context.sendEmail(email: String = "support@app.example", subject: String = "", body: CharSequence = "") {
    val intent = Intent(Intent.ACTION_SENDTO)
    // Subject and body are URI-encoded so spaces and ampersands don't break the mailto query; they
    // are also passed as extras for apps that read those instead.
    intent.data = Uri.parse("mailto:${email}?subject=${Uri.encode(subject)}&body=${Uri.encode(body.toString())}")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    try {
        val pm = packageManager
        // Prefers a Gmail-like handler, matched by a package ending in .gm or an activity name
        // containing gmail; otherwise the system chooses.
        val dqaEmailActivity = pm.queryIntentActivities(intent, 0).firstOrNull {
            it.activityInfo.packageName.endsWith(".gm") || it.activityInfo.name.lowercase(Locale.ROOT).contains("gmail")
        }
        if (dqaEmailActivity != null) {
            intent.setClassName(dqaEmailActivity.activityInfo.packageName, dqaEmailActivity.activityInfo.name)
        }
        startActivity(intent)
    } catch (e: Exception) {     //If you don't have an email account available, you'll get [android.content.ActivityNotFoundException]
        e.printStackTrace()
        // Reached when no app handles the intent; tells the user no mail account is set up.
        MessageDialog.show(R.string.no_mail_accounts, R.string.enable_send_email, R.string.button_ok)
    }
}


/**
 * Permission lanucher
 * */
fun ActivityResultCaller.requestMultiplePermissionsLauncher(callback: ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>>): ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)


fun ActivityResultCaller.requestPermissionLauncher(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)


/***
 * find Activity
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}


/**
 * 跳转到通知设置界面
 */
fun Context.jumpNotificationSettings(){
    try {
        val localIntent = Intent()
        // NEW_TASK lets this start from a non-Activity context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 直接跳转到应用通知设置的代码：
        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
        localIntent.putExtra("app_package", packageName)
        localIntent.putExtra("app_uid", applicationInfo.uid)
        startActivity(localIntent)
    } catch (e:Exception) {
        // Fallback when the notification settings screen can't be opened: open the app's details
        // screen instead, and if that also fails, only log.
        try {
            val localIntent2 = Intent()
            localIntent2.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent2.data = Uri.fromParts("package", packageName, null)
            startActivity(localIntent2)
        } catch (e:Exception) {
            Timber.e(e)
        }
    }

}

/*
 * Opens this app's permission settings by trying activity intents in order and stopping at the
 * first one that starts. The list holds the maker-specific pages from vendorIntents, then the
 * app's details page, then the settings home. A page that is missing or refused is logged and the
 * next one is tried. When every start fails, the call returns and nothing is shown.
 */
package com.selravo.common.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Locale
import timber.log.Timber

/**
 * 跳转到本应用的权限设置页
 *
 * Vendors that have their own permission manager get that page first; when it can't be opened
 * the app's details page in the system settings is used, and the settings home last.
 */
object PermissionPageUtils {

    @JvmStatic
    fun jumpPermissionPage(context: Context) {
        val packageName = context.packageName
        val candidates = vendorIntents(packageName) + listOf(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)),
            Intent(Settings.ACTION_SETTINGS)
        )
        for (intent in candidates) {
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity needs a new task, so
                // the flag is set on each candidate before it is tried.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
                return
            } catch (e: Exception) {
                // Any failure, such as no matching activity or a component that can't be started,
                // is caught, so one bad candidate doesn't stop the rest.
                Timber.d("permission page not available: %s", intent)
            }
        }
    }

    private fun vendorIntents(packageName: String): List<Intent> {
        // Matches on the lowercased manufacturer, using Locale.ROOT so the device language can't
        // change the case mapping. Unknown makers get an empty list and fall through to the
        // generic pages.
        return when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            "huawei", "honor" -> listOf(Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"
                )
                putExtra("packageName", packageName)
            })
            "xiaomi" -> listOf(Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                putExtra("extra_pkgname", packageName)
            })
            "meizu" -> listOf(Intent("com.meizu.safe.security.SHOW_APPSEC").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra("packageName", packageName)
            })
            "oppo" -> listOf(Intent().apply {
                component = ComponentName(
                    "com.coloros.securitypermission",
                    "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
                )
                putExtra("packageName", packageName)
            })
            "vivo" -> listOf(Intent().apply {
                component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                // The spelling of the extra key differs from page to page, so each branch uses its
                // own.
                putExtra("packagename", packageName)
            })
            else -> emptyList()
        }
    }
}

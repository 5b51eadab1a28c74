/*
 * Builds and launches outgoing intents: a feedback email prefilled with account and device
 * details, a plain-text share sheet and a store page. The share and store paths both go through
 * startActivityExternal, which falls back to a chooser when no activity resolves the intent.
 */
package com.selravo.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.api.model.find
import com.selravo.common.ext.sendEmail
import com.selravo.common.utils.AndroidUtil
import com.selravo.core.account.AccountStore

fun Context.feedback() {
    val gender = AccountStore.gender
    val username = AccountStore.username
    // The gender label comes from the Mustache.Gender entry whose value equals the stored gender.
    // If none matches, genderStr is null and the subject shows the word null.
    val genderStr = Mustache.Gender.find(this) { item: MustacheData -> item.value == gender }?.text
    this.apply {
        sendEmail(
            subject = "Feedback from $username/$genderStr/${AccountStore.email}",
            body = """We highly appreciate it if you could upload some screenshots about the problems or questions.


os: Android
app version: ${QMUIPackageHelper.getAppVersion(this)}
system version: ${AndroidUtil.SYSTEM_VERSION}
android board:${AndroidUtil.BOARD}
android model:${AndroidUtil.MODEL}
user id:${AccountStore.userId}
"""
        )
    }
}

fun Context.shareUrl(title: String, shareContent: String) {
    val intent = Intent
        .createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareContent),
            title
        )
    startActivityExternal(intent)
}

fun Context.openPlayStore(playStoreUrl: String? = null) {
    val uri: Uri = if (playStoreUrl == null) {
        // With no URL given, this points at the store details page for this app's own package
        // name.
        Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)
    } else Uri.parse(playStoreUrl)
    startActivityExternal(Intent(Intent.ACTION_VIEW, uri))
}

/** Starts the intent directly if an activity handles it, otherwise through a chooser. */
fun Context.startActivityExternal(intent: Intent) = if (intent.resolveActivity(packageManager) != null) {
    startActivity(intent)
} else {
    startActivity(Intent.createChooser(intent, null))
}

package com.selravo.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf

/**
 * Answers the permission request the activity made last, as the user does in the system dialog: the answer
 * comes back as the result of the request's intent, which also ends the activity's pending request.
 */
fun Activity.answerPermissionRequest(grant: Boolean) {
    val request = shadowOf(this).lastRequestedPermission
    if (grant) shadowOf(application).grantPermissions(*request.requestedPermissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    val answer = Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { result })
    shadowOf(this).receiveResult(packageManager.buildRequestPermissionsIntent(request.requestedPermissions), Activity.RESULT_OK, answer)
}

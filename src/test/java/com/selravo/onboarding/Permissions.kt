package com.selravo.onboarding

import android.app.Activity
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf

/** Answers the permission request the activity made last, as the user does in the system dialog. */
fun Activity.answerPermissionRequest(grant: Boolean) {
    val request = shadowOf(this).lastRequestedPermission
    if (grant) shadowOf(application).grantPermissions(*request.requestedPermissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
}

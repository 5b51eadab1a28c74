/*
 * Checks, in a fixed order, the prerequisites for precise location: fine-location permission,
 * Google Play services availability, and an enabled GPS provider. It reports success through
 * onCheckEnd, or reports the first failing step through onAskFail. init must run before check,
 * because it fills the lateinit context, location manager and settings launcher. A granted
 * permission and an accepted settings dialog both call check again, so the sequence restarts from
 * the top after each fix by the user. The scene is held weakly, and steps that need its activity
 * stop or report failure once the activity is gone.
 */
package com.selravo.core.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requestPermissions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.selravo.common.base.scene.registerForActivityResult
import timber.log.Timber
import java.lang.ref.WeakReference

class LocationSettingsChecker(private val checkListener: CheckStatusListener?) {

    /**
     * Identifies which step of check failed, as passed to onAskFail.
     */
    enum class AskFailType {
        AskForPermission,
        AskForGooglePlayServices,
        AskForSettingsApi,
        AsKForEnableGps
    }

    interface CheckStatusListener {
        fun onCheckEnd()
        fun onAskFail(type: AskFailType)
    }

    private var settingsDialogIsOn = false
    private lateinit var applicationContext: Context
    private lateinit var requestSettingsApiLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var locationManager: LocationManager
    /**
     * Kept so that a previously shown Play services dialog is cancelled before a new one replaces
     * it.
     */
    private var errorDialog: Dialog? = null
    private var weakScene: WeakReference<Scene>? = null

    /**
     * Must be called before check. The launcher registered here receives the settings resolution
     * result: RESULT_OK reruns check, and any other result reports AskForSettingsApi.
     */
    fun init(scene: Scene) {
        applicationContext = scene.requireApplicationContext()
        weakScene = WeakReference(scene)
        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        requestSettingsApiLauncher =
            scene.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    check(scene)
                } else {
                    checkAskFail(AskFailType.AskForSettingsApi)
                }
            }
    }

    fun check(scene: Scene) {
        if (!hasPermission()) {
            // Only the first grant result is inspected. A null or empty array counts as denied,
            // because getOrNull yields null, which is not PERMISSION_GRANTED.
            scene.requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 10) { grantResults: IntArray? ->
                val isAllGrantedPermission =
                    grantResults?.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                if (isAllGrantedPermission) {
                    check(scene)
                } else {
                    checkAskFail(AskFailType.AskForPermission)
                }
            }
            return
        }

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(applicationContext)
        // The failure is reported before any dialog. If the activity is gone, the method returns
        // without a dialog. If the error is not user-resolvable, the report is all that happens.
        if (resultCode != ConnectionResult.SUCCESS) {
            checkAskFail(AskFailType.AskForGooglePlayServices)
            val activity = getActivity() ?: return
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                this.errorDialog?.cancel()
                this.errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                    activity,
                    resultCode, 1
                )
                this.errorDialog?.show()
            }
            return
        }

        if (!isGpsProviderEnabled()) {
            // True only means the asynchronous settings check was started, and its outcome arrives
            // later through the task listeners. False means no activity was available, so the GPS
            // failure is reported at once.
            val isSettingApiLounch: Boolean = checkLocationSettings()
            if (!isSettingApiLounch) {
                checkAskFail(AskFailType.AsKForEnableGps)
            }
            return
        }

        // Reached only when all three prerequisites already hold.
        checkListener?.onCheckEnd()
    }

    private fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false when the scene or its activity is no longer available.
     */
    fun checkRationaleForPermission(): Boolean {
        return getActivity()?.let {
            ActivityCompat.shouldShowRequestPermissionRationale(
                it,
                ACCESS_FINE_LOCATION
            )
        } ?: false
    }

    /**
     * Builds a high-accuracy settings request. Success of the task ends the check, and failure is
     * routed to checkSettingFailure.
     */
    private fun checkLocationSettings(): Boolean {
        val activity: Activity = getActivity() ?: return false
        val request: LocationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(request)
        val task = LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            checkListener?.onCheckEnd()
        }
            .addOnFailureListener { this.checkSettingFailure(it) }
        return true
    }

    /**
     * Any status other than 6 is reported as an AskForSettingsApi failure.
     */
    private fun checkSettingFailure(exception: Exception) {
        // 6: the settings can be fixed through a resolution dialog
        if ((exception as ApiException).statusCode == 6) {
            this.resolveSettingsApi(exception as ResolvableApiException)
        } else {
            checkAskFail(AskFailType.AskForSettingsApi)
        }
    }

    /**
     * Launches the resolution through the launcher registered in init, so the user's answer comes
     * back to the callback set up there. A SendIntentException while launching is reported as
     * AskForSettingsApi.
     */
    private fun resolveSettingsApi(resolvable: ResolvableApiException) {
        try {
            Timber.i("We need settingsApi dialog to switch required settings on.")
            if (getActivity() !== null) {
                Timber.i("Displaying the dialog...")
                val status: Status = resolvable.status
                if (status.hasResolution()) {
                    requestSettingsApiLauncher.launch(
                        IntentSenderRequest.Builder(status.resolution!!).build()
                    )
                }
                this.settingsDialogIsOn = true
            } else {
                Timber.i("Settings Api cannot show dialog if LocationManager is not running on an activity!")
                checkAskFail(AskFailType.AskForSettingsApi)
            }
        } catch (e: IntentSender.SendIntentException) {
            Timber.e("Error on displaying SettingsApi dialog, SettingsApi failing...")
            checkAskFail(AskFailType.AskForSettingsApi)
        }
    }

    private fun isGpsProviderEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun checkAskFail(type: AskFailType) {
        checkListener?.onAskFail(type)
    }

    /**
     * Returns null once the scene has been collected or has no attached activity.
     */
    private fun getActivity(): Activity? {
        return weakScene?.get()?.activity
    }
}

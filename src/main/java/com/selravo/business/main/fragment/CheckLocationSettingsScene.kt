/*
 * Shows a screen that gets location working: it runs LocationSettingsChecker and, after a failed
 * request, relabels its button to send the user to the app's permission page or to the system
 * location settings. The checker reports back through CheckStatusListener. onCheckEnd closes the
 * scene and posts ReSearchEvent, while onAskFail decides which page the next button tap opens.
 * Because the user leaves the app for those pages, onStop arms autoCheck, and onResume reruns the
 * check once on return. The static check gives a quick pass or fail test without showing this
 * screen.
 */
package com.selravo.business.main.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import com.bytedance.scene.ktx.requireNavigationScene
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.api.event.ReSearchEvent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.checkPermissionGranted
import com.selravo.common.ext.gone
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.visible
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.core.location.LocationSettingsChecker
import com.selravo.databinding.BusiMainCheckLocationSettingsFragmentBinding

class CheckLocationSettingsScene :
    BaseScene<BusiMainCheckLocationSettingsFragmentBinding>(R.layout.busi_main_check_location_settings_fragment),
    LocationSettingsChecker.CheckStatusListener {

    companion object {
        /**
         * Returns true only when fine location is granted, Play services reports SUCCESS and the
         * GPS provider is enabled. If any one of these is missing, it returns false.
         */
        fun check(context: Context): Boolean {
            val checkGooglePlayServicesAvailable =
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return context.checkPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                checkGooglePlayServicesAvailable &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    /**
     * Set by onStop and consumed on the next onResume, so the check reruns once per return.
     * Because it starts false, the first display of the scene does not run a check from onResume.
     */
    private var autoCheck = false
    /**
     * This flag and openSetting are cleared at the start of each onAskFail, so at most one of them
     * is true at a time.
     */
    private var openAppSetting = false
    private var openSetting = false
    /**
     * This scene is both the owner passed to init and the listener that receives the results.
     */
    private val checker = LocationSettingsChecker(this)

    override fun initView(savedInstanceState: Bundle?) {
        // The checker is initialized before any check can run from the button or onResume.
        checker.init(this)
        binding.locationActionBtn.onClick {
            when {
                openAppSetting -> {
                    PermissionPageUtils.jumpPermissionPage(requireActivity())
                }
                openSetting -> {
                    requireNavigationScene().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            // The check also runs right after a settings page is launched. When neither flag is
            // set, a tap only reruns the check.
            checker.check(this@CheckLocationSettingsScene)
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoCheck) {
            autoCheck = false
            checker.check(this)
        }
    }

    override fun onStop() {
        super.onStop()
        autoCheck = true
    }

    override fun onCheckEnd() {
        // The scene pops before ReSearchEvent is posted.
        pop()
        postEvent(ReSearchEvent())
    }

    override fun onAskFail(type: LocationSettingsChecker.AskFailType) {
        openAppSetting = false
        openSetting = false
        binding.locationTipsText.gone()
        // The default label is restored first, so an earlier "open settings" state does not carry
        // over.
        binding.locationActionBtn.setText(R.string.main_location_allow)
        when (type) {
            LocationSettingsChecker.AskFailType.AskForPermission -> {
                // When checkRationaleForPermission is false, the button opens the app's permission
                // page instead of requesting the permission again.
                if (!checker.checkRationaleForPermission()) {
                    binding.locationTipsText.visible()
                    binding.locationActionBtn.setText(R.string.main_location_open_settings)
                    openAppSetting = true
                }
            }
            // A disabled GPS and a settings-API failure both send the user to the system location
            // source settings.
            LocationSettingsChecker.AskFailType.AsKForEnableGps,
            LocationSettingsChecker.AskFailType.AskForSettingsApi -> {
                binding.locationActionBtn.setText(R.string.main_location_open_settings)
                openSetting = true
            }
            else -> {}
        }
    }

}

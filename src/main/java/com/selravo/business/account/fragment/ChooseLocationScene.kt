/*
 * Lets the user pan a Google map to pick a place and returns the geocoded address as the scene
 * result. The map fragment calls onMapReady, which wires the camera listeners and centers the
 * camera on a passed-in LatLng or on the coordinates stored in AccountStore. Each time the camera
 * stops, its target becomes currentLatLng, and requestAddress reverse-geocodes it off the main
 * thread. The result shows state and city in a label and is kept as currentAddress. The confirm
 * button returns that address, if there is one, and pops. onDestroyView removes the map fragment
 * and cancels pending geocoding.
 */
package com.selravo.business.account.fragment

import android.Manifest
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.ktx.requireFragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.selravo.R
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.checkPermissionGranted
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgumentNullable
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.rightImage
import com.selravo.common.ext.title
import com.selravo.common.ext.visible
import com.selravo.common.getStringEx
import com.selravo.core.account.AccountStore
import com.selravo.core.location.geocoder.AddressInfo
import com.selravo.core.location.geocoder.Geocoder
import com.selravo.databinding.BusiAccountChooseLocationFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseLocationScene : BaseScene<BusiAccountChooseLocationFragmentBinding>(R.layout.busi_account_choose_location_fragment) , OnMapReadyCallback {
    private var googleMap: GoogleMap? = null
    private var currentLatLng: LatLng? = null
    /**
     * Written only when a geocode succeeds inside requestAddress, on the IO dispatcher, and read
     * by the confirm button.
     */
    private var currentAddress: AddressInfo? = null
    /**
     * Latest geocoding coroutine, kept so that a newer camera stop or view destruction can cancel
     * it.
     */
    private var runningJob: Job? = null

    private val geocoder by lazy {
        Geocoder(requireSceneContext())
    }

    /**
     * Optional start point supplied through createArguments; when it is absent, onMapReady falls
     * back to AccountStore coordinates.
     */
    private val selectedLatLng: LatLng? by smartArgumentNullable(KEY_SELECTED_LAT_LNG)

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            title(R.string.choose_location)
            rightImage(R.drawable.button_select_n) {
                // If no geocode has succeeded yet, no result is set, but the scene still pops.
                currentAddress?.let {
                    setResult(it)
                }
                pop()
            }
        }

        // The map fragment lives in the activity's fragment manager, not the scene's; the cast
        // throws if no SupportMapFragment has the id R.id.map.
        val mapFragment = requireFragmentActivity().supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setMinZoomPreference(5f)

        val mapSettings = map.uiSettings
        mapSettings.isMapToolbarEnabled = false

        val settings = map.uiSettings
        settings.isMyLocationButtonEnabled = true

        // The my-location layer is turned on only when fine location permission is already
        // granted.
        if (checkPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            map.isMyLocationEnabled = true
        }

        // Hides the label while the camera moves so that a stale address is not shown.
        map.setOnCameraMoveStartedListener {
            binding.mapLocationInfoText.gone()
        }

        // Also fires after the initial moveCamera below, so the starting position gets geocoded
        // too.
        map.setOnCameraIdleListener {
            binding.mapLocationInfoText.text = "..."
            binding.mapLocationInfoText.visible()

            currentLatLng = map.cameraPosition.target

            requestAddress()
        }

        selectedLatLng?.let { latLng ->
            currentLatLng = latLng
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
        } ?: run {
            // Stored coordinates are strings; unparsable values fall back to 0, which skips
            // centering the camera.
            val latitude = AccountStore.latitude.toDoubleOrNull() ?: 0
            val longitude = AccountStore.longitude.toDoubleOrNull() ?: 0
            if (latitude != 0 && longitude != 0) {
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                currentLatLng = latLng
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removed explicitly because the activity's fragment manager owns it;
        // commitAllowingStateLoss lets this run after the activity has saved state.
        val mapFragment = requireFragmentActivity().supportFragmentManager.findFragmentById(R.id.map)
        mapFragment?.let { fragment ->
            requireFragmentActivity().supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }

        runningJob?.cancel()

        geocoder.cancel()
    }

    private fun requestAddress() {
        // Cancels both the coroutine and the geocoder's own request so that only the newest camera
        // position updates the label.
        runningJob?.cancel()

        geocoder.cancel()

        runningJob = lifecycleScope.launch {
            val address = withContext(Dispatchers.IO) {
                runCatching {
                    // currentLatLng was set by the idle listener just before this call.
                    geocoder.getFromLocation(currentLatLng!!.latitude, currentLatLng!!.longitude)
                }.map {
                    currentAddress = it

                    // Example: state "Texas" and city "Austin" give "Texas, Austin"; a city equal
                    // to the state is dropped; two blank fields give an empty label.
                    val locationList = ArrayList<String>()
                    if (it.state.isNotBlank()) {
                        locationList.add(it.state)
                    }
                    if (it.city.isNotBlank() && it.state != it.city) {
                        locationList.add(it.city)
                    }

                    locationList.joinToString(", ")
                }.getOrElse {
                    getStringEx(R.string.unknown)
                }
            }

            // Runs on the main thread, since lifecycleScope launches on the main dispatcher.
            binding.mapLocationInfoText.text = address
        }
    }

    companion object {
        private const val KEY_SELECTED_LAT_LNG = "SELECTED_LAT_LNG"

        /**
         * Builds the bundle that selectedLatLng reads under KEY_SELECTED_LAT_LNG.
         */
        fun createArguments(latLng: LatLng): Bundle {
            return bundleOf(KEY_SELECTED_LAT_LNG to latLng)
        }
    }
}

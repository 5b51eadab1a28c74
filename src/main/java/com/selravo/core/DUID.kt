/*
 * Provides a device identifier that is computed once, hashed with md5 and cached in
 * SharedPreferences. It also provides a separate md5 of the Widevine DRM device ID. init must be
 * called before get, because get and its helpers read a lateinit context and would otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.selravo.core

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.selravo.common.ext.md5

import java.util.UUID

import timber.log.Timber

object DUID {

    private const val SP_NAME = "device_info"
    private const val SP_KEY_DEVICE_ID = "device_id"

    private lateinit var context: Context

    fun init(context: Context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.applicationContext
    }

    /**
     * Retrieve the device's IMEI / MEID
     */
    @SuppressLint("HardwareIds")
    private fun getIMEI(): String? {
        // From Android 10 on, no IMEI read is attempted and null is returned, so get falls back to
        // the build-property string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                    ?.let {
                        when {
                            // API 26 and above read imei, and older versions read deviceId.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> it.imei
                            else -> it.deviceId
                        }
                    }
            } catch (e: Exception) {
                // Failures, such as a SecurityException when the phone-state permission is
                // missing, become null, so get uses its fallback.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Retrieve the device's Android ID
     *
     * @return the Android ID
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String? {
        return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun get(): String {
        val sp = context.getSharedPreferences(SP_NAME, 0)
        var deviceId = sp.getString(SP_KEY_DEVICE_ID, "")
        // A stored ID is returned unchanged. Only a missing or blank one is regenerated, so
        // repeated calls return the same value while the preference exists.
        if (deviceId.isNullOrBlank()) {
            // Prefers a non-blank IMEI. Otherwise it joins the concatenated build properties and
            // the Android ID with an underscore, and a null Android ID is formatted as the text
            // null.
            deviceId =
                getIMEI().takeIf { !it.isNullOrBlank() }
                    ?: String.format(
                        "%s_%s",
                        Build.BOARD + Build.BRAND + Build.CPU_ABI +
                            Build.DEVICE + Build.DISPLAY +
                            Build.MANUFACTURER + Build.MODEL +
                            Build.PRODUCT + Build.VERSION.SDK_INT,
                        getAndroidId()
                    )
            // Both sources are hashed to the same md5 form before caching. apply writes to disk
            // asynchronously.
            deviceId = deviceId.md5()
            sp.edit().putString(SP_KEY_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }

    /**
     * @return md5 of the Widevine DRM device unique ID, or an empty string if it is not available.
     */
    fun getWidevineId(): String {
        // This fixed UUID selects the DRM scheme that MediaDrm is asked for.
        val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        try {
            // The constructor throws if the scheme is unsupported, and the outer catch handles
            // that case.
            val mediaDrm = MediaDrm(widevineUuid)
            try {
                val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                return widevineId.md5()
            } catch (e: Exception) {
                Timber.e(e, "getWidevineSN.WIDEVINE is not available")

            } finally {
                // Runs in finally, so the MediaDrm instance is released whether the property read
                // succeeds or fails.
                mediaDrm.release()
            }

        } catch (e: Exception) {
            Timber.e(e, "getWidevineSN.WIDEVINE is not available")
        }

        // Reached only after a failure in either try block.
        return ""
    }
}

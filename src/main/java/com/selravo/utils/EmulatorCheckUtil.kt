/*
 * Reads device state to flag root or an emulator. isRoot checks the build tags first, then a fixed
 * list of su locations. checkEmulator scores build properties at two points, and emulator files, a
 * missing dial handler and a missing light sensor at one point each. Each lookup runs in
 * runCatching, and a failure gives false. For the dial and sensor checks that false adds a point.
 */
package com.selravo.utils

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.Locale

/**
 * 模拟器 / root 检测
 *
 * Device signals sent with registration and the refresh key ("emulator", "root", "is_root"). Each
 * check only reads local state and never throws.
 */
object EmulatorCheckUtil {

    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
        "/system/usr/we-need-root/su-backup", "/system/xbin/mu", "/data/local/su",
        "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/magisk/.core/bin/su",
        "/system/app/Superuser.apk"
    )

    private val EMULATOR_FILES = arrayOf(
        "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    )

    /**
     * True when an su binary is present or the system was built with test keys.
     */
    fun isRoot(): Boolean {
        // A null TAGS skips this test and goes on to the file checks.
        if (Build.TAGS?.contains("test-keys") == true) {
            return true
        }
        // any stops at the first path that exists; a path whose check throws counts as absent.
        return SU_PATHS.any { path -> runCatching { File(path).exists() }.getOrDefault(false) }
    }

    /**
     * Counts emulator traits (build properties, emulator files, no telephony dial handler, no
     * light sensor); three or more mean an emulator.
     */
    fun checkEmulator(context: Context): Boolean {
        // For example, emulator-like build properties (2) plus no light sensor (1) reach 3. The
        // same build on a device with a dialer, a sensor and no emulator files scores 2 and is not
        // flagged.
        var suspect = 0
        if (isEmulatorBuild()) suspect += 2
        if (EMULATOR_FILES.any { runCatching { File(it).exists() }.getOrDefault(false) }) suspect++
        if (!canDial(context)) suspect++
        if (!hasLightSensor(context)) suspect++
        return suspect >= 3
    }

    private fun isEmulatorBuild(): Boolean {
        // Null properties become empty. Lowercasing with Locale.ROOT keeps the matches independent
        // of the device language.
        val fingerprint = Build.FINGERPRINT.orEmpty().lowercase(Locale.ROOT)
        val model = Build.MODEL.orEmpty().lowercase(Locale.ROOT)
        val product = Build.PRODUCT.orEmpty().lowercase(Locale.ROOT)
        val hardware = Build.HARDWARE.orEmpty().lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        // BRAND and DEVICE are not lowercased, so only a lowercase "generic" prefix matches them.
        return fingerprint.startsWith("generic") || fingerprint.contains("unknown") ||
                fingerprint.contains("emulator") || model.contains("google_sdk") ||
                model.contains("emulator") || model.contains("android sdk built for") ||
                manufacturer.contains("genymotion") || hardware.contains("goldfish") ||
                hardware.contains("ranchu") || hardware.contains("vbox") ||
                product.contains("sdk") || product.contains("vbox") || product.contains("emulator") ||
                (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic"))
    }

    private fun canDial(context: Context): Boolean = runCatching {
        // The number is arbitrary; only whether some activity resolves ACTION_DIAL matters.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456"))
        intent.resolveActivity(context.packageManager) != null
    }.getOrDefault(false)

    private fun hasLightSensor(context: Context): Boolean = runCatching {
        // A missing SensorManager counts as having no light sensor.
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sm?.getDefaultSensor(Sensor.TYPE_LIGHT) != null
    }.getOrDefault(false)
}

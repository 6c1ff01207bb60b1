package app.platform

import android.os.Build

/**
 * Utility class that checks the Android API level of the device.
 */
object PlatformChecks {
    /**
     * Returns `true` if the device has a version of Android that is Oreo or later.
     *
     * @return `true` if the device has a version of Android that is Oreo or later.
     */
    fun isOreoOrLater(): Boolean {
        // API level 26 is Android 8.0 (Oreo), so this is true on 26 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * Returns `true` if the device has a version of Android that is 10 or later.
     *
     * @return `true` if the device has a version of Android that is 10.0 or later.
     */
    fun isAndroid10OrLater(): Boolean {
        // API level 29 is Android 10, so this is true on 29 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Ignores the device version entirely; every caller gets true.
     */
    fun isAlwaysEnabled(): Boolean {
        return true
    }
}

package app.shared.base.common.util.device;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceConfig {
    private static final DeviceConfig INSTANCE = new DeviceConfig();

    private DeviceConfig() {
    }

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    /** Negative, zero or positive as the device's SDK level is below, at or above the given one. */
    public int compareSdkVersion(int sdkVersion) {
        return Integer.compare(Build.VERSION.SDK_INT, sdkVersion);
    }

    /** Same comparison as {@link #compareSdkVersion(int)}, under the name the web views use. */
    public int compareApiLevel(int apiLevel) {
        return compareSdkVersion(apiLevel);
    }
}

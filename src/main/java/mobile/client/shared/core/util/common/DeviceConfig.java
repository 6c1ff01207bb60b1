package mobile.client.shared.core.util.common;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceConfig {
    private static final DeviceConfig instance = new DeviceConfig();

    public static DeviceConfig getInstance() {
        return instance;
    }

    /** @return below, equal to or above zero as the device's API level is below, at or above sdkInt. */
    public int compareSdkInt(int sdkInt) {
        return Integer.compare(Build.VERSION.SDK_INT, sdkInt);
    }
}

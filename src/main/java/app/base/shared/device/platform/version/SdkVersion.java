package app.base.shared.device.platform.version;

import android.os.Build;

/**
 * Compares the device's API level with a given one.
 */
public class SdkVersion {
    private static final SdkVersion instance = new SdkVersion();

    public static SdkVersion getInstance() {
        return instance;
    }

    /** The device's API level. */
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    public int compareTo(int sdkInt) {
        return Integer.compare(Build.VERSION.SDK_INT, sdkInt);
    }
}

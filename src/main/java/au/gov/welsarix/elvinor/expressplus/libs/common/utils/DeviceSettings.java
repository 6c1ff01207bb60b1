package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.os.Build;

/**
 * The device's settings as the views compare them: getValue(level) is below, at or above zero as
 * the device's API level is below, at or above the given level.
 */
public final class DeviceSettings {

    private static final DeviceSettings instance = new DeviceSettings();

    public static DeviceSettings getInstance() {
        return instance;
    }

    public int getValue(int apiLevel) {
        return Integer.compare(Build.VERSION.SDK_INT, apiLevel);
    }
}

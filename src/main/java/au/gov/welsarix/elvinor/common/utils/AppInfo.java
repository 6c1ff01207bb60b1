package au.gov.welsarix.elvinor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * The installed app's package information.
 */
public class AppInfo {
    private static AppInfo instance;

    private final Context context;

    private AppInfo(Context context) {
        this.context = context;
    }

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(DHSApplication.getInstance());
        }
        return instance;
    }

    /** The version code of the installed app, or 0 where it can't be read. */
    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

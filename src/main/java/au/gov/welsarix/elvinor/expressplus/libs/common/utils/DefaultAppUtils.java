package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether this build is the default app, which always signs in through myGov. The build says so
 * with the application meta-data {@code DEFAULT_APP}; without it the app is not the default one.
 */
public class DefaultAppUtils {
    private final Context context;

    public DefaultAppUtils(Context context) {
        this.context = context;
    }

    public boolean isDefaultApp() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("DEFAULT_APP", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

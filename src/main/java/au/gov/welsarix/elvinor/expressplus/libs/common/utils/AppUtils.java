package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.context.MetaDataEnum;

/**
 * Build settings of the app, read from the manifest's application meta-data (keys are the
 * MetaDataEnum names; BUILD is "production" in a production build).
 */
public class AppUtils {
    private static AppUtils instance;

    private final Context context;
    private final Bundle metaData;
    private volatile boolean userLoggedIn;

    private AppUtils(Context context) {
        this.context = context;
        Bundle data = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            data = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        metaData = data != null ? data : new Bundle();
    }

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils(DHSApplication.getInstance());
        }
        return instance;
    }

    public boolean getMetaData(MetaDataEnum key, boolean defaultValue) {
        return metaData.getBoolean(key.name(), defaultValue);
    }

    /** Whether the report scripts may be downloaded (manifest meta-data DOWNLOAD_JS_SOURCE). */
    public boolean isDownloadJsSource() {
        return metaData.getBoolean("DOWNLOAD_JS_SOURCE", false);
    }

    public String getMetaData(MetaDataEnum key, String defaultValue) {
        Object value = metaData.get(key.name());
        return value != null ? String.valueOf(value) : defaultValue;
    }

    /** Whether a customer is signed in; sign-in sets it and sign-out clears it. */
    public boolean isUserLoggedIn() {
        return userLoggedIn;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

    public boolean isProductionBuild() {
        return "production".equalsIgnoreCase(getMetaData(MetaDataEnum.BUILD, ""));
    }

    /** Logging is on in every build but production. */
    public boolean isLoggingEnabled() {
        return !isProductionBuild();
    }

    public boolean isSecureScreenEnabled() {
        return isProductionBuild();
    }

    public boolean isCrashReportingEnabled() {
        return getMetaData(MetaDataEnum.SEND_EMAIL_ON_CRASH, false);
    }

    public Integer getTermsAndConditionsVersion() {
        return metaData.containsKey(MetaDataEnum.TERMS_CONDITIONS_VERSION.name())
                ? metaData.getInt(MetaDataEnum.TERMS_CONDITIONS_VERSION.name()) : null;
    }

    /** A release build is one that is not debuggable. */
    public boolean isReleaseBuild() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public boolean isReleaseMode() {
        return isReleaseBuild();
    }

    /** The install id CommonEntryPageActivity stores on first start, or "" before that. */
    public String getAppInstallId() {
        return au.gov.welsarix.elvinor.common.preferences.AppPreferences.getInstance()
                .getString(au.gov.welsarix.elvinor.common.preferences.PreferencesEnum.APP_INSTALL_ID, "");
    }

    /** The version name of the installed app, or "" where it can't be read. */
    public String getAppVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

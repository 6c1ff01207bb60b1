package au.gov.welsarix.elvinor.common.utils;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /** The terms and conditions version this build ships (manifest meta-data TERMS_CONDITIONS_VERSION). */
    public int getTermsVersion() {
        Integer version = AppUtils.getInstance().getTermsAndConditionsVersion();
        return version != null ? version : 0;
    }
}

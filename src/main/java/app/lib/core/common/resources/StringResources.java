package app.lib.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class StringResources {
    public static final int home = R.string.home;
    public static final int vault = R.string.vault;
    public static final int digitalWallet = R.string.digitalWallet;
    public static final int timesheet = R.string.timesheet;
    public static final int calculator = R.string.calculator;
    public static final int uploadDocument = R.string.uploadDocument;
    public static final int history = R.string.history;
    public static final int locator = R.string.locator;
    public static final int links = R.string.links;
    public static final int privacy = R.string.privacy;
    public static final int termsAndConditions = R.string.termsAndConditions;
    public static final int sm_homeIcon = R.string.sm_homeIcon;
    public static final int sm_digitalWalletIcon = R.string.sm_digitalWalletIcon;
    public static final int sm_timesheetIcon = R.string.sm_timesheetIcon;
    public static final int sm_calculatorIcon = R.string.sm_calculatorIcon;
    public static final int sm_uploadIcon = R.string.sm_uploadIcon;
    public static final int sm_historyIcon = R.string.sm_historyIcon;
    public static final int sm_locatorIcon = R.string.sm_locatorIcon;
    public static final int sm_linksIcon = R.string.sm_linksIcon;
    public static final int sm_privacyIcon = R.string.sm_privacyIcon;
    public static final int sm_termsAndConditionsIcon = R.string.sm_termsAndConditionsIcon;

    private StringResources() {
    }
}

package au.gov.welsarix.elvinor.common.utils;

import au.gov.welsarix.elvinor.common.preferences.AppPreferences;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

/**
 * Whether the last session ended by timing out, and the myGov account this device signs in with.
 */
public class AutoSignOutManager {
    private static AutoSignOutManager instance;

    private volatile boolean timedOut;

    public static synchronized AutoSignOutManager getInstance() {
        if (instance == null) {
            instance = new AutoSignOutManager();
        }
        return instance;
    }

    /** The CRN of the myGov account signed in on this device, or "" before the first myGov sign-in. */
    public String getMyGovId() {
        return AppPreferences.getInstance().getString(PreferencesEnum.MYGOV_CRN, "");
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }
}

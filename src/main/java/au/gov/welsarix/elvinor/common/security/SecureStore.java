package au.gov.welsarix.elvinor.common.security;

import java.util.Arrays;

import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

/**
 * The account secrets kept on the device for a registered sign-in.
 */
public final class SecureStore {

    private SecureStore() {
    }

    /** Forgets the account: its identifiers, tokens and fallback sign-in data. */
    public static void clear() {
        PreferenceStore.getInstance().removeKeys(Arrays.asList(
                PreferencesEnum.REFRESH_TOKEN, PreferencesEnum.AUTH_TOKEN, PreferencesEnum.USER_ID,
                PreferencesEnum.CRN, PreferencesEnum.MYGOV_CRN,
                PreferencesEnum.FULL_BACK_DATA, PreferencesEnum.MYGOV_FULL_BACK_DATA));
    }
}

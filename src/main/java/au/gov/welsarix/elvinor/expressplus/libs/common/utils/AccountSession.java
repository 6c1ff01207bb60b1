/*
 * Keeps the signed-in account's tokens, CRN and full-back data in a preference store, behind one
 * shared instance. The CRN and full-back data each have two keys, and isMyGov picks the key for
 * every read and write of them, so a value written in one mode is not seen in the other. Outside
 * the default-app case the mode is worked out once per instance and then cached. clearSession
 * removes the stored values but leaves the IS_MYGOV preference and the cache as they are.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferenceStore;

public class AccountSession {

    public static final AccountSession INSTANCE = new AccountSession();
    // Cached myGov flag, kept for the lifetime of this instance
    public Boolean myGovCache;
    /**
     * Built when the class loads, because INSTANCE is created then, so it uses whatever
     * DHSApplication.getInstance() returns at that moment.
     */
    public final PreferenceStore preferences = new PreferenceStore(DHSApplication.getInstance());

    public static AccountSession getInstance() {
        return INSTANCE;
    }

    public String requireCrn() throws AccountNotFoundException {
        return this.requireCrnValue();
    }

    public String getCrn() {
        return this.getCrnForMode();
    }

    public String getAuthToken() {
        return this.preferences.getString(PreferencesEnum.AUTH_TOKEN);
    }

    public String requireCrnValue() throws AccountNotFoundException {
        String result = getCrnForMode();
        // A null and an empty string both count as missing, so either one throws here.
        if (TextUtils.isEmpty(result)) {
            throw new AccountNotFoundException("No crn found.");
        } else {
            return result;
        }
    }

    public String getCrnForMode() {
        PreferencesEnum pKey;
        if (isMyGov()) {
            pKey = PreferencesEnum.MYGOV_CRN;
        } else {
            pKey = PreferencesEnum.CRN;
        }
        return this.preferences.getString(pKey);
    }

    public String getFullBackData() {
        PreferencesEnum pKey;
        if (isMyGov()) {
            pKey = PreferencesEnum.MYGOV_FULL_BACK_DATA;
        } else {
            pKey = PreferencesEnum.FULL_BACK_DATA;
        }
        return this.preferences.getString(pKey);
    }

    public String getRefreshToken() {
        return this.preferences.getString(PreferencesEnum.REFRESH_TOKEN);
    }

    public boolean isMyGov() {
        boolean defaultValue;
        // The default-app check comes first and returns true without touching the cache, so on
        // that path stored preferences never decide the mode.
        if (new DefaultAppUtils(DHSApplication.getInstance()).isDefaultApp()) {
            return true;
        }
        if (this.myGovCache != null) {
            return this.myGovCache;
        }
        // When no IS_MYGOV preference is stored, the result depends on the auth token: an empty
        // token gives true and a stored token gives false. The result is cached, so this instance
        // never sees later changes to the token or the preference.
        defaultValue = TextUtils.isEmpty(this.getAuthToken());
        this.myGovCache = this.preferences.getBoolean(PreferencesEnum.IS_MYGOV, defaultValue);
        return this.myGovCache;
    }

    public void clearSession() {
        List<PreferencesEnum> keys = new ArrayList<>();
        keys.add(PreferencesEnum.AUTH_TOKEN);
        keys.add(PreferencesEnum.REFRESH_TOKEN);
        keys.add(PreferencesEnum.CRN);
        keys.add(PreferencesEnum.MYGOV_CRN);
        keys.add(PreferencesEnum.FULL_BACK_DATA);
        keys.add(PreferencesEnum.MYGOV_FULL_BACK_DATA);
        keys.add(PreferencesEnum.LAST_LOGON_NAME);

        this.preferences.removeKeys(keys);
    }

    public void setCrn(final String crn) {
        PreferencesEnum key;
        if (isMyGov()) {
            key = PreferencesEnum.MYGOV_CRN;
        } else {
            key = PreferencesEnum.CRN;
        }
        this.preferences.setString(key, crn);
    }

    public void setFullBackData(String fullBackData) {
        PreferencesEnum key;
        if (isMyGov()) {
            key = PreferencesEnum.MYGOV_FULL_BACK_DATA;
        } else {
            key = PreferencesEnum.FULL_BACK_DATA;
        }
        this.preferences.setString(key, fullBackData);
    }

    public void setRefreshToken(String refreshToken) {
        this.preferences.setString(PreferencesEnum.REFRESH_TOKEN, refreshToken);
    }
}

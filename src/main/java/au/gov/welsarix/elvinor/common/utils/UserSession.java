package au.gov.welsarix.elvinor.common.utils;

import android.text.TextUtils;

import java.util.UUID;

import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;

/**
 * The signed-in state as the sign-in pages see it: the user id registered on this device (kept in
 * preferences under USER_ID) and whether a session is open (an auth token is held).
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    // Identifies this process's session in logs
    private final String id = UUID.randomUUID().toString();

    // Whether the app runs without a signed-in customer
    private volatile boolean anonymous = true;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public String getRegisteredUserId() {
        return PreferenceStore.getInstance().getString(PreferencesEnum.USER_ID);
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /** The CRN of the myGov account signed in on this device, or "" before the first myGov sign-in. */
    public String getMyGovId() {
        return AutoSignOutManager.getInstance().getMyGovId();
    }

    public boolean isSessionActive() {
        return !TextUtils.isEmpty(AccountSession.getInstance().getAuthToken());
    }
}

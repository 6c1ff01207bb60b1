package au.gov.welsarix.elvinor.common.accounts;

import java.util.Arrays;
import java.util.Collections;

import app.prefs.PreferenceStore;
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.core.session.Session;
import au.gov.welsarix.elvinor.core.session.Type;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;

/**
 * The signed-in account as the device keeps it: the customer reference number and the sign-in
 * refresh token, both stored encrypted.
 */
public class AccountUtils {
    private static AccountUtils instance;

    private final PreferenceStore store;

    private AccountUtils(PreferenceStore store) {
        this.store = store;
    }

    public static synchronized AccountUtils getInstance() {
        if (instance == null) {
            instance = new AccountUtils(PreferenceStore.getInstance());
        }
        return instance;
    }

    public String getRefreshToken() {
        return store.getString(PreferencesEnum.REFRESH_TOKEN);
    }

    public void setRefreshToken(String token) {
        store.setString(PreferencesEnum.REFRESH_TOKEN, token);
    }

    public void clearRefreshToken() {
        store.removeKeys(Collections.singletonList(PreferencesEnum.REFRESH_TOKEN));
    }

    /** Forgets the signed-in account: its customer reference number and refresh token. */
    public void clearAccount() {
        store.removeKeys(Arrays.asList(PreferencesEnum.CRN, PreferencesEnum.MYGOV_CRN, PreferencesEnum.REFRESH_TOKEN));
    }

    public void setMyGov(boolean myGov) {
        store.setBoolean(PreferencesEnum.IS_MYGOV, myGov);
    }

    public void setCrn(String crn) {
        store.setString(PreferencesEnum.CRN, crn);
        // the account session (and so the entry page) reads it under the sign-in mode's key
        AccountSession.getInstance().setCrn(crn);
    }

    /**
     * An account is logged in while the shared portal web view holds its session: the view kept
     * for the app has shown the portal's menu. A kept refresh token alone is no session.
     */
    public boolean isLoggedIn() {
        Object view = Session.getInstance().getObject(Type.VIEW, PortalServicesWebView.class.getSimpleName(), false);
        return view instanceof PortalServicesWebView && ((PortalServicesWebView) view).hasSeenElvinorMenu();
    }

    /** The fullback data kept for the customers who signed in on this device, or null. */
    public String getFullbackData() {
        return AccountSession.getInstance().getFullBackData();
    }

    /**
     * The signed-in account is identified by its customer reference number.
     */
    public String getAccountId() throws AccountNotFoundException {
        String crn = store.getString(PreferencesEnum.CRN);
        if (crn == null || crn.isEmpty()) {
            throw new AccountNotFoundException("No account is signed in.");
        }
        return crn;
    }
}

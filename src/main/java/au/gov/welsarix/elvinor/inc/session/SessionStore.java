package au.gov.welsarix.elvinor.inc.session;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;

public class SessionStore {

    /** Forgets the signed-in customer's session (token, CRN). */
    public static void clear() {
        AccountSession.getInstance().clearSession();
    }
}

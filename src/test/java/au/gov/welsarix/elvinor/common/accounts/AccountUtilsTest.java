package au.gov.welsarix.elvinor.common.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.AppPreferences;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.security.SecureStore;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    @Before
    public void setUp() {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void refreshTokenIsKeptUntilClearedAndSecureStoreForgetsTheAccount() {
        AccountUtils accounts = AccountUtils.getInstance();
        accounts.setRefreshToken("token-1");
        accounts.setCrn("123456789A");
        AppPreferences.getInstance().setString(PreferencesEnum.APP_INSTALL_ID, "install-1");
        assertEquals("token-1", accounts.getRefreshToken());

        accounts.clearRefreshToken();
        assertNull(accounts.getRefreshToken());

        accounts.setRefreshToken("token-2");
        SecureStore.clear();
        assertNull(accounts.getRefreshToken());
        assertEquals("", AppPreferences.getInstance().getString(PreferencesEnum.CRN, ""));
        // the install id is no account secret
        assertEquals("install-1", AppPreferences.getInstance().getString(PreferencesEnum.APP_INSTALL_ID, ""));
    }
}

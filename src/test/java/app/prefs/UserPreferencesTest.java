package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;

@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DHSApplication.instance = (DHSApplication) context;
        AccountSession.getInstance().clearSession();
    }

    /** Without an account ID the signed-in account's CRN prefixes the key, and is kept once read. */
    @Test
    public void keyIsPrefixedWithTheSessionAccountAndKept() {
        AccountSession.getInstance().setCrn("C9");
        UserPreferences preferences = new UserPreferences(context);
        preferences.setString(PreferencesEnum.IS_MYGOV, "true");
        AccountSession.getInstance().clearSession();

        assertEquals("true", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("C9_isMYGOV", null));
        assertEquals("C9", preferences.getAccountId());
        assertEquals("true", preferences.getString(PreferencesEnum.IS_MYGOV));
    }

    @Test
    public void noAccountFails() {
        try {
            new UserPreferences(context).getString(PreferencesEnum.IS_MYGOV);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed to get account ID", e.getMessage());
        }
    }
}

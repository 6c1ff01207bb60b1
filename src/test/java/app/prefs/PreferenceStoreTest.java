package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DHSApplication.instance = (DHSApplication) context;
    }

    @Test
    public void encryptedPreferenceIsNotStoredInPlainTextAndReadsBack() {
        PreferenceStore store = new PreferenceStore(context);
        store.setString(PreferencesEnum.CRN, "123456789A");

        String raw = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("CRN", null);
        assertFalse(raw.contains("123456789A"));
        assertEquals("123456789A", store.getString(PreferencesEnum.CRN));
    }

    @Test
    public void plainPreferenceAndMissingKey() {
        PreferenceStore store = new PreferenceStore(context);
        store.setString(PreferencesEnum.IS_MYGOV, "true");

        assertEquals("true", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("isMYGOV", null));
        assertNull(store.getString(PreferencesEnum.LAST_LOGON));
        assertEquals("none", store.getStringOrDefault(PreferencesEnum.LAST_LOGON, "none"));
    }
}

package au.gov.welsarix.elvinor.common.preferences;

import app.prefs.PreferenceStore;

/**
 * The app-wide settings, read and written through the shared PreferenceStore (encrypted where the
 * preference asks for it).
 */
public class AppPreferences {
    private static AppPreferences instance;

    private final PreferenceStore store;

    private AppPreferences(PreferenceStore store) {
        this.store = store;
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(PreferenceStore.getInstance());
        }
        return instance;
    }

    public String getString(PreferencesEnum preference, String defaultValue) {
        return store.getStringOrDefault(preference, defaultValue);
    }

    public void setString(PreferencesEnum preference, String value) {
        store.setString(preference, value);
    }
}

package shared.app.core.feature.common.preferences;

import app.prefs.PreferenceStore;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;

/**
 * The app's flag preferences, kept in the shared PreferenceStore.
 */
public final class Preferences {
    private static Preferences instance;
    private final PreferenceStore store;

    private Preferences(PreferenceStore store) {
        this.store = store;
    }

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(PreferenceStore.getInstance());
        }
        return instance;
    }

    public void putBoolean(PreferencesEnum key, boolean value) {
        store.setBoolean(key, value);
    }

    public void putString(PreferencesEnum key, String value) {
        store.setString(key, value);
    }

    public String getString(PreferencesEnum key, String defaultValue) {
        return store.getStringOrDefault(key, defaultValue);
    }
}

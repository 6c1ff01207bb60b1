package au.gov.welsarix.elvinor.common.preferences;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * The signed-in customer's own preferences (keys prefixed with their CRN, see app.prefs.UserPreferences).
 */
public class UserPreferences {

    private final app.prefs.UserPreferences store = new app.prefs.UserPreferences(DHSApplication.getInstance());

    public String getString(PreferencesEnum key, String defaultValue) {
        return store.getStringOrDefault(key, defaultValue);
    }

    public void putString(PreferencesEnum key, String value) {
        store.setString(key, value);
    }
}

package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * The component used for SettingsTheme must implement this, or the cast in inject fails.
 */
public interface SettingsThemeComponent {
   void injectSettingsTheme(SettingsTheme activity);
}

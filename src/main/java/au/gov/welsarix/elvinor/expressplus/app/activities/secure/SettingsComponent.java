package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a Settings activity.
 */
public interface SettingsComponent {
   void injectSettings(Settings activity);
}

package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a SettingsPrivacy activity.
 */
public interface SettingsPrivacyComponent {
   void injectSettingsPrivacy(SettingsPrivacy activity);
}

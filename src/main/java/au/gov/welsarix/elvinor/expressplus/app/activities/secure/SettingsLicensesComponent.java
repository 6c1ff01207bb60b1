package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a SettingsLicenses activity.
 */
public interface SettingsLicensesComponent {
   void injectSettingsLicenses(SettingsLicenses activity);
}

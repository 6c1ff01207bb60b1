package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a SettingsTermsAndConditions activity.
 */
public interface SettingsTermsComponent {
   void injectSettingsTerms(SettingsTermsAndConditions activity);
}

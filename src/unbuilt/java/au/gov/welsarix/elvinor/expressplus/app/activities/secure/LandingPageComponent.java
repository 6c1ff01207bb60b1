package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a LandingPageActivity.
 */
public interface LandingPageComponent {
   void injectLandingPage(LandingPageActivity activity);
}

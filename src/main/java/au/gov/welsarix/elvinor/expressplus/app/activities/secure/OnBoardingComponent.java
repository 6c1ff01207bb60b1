package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * The component used for OnBoardingActivity must implement this, or the cast in inject fails.
 */
public interface OnBoardingComponent {
   void injectOnBoarding(OnBoardingActivity activity);
}

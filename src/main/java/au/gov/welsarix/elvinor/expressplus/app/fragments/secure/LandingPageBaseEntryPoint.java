/*
 * LandingPageHiltBase casts its generated component to this to inject a LandingPageBaseFragment.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface LandingPageBaseEntryPoint {
  void inject(LandingPageBaseFragment landingPageBaseFragment);
}

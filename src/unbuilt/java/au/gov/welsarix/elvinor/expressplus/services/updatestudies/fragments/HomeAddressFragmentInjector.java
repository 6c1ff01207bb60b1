/*
 * Declares one void inject method that accepts a HomeAddressFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface HomeAddressFragmentInjector {
  void inject(HomeAddressFragment homeAddressFragment);
}

/*
 * Declares one void inject method that accepts an UpdateQuanoLinFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface UpdateQuanoLinFragmentInjector {
  void inject(UpdateQuanoLinFragment updateQuanoLinFragment);
}

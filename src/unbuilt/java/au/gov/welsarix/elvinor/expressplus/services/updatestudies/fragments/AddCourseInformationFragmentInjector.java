/*
 * Declares one void inject method that accepts an AddCourseInformationFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface AddCourseInformationFragmentInjector {
  void inject(AddCourseInformationFragment addCourseInformationFragment);
}

/*
 * Declares the single call that injects members into an UpdateStudyCoursesFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface UpdateStudyCoursesFragmentInjector {
  void injectUpdateStudyCoursesFragment(UpdateStudyCoursesFragment fragment);
}

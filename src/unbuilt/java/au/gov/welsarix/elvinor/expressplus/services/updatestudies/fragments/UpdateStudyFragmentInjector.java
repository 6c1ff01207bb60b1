/*
 * Declares the single call that injects members into an UpdateStudyFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface UpdateStudyFragmentInjector {
  void injectUpdateStudyFragment(UpdateStudyFragment fragment);
}

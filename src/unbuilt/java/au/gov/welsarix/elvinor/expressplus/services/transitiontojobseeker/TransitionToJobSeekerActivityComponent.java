/*
 * Declares the single method that injects members into a TransitionToJobSeekerActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker;

public interface TransitionToJobSeekerActivityComponent {
  void injectTransitionToJobSeekerActivity(
      TransitionToJobSeekerActivity transitionToJobSeekerActivity);
}

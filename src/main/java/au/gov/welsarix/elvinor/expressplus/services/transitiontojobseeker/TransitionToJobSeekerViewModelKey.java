/*
 * Returns a fixed string that gives the fully qualified TransitionToJobSeekerViewModel class name.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker;

public final class TransitionToJobSeekerViewModelKey {
  public static String viewModelClassName() {
    return "au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerViewModel";
  }
}

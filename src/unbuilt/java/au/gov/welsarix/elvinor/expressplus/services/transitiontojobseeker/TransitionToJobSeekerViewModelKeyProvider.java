/*
 * Returns the result of b_2.c applied to the class name string from
 * TransitionToJobSeekerViewModelKey.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker;

import app.injection2.b_2;

public final class TransitionToJobSeekerViewModelKeyProvider implements ik.a_2 {
  public static String viewModelKey() {
    return b_2.c(TransitionToJobSeekerViewModelKey.viewModelClassName());
  }
}

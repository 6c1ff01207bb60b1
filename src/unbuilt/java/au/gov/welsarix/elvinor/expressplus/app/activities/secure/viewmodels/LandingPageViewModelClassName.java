/*
 * Hard-codes LandingPageViewModel's fully qualified name, which must be edited by hand if that
 * class moves.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels;

/**
 * String class name generator for LandingPageViewModel.
 */
public final class LandingPageViewModelClassName {
  public static String getClassName() {
    return "au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel";
  }
}

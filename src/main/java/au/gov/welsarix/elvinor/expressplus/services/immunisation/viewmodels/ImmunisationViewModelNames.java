/*
 * Holds the fully qualified class name of the immunisation view model, which the key provider
 * returns as its key.
 */
package au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels;

public final class ImmunisationViewModelNames {
  public static String getClassName() {
    return "au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels.ImmunisationViewModel";
  }
}

/*
 * Returns a fixed string that gives the fully qualified UpdateTortaRexViewModel class name, in
 * package updatecaringdetails.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails;

public final class UpdateTortaRexViewModelKey {
  public static String viewModelClassName() {
    return "au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel";
  }
}

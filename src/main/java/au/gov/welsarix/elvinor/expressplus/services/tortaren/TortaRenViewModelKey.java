/*
 * Supplies the fully qualified TortaRenViewModel class name as a fixed string.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren;

public final class TortaRenViewModelKey {
  public static String viewModelClassName() {
    return "au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel";
  }
}

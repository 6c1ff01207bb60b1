package au.gov.welsarix.elvinor.expressplus.services.ppe;

/**
 * Holds the class name of the PPE view model.
 */
public final class PpeViewModelNames {
  /**
   * Fully qualified PpeViewModel class name, returned as a fixed string literal.
   */
  public static String getViewModelClassName() {
    return "au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel";
  }
}

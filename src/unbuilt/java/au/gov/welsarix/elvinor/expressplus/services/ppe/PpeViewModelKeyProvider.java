package au.gov.welsarix.elvinor.expressplus.services.ppe;

/**
 * Provides the PPE view model class name as its key.
 */
public final class PpeViewModelKeyProvider implements ik.a_2 {
  /**
   * The key is the view model class name passed through wi.b_2.c.
   */
  public static String getViewModelKey() {
    return wi.b_2.c(PpeViewModelNames.getViewModelClassName());
  }
}

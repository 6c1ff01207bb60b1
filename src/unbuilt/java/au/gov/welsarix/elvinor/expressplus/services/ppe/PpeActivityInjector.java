/*
 * Declares the one call that injects dependencies into a PpeActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe;

public interface PpeActivityInjector {
  void injectPpeActivity(PpeActivity ppeActivity);
}

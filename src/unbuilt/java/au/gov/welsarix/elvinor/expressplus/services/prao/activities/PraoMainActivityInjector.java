/*
 * Declares the one call that injects dependencies into a PraoMainActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.activities;

public interface PraoMainActivityInjector {
  void injectPraoMainActivity(PraoMainActivity praoMainActivity);
}

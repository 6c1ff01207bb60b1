/*
 * Declares the one method through which a LocatorActivity receives its injected fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator;

public interface LocatorActivityComponent {
  void injectLocatorActivity(LocatorActivity locatorActivity);
}

/*
 * Declares the one method through which a LocatorFragment receives its injected fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.fragments;

public interface LocatorFragmentComponent {
  void injectLocatorFragment(LocatorFragment locatorFragment);
}

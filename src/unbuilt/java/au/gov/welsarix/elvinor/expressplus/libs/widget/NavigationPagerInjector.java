/*
 * Declares the hook that receives a NavigationPager for member injection.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget;

public interface NavigationPagerInjector {
  void inject(NavigationPager navigationPager);
}

/*
 * Implemented by the component that ReiDashboardFragmentBase casts to before injecting.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface ReiDashboardFragmentEntryPoint {
  void inject(ReiDashboardFragment reiDashboardFragment);
}

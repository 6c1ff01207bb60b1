/*
 * Declares one method that injects members into a DashboardFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard;

public interface DashboardFragmentComponent {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}

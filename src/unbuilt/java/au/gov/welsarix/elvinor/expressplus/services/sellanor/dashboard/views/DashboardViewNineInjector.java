/*
 * Contract with one method that injects dependencies into a DashboardViewNineTarget.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewNineInjector {
  void injectView(DashboardViewNineTarget dashboardViewNineTarget);
}

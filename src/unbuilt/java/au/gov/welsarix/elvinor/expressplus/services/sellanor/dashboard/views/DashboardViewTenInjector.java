/*
 * Contract with one method that injects dependencies into a DashboardViewTenTarget.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewTenInjector {
  void injectView(DashboardViewTenTarget dashboardViewTenTarget);
}

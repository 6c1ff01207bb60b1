/*
 * Contract with one method that injects dependencies into a CovidExtraHoursView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewThreeInjector {
  void injectView(CovidExtraHoursView covidExtraHoursView);
}

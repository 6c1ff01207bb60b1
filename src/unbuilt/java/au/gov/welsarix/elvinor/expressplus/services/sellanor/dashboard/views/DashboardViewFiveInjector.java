/*
 * Contract with one method that injects dependencies into a CovidCareHoursView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewFiveInjector {
  void injectView(CovidCareHoursView covidCareHoursView);
}

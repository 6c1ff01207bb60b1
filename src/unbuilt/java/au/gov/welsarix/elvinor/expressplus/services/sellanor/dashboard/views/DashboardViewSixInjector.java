/*
 * Contract with one method that injects dependencies into a CovidActivityHoursView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewSixInjector {
  void injectView(CovidActivityHoursView covidActivityHoursView);
}

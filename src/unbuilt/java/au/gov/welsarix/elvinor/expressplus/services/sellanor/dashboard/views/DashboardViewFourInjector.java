/*
 * Contract with one method that injects dependencies into a CovidNotEligibleView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewFourInjector {
  void injectView(CovidNotEligibleView covidNotEligibleView);
}

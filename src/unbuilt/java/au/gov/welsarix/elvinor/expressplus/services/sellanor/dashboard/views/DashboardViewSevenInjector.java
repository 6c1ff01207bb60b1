/*
 * Contract with one method that injects dependencies into a CovidReceiptView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewSevenInjector {
  void injectView(CovidReceiptView covidReceiptView);
}

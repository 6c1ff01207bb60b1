/*
 * Contract with one method that injects dependencies into a CovidDeclarationView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewTwoInjector {
  void injectView(CovidDeclarationView covidDeclarationView);
}

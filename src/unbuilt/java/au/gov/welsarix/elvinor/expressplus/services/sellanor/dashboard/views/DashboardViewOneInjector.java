/*
 * Contract with one method that injects dependencies into a ChildDetailsView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewOneInjector {
  void injectView(ChildDetailsView childDetailsView);
}

/*
 * Contract with one method that injects dependencies into a CcsDashboardActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard;

public interface CcsDashboardActivityInjector {
  void injectActivity(CcsDashboardActivity activity);
}

/*
 * Contract with one method that injects dependencies into a CovidReviewView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface DashboardViewEightInjector {
  void injectView(CovidReviewView covidReviewView);
}

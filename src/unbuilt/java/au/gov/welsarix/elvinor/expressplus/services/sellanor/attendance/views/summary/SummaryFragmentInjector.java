/*
 * Contract with one method that injects dependencies into a SummaryFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary;

public interface SummaryFragmentInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}

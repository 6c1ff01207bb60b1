/*
 * Contract with one method that injects dependencies into an AbsencesYearSelectionView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

public interface AbsencesYearSelectionInjector {
  void injectView(AbsencesYearSelectionView absencesYearSelectionView);
}

/*
 * Declares one method that injects members into a CareSummaryFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.caresummary;

public interface CareSummaryFragmentComponent {
  void injectCareSummaryFragment(CareSummaryFragment careSummaryFragment);
}

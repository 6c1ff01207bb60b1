/*
 * Declares the single call that injects members into a ReviewSubmitFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit;

public interface ReviewSubmitFragmentInjector {
  void injectReviewSubmitFragment(ReviewSubmitFragment fragment);
}

/*
 * Implemented by the generated component; UpdateStudyReceiptFragmentBase.inject calls
 * injectReceipt on it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

public interface UpdateStudyReceiptFragmentInjector {
  void injectReceipt(UpdateStudyReceiptFragment updateStudyReceiptFragment);
}

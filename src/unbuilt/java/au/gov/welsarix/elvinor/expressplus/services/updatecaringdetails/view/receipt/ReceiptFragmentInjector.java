/*
 * Declares the single call that injects members into a ReceiptFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt;

public interface ReceiptFragmentInjector {
  void injectReceiptFragment(ReceiptFragment fragment);
}

/*
 * HiltReceiptFragmentBase.injectFragment casts its component to this and passes the fragment once.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments;

public interface ReceiptFragmentInjector {
  void injectFragment(ReceiptFragment fragment);
}

/*
 * HiltBankDetailsFragmentBase.injectFragment casts its component to this and passes the fragment
 * once.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments;

public interface BankDetailsFragmentInjector {
  void injectFragment(BankDetailsFragment fragment);
}

/*
 * HiltNonLodgementTaxReturnFragmentBase.injectFragment passes each fragment here once for
 * injection.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments;

public interface FragmentInjector {
      void injectFragment(AbstractNonLodgementTaxReturnFragment fragment);
}

package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search;

/**
 * Called from injectIfNeeded on the generated component, once per fragment instance.
 */
public interface SearchFragmentInjector {
    /**
     * Injects the members of the given fragment.
     */
    void injectSearchFragment(SearchFragment fragment);
}

package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail;

/**
 * Component entry point that injects the dependencies of a HistoricalDetailFragment.
 */
public interface HistoricalDetailFragmentInjector {
    /**
     * Called at most once per fragment instance, from HistoricalDetailFragmentBase.injectOnce.
     */
    void injectFragment(HistoricalDetailFragment fragment);
}

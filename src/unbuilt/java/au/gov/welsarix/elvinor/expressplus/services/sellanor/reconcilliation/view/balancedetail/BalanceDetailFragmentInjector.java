package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.balancedetail;

/**
 * Component entry point that injects the dependencies of a BalanceDetailFragment.
 */
public interface BalanceDetailFragmentInjector {
    /**
     * Called at most once per fragment instance, from BalanceDetailFragmentBase.injectOnce.
     */
    void injectFragment(BalanceDetailFragment fragment);
}

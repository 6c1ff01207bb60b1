package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base;

/**
 * Component entry point that injects the dependencies of a CcsBaseFragment.
 */
public interface BaseFragmentInjector {
    /**
     * Called at most once per fragment instance, from InjectableBaseFragment.injectOnce.
     */
    void injectFragment(CcsBaseFragment fragment);
}

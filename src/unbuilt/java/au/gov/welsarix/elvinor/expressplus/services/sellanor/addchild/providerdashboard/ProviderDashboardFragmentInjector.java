package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard;

/**
 * Injection entry point for {@link ProviderDashboardFragment},
 * implemented by the generated Hilt component.
 */
public interface ProviderDashboardFragmentInjector {
    /**
     * Called at most once per fragment, from ProviderDashboardFragmentBase.injectIfNeeded.
     */
    void injectFragment(ProviderDashboardFragment fragment);
}

package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard;

/**
 * Injection entry point for {@link ClaimDashboardFragment},
 * implemented by the generated Hilt component.
 */
public interface ClaimDashboardFragmentInjector {
    /**
     * Called at most once per fragment, from ClaimDashboardFragmentBase.injectIfNeeded.
     */
    void injectFragment(ClaimDashboardFragment fragment);
}

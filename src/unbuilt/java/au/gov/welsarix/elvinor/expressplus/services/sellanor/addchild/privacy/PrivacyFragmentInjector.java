package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy;

/**
 * Injection entry point for {@link PrivacyFragment},
 * implemented by the generated Hilt component.
 */
public interface PrivacyFragmentInjector {
    /**
     * Called at most once per fragment, from PrivacyFragmentBase.injectIfNeeded.
     */
    void injectFragment(PrivacyFragment fragment);
}

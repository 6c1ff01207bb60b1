package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

/**
 * Injection entry point for {@link SellaNorAddChildAbstractFragment},
 * implemented by the generated Hilt component.
 */
public interface AddChildAbstractFragmentInjector {
    /**
     * Called at most once per fragment, from InjectableAddChildFragment.injectIfNeeded.
     */
    void injectFragment(SellaNorAddChildAbstractFragment fragment);
}

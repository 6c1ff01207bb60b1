package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

/**
 * Injection entry point for {@link SellaNorAddChildActivity},
 * implemented by the generated Hilt component.
 */
public interface AddChildActivityInjector {
    /**
     * Reached only through InjectableAddChildActivity.inject, which allows one call per activity.
     */
    void injectActivity(SellaNorAddChildActivity activity);
}

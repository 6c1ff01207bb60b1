package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation;

/**
 * Component entry point that injects the dependencies of a CcsReconciliationActivity.
 */
public interface ReconciliationActivityInjector {
    /**
     * Called at most once per activity instance, from ReconciliationActivityBase.inject.
     */
    void injectActivity(CcsReconciliationActivity activity);
}

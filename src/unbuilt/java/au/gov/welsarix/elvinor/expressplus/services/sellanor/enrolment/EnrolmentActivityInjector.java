package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment;

/**
 * Component entry point that injects the dependencies of a CcsEnrolmentActivity.
 */
public interface EnrolmentActivityInjector {
    /**
     * Called at most once per activity instance, from EnrolmentActivityBase.inject.
     */
    void injectActivity(CcsEnrolmentActivity activity);
}

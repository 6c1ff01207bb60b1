package au.gov.welsarix.elvinor.expressplus.services.frd;

/**
 * The component returned by generatedComponent() is cast to this type in inject().
 */
public interface FutureReportingDatesActivityInjector {
    void injectFutureReportingDatesActivity(FutureReportingDatesActivity activity);
}

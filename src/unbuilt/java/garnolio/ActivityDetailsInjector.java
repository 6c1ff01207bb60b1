package garnolio;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ActivityDetails;

/**
 * Interface implemented by the generated component that can inject ActivityDetails views.
 */
public interface ActivityDetailsInjector {

    /**
     * Injects the ActivityDetails view fields that depend on Hilt bindings.
     */
    void injectActivityDetails(ActivityDetails activityDetails);

}

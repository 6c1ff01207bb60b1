/*
 * Static factory that presenters and the main activity use for their collaborators. The bridge
 * comes from HistoricalAssessmentBridge.getInstance, and cleanup delegates to the bridge's static
 * cleanup. The HTTP connection callback and the service are built with new on each call, so two
 * callers never share those instances.
 */
package au.gov.welsarix.elvinor.ha;

import au.gov.welsarix.elvinor.ha.bridge.DefaultHistoricalAssessmentHttpConnectionCallback;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentHttpConnectionCallback;
import au.gov.welsarix.elvinor.ha.services.DefaultHistoricalAssessmentService;
import au.gov.welsarix.elvinor.ha.services.HistoricalAssessmentService;

public class Injection {

    public static HistoricalAssessmentHttpConnectionCallback getHistoricalAssessmentHttpConnectionCallback() {
        return new DefaultHistoricalAssessmentHttpConnectionCallback();
    }

    public static HistoricalAssessmentBridge getBridge() {
        return HistoricalAssessmentBridge.getInstance();
    }

    public static void cleanup() {
        HistoricalAssessmentBridge.cleanup();
    }

    public static HistoricalAssessmentService getService() {
        return new DefaultHistoricalAssessmentService();
    }

    public static void setHistoricalAssessmentHttpConnectionCallback(HistoricalAssessmentHttpConnectionCallback callback) {
    }
}

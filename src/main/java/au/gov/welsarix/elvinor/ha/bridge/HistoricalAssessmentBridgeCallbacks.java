/*
 * Java methods that the script calls, as registered in the bridge's getJavaCallbackMethods. Each
 * one logs the call and re-posts it as an application event, passing any script string along
 * unchanged.
 */
package au.gov.welsarix.elvinor.ha.bridge;

import au.gov.welsarix.elvinor.ha.events.GetDetailEvent;
import au.gov.welsarix.elvinor.ha.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.ha.events.GetSummaryEvent;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class HistoricalAssessmentBridgeCallbacks {
    private static final String TAG = "HistAssessmentCallbacks";

    /**
     * Static and takes no data; it only signals that session data was asked for.
     */
    public static void onGetSessionData() {
        Logger.tag(TAG).debug("callback for onGetSessionData");
        GetSessionDataEvent.send();
    }

    public void onGetRetrieveDetails(String data) {
        Logger.tag(TAG).debug("callback called for onGetRetrieveDetails");
        GetDetailEvent.send(data);
    }

    public void onGetRetrieveSummary(String data) {
        Logger.tag(TAG).debug("callback called for onGetRetrieveSummary");
        GetSummaryEvent.send(data);
    }
}

/*
 * Contract for sending data to a URL asynchronously and getting back a string.
 */
package au.gov.welsarix.elvinor.ha.bridge;

import bolts.Task;

public interface HistoricalAssessmentHttpConnectionCallback {
    Task<String> callInternalRestService(String url, String data);
}

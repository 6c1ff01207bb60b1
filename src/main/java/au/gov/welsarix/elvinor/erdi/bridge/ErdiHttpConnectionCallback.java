/*
 * Contract for an asynchronous internal REST call that yields body text.
 */
package au.gov.welsarix.elvinor.erdi.bridge;

import bolts.Task;

public interface ErdiHttpConnectionCallback {
    public Task<String> callInternalRestService(String uri, String payload);
}

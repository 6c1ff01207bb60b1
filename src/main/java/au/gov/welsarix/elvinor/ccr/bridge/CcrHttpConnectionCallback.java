/*
 * Contract for an asynchronous internal REST call that returns the body as text.
 */
package au.gov.welsarix.elvinor.ccr.bridge;

import bolts.Task;

public interface CcrHttpConnectionCallback {

    public Task<String> callInternalRestService(String url, String input);

}

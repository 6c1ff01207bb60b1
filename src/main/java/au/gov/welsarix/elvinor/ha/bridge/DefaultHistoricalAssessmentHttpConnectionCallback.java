/*
 * Posts a request body to a URL on a background thread and yields the response body as a string,
 * or null when the request fails or is cancelled. The busy indicator is started inside the
 * background job and ended in the continuation. Because continueWith runs on every outcome, each
 * startBusy is matched by an endBusy.
 */
package au.gov.welsarix.elvinor.ha.bridge;

import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.scriptcommon.lib.events.JsBusyEvent;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.concurrent.Callable;

public class DefaultHistoricalAssessmentHttpConnectionCallback implements HistoricalAssessmentHttpConnectionCallback {
    private static final String TAG = "DefaultHaHttpCC";

    @Override
    public Task<String> callInternalRestService(final String url, final String body) {
        Logger.tag(TAG).debug("callInternalRestService('%1$s', '%2$s')", url, body);

        return Task.callInBackground(new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                JsBusyEvent.startBusy();
                NetworkClient client = new NetworkClient();
                return client.post(url, body, null);
            }
        }).continueWith(new Continuation<HttpResponse, String>() {
            @Override
            public String then(Task<HttpResponse> task) throws Exception {
                // Ended before the result is examined, so the busy state is cleared on success,
                // fault and cancellation alike.
                JsBusyEvent.endBusy();
                String result = null;
                if (task.isFaulted() || task.isCancelled()) {
                    Exception e = task.getError();
                    // An UpgradeException is passed over silently; every other error is logged,
                    // and the result stays null either way.
                    if (e instanceof UpgradeException) {
                        // don't log it
                    } else {
                        Logger.tag(TAG).exception(e, "then: ");
                    }
                } else {
                    HttpResponse response = task.getResult();
                    result = response.getBodyAsString();
                }
                // Null for any faulted or cancelled task, otherwise the response body text.
                return result;
            }
        });
    }
}

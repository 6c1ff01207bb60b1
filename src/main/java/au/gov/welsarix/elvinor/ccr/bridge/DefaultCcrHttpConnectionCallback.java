/*
 * Calls the internal REST service off the UI thread through NetworkClient and yields the response
 * body as a string. A busy signal is raised when the background work starts and lowered in the
 * continuation, which runs on success and failure alike. Any failure yields null.
 */
package au.gov.welsarix.elvinor.ccr.bridge;

import android.util.Log;

import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.scriptcommon.lib.events.JsBusyEvent;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;

import java.util.concurrent.Callable;

public class DefaultCcrHttpConnectionCallback implements CcrHttpConnectionCallback {
    private static final String TAG = "DefaultCcrHttpCC";

    @Override
    public Task<String> callInternalRestService(final String url, final String input) {
        final String format = "callInternalRestService('%1$s', '%2$s')",
          logMessage = String.format(format, url, input);

        return Task.callInBackground(new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                JsBusyEvent.startBusy();
                NetworkClient client = new NetworkClient();
                return client.callInternalRestService(url, input);
            }
        }).continueWith(new Continuation<HttpResponse, String>() {
            @Override
            public String then(final Task<HttpResponse> task) throws Exception {
                // Ended before any branch, so the busy state clears even when the request failed
                // or NetworkClient threw.
                JsBusyEvent.endBusy();
                if (task.isFaulted() || task.isCancelled()) {
                    final Exception e = task.getError();
                    // Upgrade errors produce null without a log entry; other errors are logged and
                    // also give null.
                    if (e instanceof UpgradeException) {
                        // ignore
                    } else {
                        Log.e(TAG, "then: ", e);
                    }
                } else {
                    final HttpResponse httpResponse = task.getResult();
                    return httpResponse.getBodyAsString();
                }
                return null;
            }
        });
    }
}

/*
 * Runs an internal REST call on a background thread through NetworkClient and turns the response
 * into its body text, using Bolts tasks. The background step yields an HttpResponse, and the
 * continuation maps it to a String. A failed or cancelled call becomes a null result instead of a
 * faulted task, so callers must check for null.
 */
package au.gov.welsarix.elvinor.erdi.bridge;

import android.util.Log;

import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Continuation;
import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;

import java.util.concurrent.Callable;

public class DefaultErdiHttpConnectionCallback implements ErdiHttpConnectionCallback {
    private static final String TAG = "DefaultErdiHttpCC";

    @Override
    public Task<String> callInternalRestService(String url, String payload) {
        String.format("callInternalRestService('%1$s', '%2$s')", url, payload);
        return Task
                .callInBackground(new Callable<HttpResponse>() {
                    @Override
                    public HttpResponse call() throws Exception {
                        return new NetworkClient().callInternalRestService(url, payload);
                    }
                })
                .continueWith(new Continuation<HttpResponse, String>() {
                    @Override
                    public String then(Task<HttpResponse> task) throws Exception {
                        String resp = null;
                        // continueWith runs whether or not the first task succeeded, so failure
                        // and cancellation are checked here and turned into a null result.
                        if (task.isFaulted() || task.isCancelled()) {
                            Exception error = task.getError();
                            // UpgradeException is left unlogged, but it still produces null like
                            // any other error.
                            if(!(error instanceof UpgradeException)) {
                                Log.e(TAG, "then: ", error);
                            }
                        } else {
                            resp = task.getResult().getBodyAsString();
                        }
                        return resp;
                    }
                });
    }
}
